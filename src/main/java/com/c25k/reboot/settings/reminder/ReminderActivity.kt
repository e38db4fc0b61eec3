/*
 * Runs the reminder settings screen: an on/off switch, a choice of repeat days, and hour and
 * minute wheels that snap to the centred item, plus an AM/PM toggle. ReminderViewModel publishes
 * each piece as LiveData, and the observers build adapters and scroll the wheels to match. The
 * chosen wheel values are read back by asking each snap helper which row is centred. The reminder
 * is saved when the activity is destroyed, but only once all three adapters exist. If
 * notifications are off, the screen requests permission, and a refusal closes it.
 */
package com.c25k.reboot.settings.reminder

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.c25k.reboot.R
import com.c25k.reboot.RunningApp
import com.c25k.reboot.databinding.ActivityReminderBinding
import com.c25k.reboot.notification.NotificationPermissionManager
import com.c25k.reboot.settings.reminder.adapters.RepeatOnDaysAdapter
import com.c25k.reboot.settings.reminder.adapters.TimeAdapter
import com.c25k.reboot.settings.reminder.entities.DayTime
import com.c25k.reboot.settings.reminder.entities.Time
import com.c25k.reboot.settings.utils.SettingsHelper
import com.c25k.reboot.utils.SharedPreferencesUtils

class ReminderActivity : AppCompatActivity() {
    private lateinit var binding: ActivityReminderBinding
    private val viewModel: ReminderViewModel by viewModels()

    /**
     * Each layout manager works only with its matching snap helper below, since the
     * selected-position lookups pass this exact manager to findSnapView.
     */
    private val hoursLinearLayoutManager = LinearLayoutManager(this)
    private val minutesLinearLayoutManager = LinearLayoutManager(this)

    private val hoursSnapHelper = LinearSnapHelper()
    private val minutesSnapHelper = LinearSnapHelper()

    private lateinit var daysAdapter: RepeatOnDaysAdapter
    private lateinit var hoursAdapter: TimeAdapter
    private lateinit var minutesAdapter: TimeAdapter

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity starts. Only a denial acts: it shows a warning whose callback closes the
     * screen.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (!isGranted) {
                NotificationPermissionManager.showNotificationsBlockedWarning(
                    this,
                    getString(R.string.notification_permission_check_alert_title),
                    getString(R.string.notification_permission_check_alert_text_reminders)
                ) { finish() }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReminderBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSkinData(binding)
        observeData()
        setupTimeLayout()
        setupClickListeners()

        // Observers are already attached by observeData, so each of these requests fills its
        // LiveData and drives the matching UI setup.
        viewModel.getReminderStatus()
        viewModel.getDaysOfWeek()
        viewModel.getHours()
        viewModel.getMinutes()

        // When notifications are disabled, the permission flow starts; its trailing lambda closes
        // the screen if the user backs out of it.
        if (!NotificationPermissionManager.isNotificationEnabled(this)) {
            NotificationPermissionManager.launchPermission(
                notificationPermissionLauncher,
                this,
                getString(R.string.notification_permission_check_alert_title),
                getString(R.string.notification_permission_check_alert_text_reminders)
            ) { finish() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // If notifications are still disabled when REQUEST_CODE_ENABLE_NOTIFICATION returns, the
        // screen closes instead of editing a reminder that cannot be shown.
        if (requestCode == NotificationPermissionManager.REQUEST_CODE_ENABLE_NOTIFICATION && !NotificationPermissionManager.isNotificationEnabled(this)) {
            finish()
        }
    }

    private fun setupTimeLayout() {
        val timeLayoutBinding = binding.timeLayout

        timeLayoutBinding.rvHours.layoutManager = hoursLinearLayoutManager
        timeLayoutBinding.rvMinutes.layoutManager = minutesLinearLayoutManager
    }

    override fun onDestroy() {
        // Saving happens on every destruction, including leaving by the back arrow. The
        // isInitialized checks skip saving when any list never arrived, because reading an unset
        // lateinit adapter would throw.
        if (NotificationPermissionManager.isNotificationEnabled(this@ReminderActivity)
            && ::daysAdapter.isInitialized && ::minutesAdapter.isInitialized && ::hoursAdapter.isInitialized
        ) {
            createReminder()
        }
        super.onDestroy()
    }

    private fun createReminder() {
        // The day list is copied with toList, so the view model gets a snapshot rather than the
        // adapter's live list.
        viewModel.createReminder(
            daysAdapter.dataSet.toList(),
            getSelectedHour(),
            getSelectedMinute()
        )

        SettingsHelper.setReminder(this)
    }

    private fun getSelectedMinute(): Time {
        // With no centred minute row, the first entry is used.
        val minutePosition = getSelectedMinutePosition() ?: 0
        return minutesAdapter.dataSet[minutePosition]
    }

    private fun getSelectedHour(): Time {
        // With no centred hour row, index 9 of the hours list is used, so the list must hold at
        // least ten entries.
        val hourPosition = getSelectedHourPosition() ?: 9
        return hoursAdapter.dataSet[hourPosition]
    }

    private fun setupClickListeners() {
        binding.imgViewBack.setOnClickListener {
            finish()
        }
        // Setting isChecked from the reminderStatus observer also fires this listener, so that
        // value is sent straight back to the view model.
        binding.layoutAlarmStatus.switchAlarm.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateReminderStatus(isChecked)
        }

        binding.timeLayout.timeAM.setOnClickListener {
            viewModel.updateSelectedDayTime(DayTime.AM)
        }

        binding.timeLayout.timePM.setOnClickListener {
            viewModel.updateSelectedDayTime(DayTime.PM)
        }
    }

    private fun setMinuteArrowClickListeners() {
        // Arrows never scroll directly; they update the view model, and the selectedMinutePosition
        // observer performs the scroll. At position 0 the up arrow does nothing. A null position,
        // meaning no row is centred, also ignores the click.
        binding.timeLayout.upArrowMinute.setOnClickListener {
            getSelectedMinutePosition()?.let { currentPosition ->
                if (currentPosition > 0) {
                    val upPosition = currentPosition - 1
                    viewModel.setSelectedMinutePosition(upPosition)
                }
            }
        }

        binding.timeLayout.downArrowMinute.setOnClickListener {
            getSelectedMinutePosition()?.let { currentPosition ->
                if (currentPosition < minutesAdapter.dataSet.size - 1) {
                    val downPosition = currentPosition + 1
                    viewModel.setSelectedMinutePosition(downPosition)
                }
            }
        }
    }

    /**
     * Attached only from the post block after the hours adapter is set, because these listeners
     * read hoursAdapter.
     */
    private fun setHourArrowClickListeners() {
        binding.timeLayout.upArrowHour.setOnClickListener {
            getSelectedHourPosition()?.let { currentPosition ->
                if (currentPosition > 0) {
                    val upPosition = currentPosition - 1
                    viewModel.setSelectedHourPosition(upPosition)
                }
            }
        }

        binding.timeLayout.downArrowHour.setOnClickListener {
            getSelectedHourPosition()?.let { currentPosition ->
                if (currentPosition < hoursAdapter.dataSet.size - 1) {
                    val downPosition = currentPosition + 1
                    viewModel.setSelectedHourPosition(downPosition)
                }
            }
        }
    }

    private fun getSelectedHourPosition(): Int? {
        // findSnapView returns the child nearest the centre. Mapping it to its ViewHolder gives
        // the adapter index. Null comes back when no child is laid out or no holder contains the
        // view.
        hoursSnapHelper.findSnapView(hoursLinearLayoutManager)?.let { snapView ->
            val snapPosition =
                binding.timeLayout.rvHours.findContainingViewHolder(snapView)?.adapterPosition

            return snapPosition ?: return null
        } ?: return null
    }

    private fun getSelectedMinutePosition(): Int? {
        minutesSnapHelper.findSnapView(minutesLinearLayoutManager)?.let { snapView ->
            val snapPosition =
                binding.timeLayout.rvMinutes.findContainingViewHolder(snapView)?.adapterPosition

            return snapPosition ?: return null
        } ?: return null
    }

    private fun observeData() {
        viewModel.reminderStatus.observe(this) { isActive ->
            binding.layoutAlarmStatus.switchAlarm.isChecked = isActive
        }

        viewModel.selectedDayTime.observe(this) { dayTime ->
            if (dayTime == DayTime.PM) {
                setCurrentDayTimePM()
            } else {
                setCurrentDayTimeAM()
            }
        }

        viewModel.hoursLiveData.observe(this) { list ->
            hoursAdapter = TimeAdapter(list)

            binding.timeLayout.rvHours.apply {
                adapter = hoursAdapter
                hoursSnapHelper.attachToRecyclerView(this)

                // Posting waits until the RecyclerView has processed its new adapter. Only then is
                // the saved position requested, which reaches the wheel through
                // selectedHourPosition. The arrow listeners are attached at the same point.
                post {
                    viewModel.getSelectedHourPosition()
                    setHourArrowClickListeners()
                }
            }
        }

        viewModel.minutesLiveData.observe(this) { list ->
            minutesAdapter = TimeAdapter(list)

            binding.timeLayout.rvMinutes.apply {
                adapter = minutesAdapter
                minutesSnapHelper.attachToRecyclerView(this)

                // Mirrors the hours setup: the saved minute position is fetched only after the
                // list is attached, and the arrows become active only then.
                post {
                    viewModel.getSelectedMinutePosition()
                    setMinuteArrowClickListeners()
                }
            }
        }

        viewModel.selectedHourPosition.observe(this) { position ->
            binding.timeLayout.rvHours.smoothScrollToPosition(position)
        }

        viewModel.selectedMinutePosition.observe(this) { position ->
            binding.timeLayout.rvMinutes.smoothScrollToPosition(position)
        }

        viewModel.daysOfWeekLiveData.observe(this) { list ->
            daysAdapter = RepeatOnDaysAdapter(list)
            binding.repeatOnDaysLayout.rvDaysOfWeek.adapter = daysAdapter
        }
    }

    private fun setupSkinData(binding: ActivityReminderBinding) {
        // The preference defaults to "LIGHT", which is also the layout's own styling, so nothing
        // is changed. Any other stored value applies the dark colours and drawables below.
        val skinType = SharedPreferencesUtils.getInstance().get("SKIN_TYPE", "LIGHT")

        if (skinType == "LIGHT") return

        binding.root.setBackgroundColor(RunningApp.getApp().skinData.backgroundColor)
        binding.repeatOnDaysLayout.tvRepeatOn.setBackgroundColor(Color.DKGRAY)
        binding.tvReminder.setTextColor(Color.WHITE)

        binding.timeLayout.apply {
            hourBackground.background = getDrawableResource(R.drawable.rounded_reminder_time_background_dark)
            minuteBackground.background = getDrawableResource(R.drawable.rounded_reminder_time_background_dark)
            rvHours.foreground = getDrawableResource(R.drawable.reminder_time_background_dark)
            rvMinutes.foreground = getDrawableResource(R.drawable.reminder_time_background_dark)
            tvSetTime.setTextColor(Color.WHITE)
        }

        binding.layoutAlarmStatus.apply {
            tvTurnAlarm.setTextColor(Color.WHITE)
            reminderDescription.setTextColor(Color.WHITE)
        }

        binding.repeatOnDaysLayout.tvRepeatOn.setTextColor(Color.WHITE)
    }

    /**
     * Marks AM as selected with a pink border and white text, and resets PM to the unselected
     * white border. setCurrentDayTimePM is its exact mirror, so a change to one should be copied
     * to the other.
     */
    private fun setCurrentDayTimeAM() {
        binding.timeLayout.apply {
            timeAM.apply {
                background = getDrawableResource(R.drawable.reminder_rounded_border_pink)
                setTextColor(Color.WHITE)
            }

            timePM.apply {
                background = getDrawableResource(R.drawable.reminder_rounded_border_white)
                setTextColor(getColor(R.color.reminder_time_color))
            }
        }
    }

    private fun setCurrentDayTimePM() {
        binding.timeLayout.apply {
            timePM.apply {
                background = getDrawableResource(R.drawable.reminder_rounded_border_pink)
                setTextColor(Color.WHITE)
            }

            timeAM.apply {
                background = getDrawableResource(R.drawable.reminder_rounded_border_white)
                setTextColor(getColor(R.color.reminder_time_color))
            }
        }
    }

    /**
     * Resolves the drawable through ContextCompat against this activity as context.
     */
    private fun getDrawableResource(id: Int): Drawable? {
        return ContextCompat.getDrawable(this, id)
    }
}
