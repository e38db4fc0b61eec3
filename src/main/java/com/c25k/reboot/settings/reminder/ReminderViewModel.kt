package com.c25k.reboot.settings.reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.c25k.reboot.settings.reminder.datasource.CustomReminderDataSource
import com.c25k.reboot.settings.reminder.entities.DayOfWeek
import com.c25k.reboot.settings.reminder.entities.DayTime
import com.c25k.reboot.settings.reminder.entities.ReminderTime
import com.c25k.reboot.settings.reminder.entities.Time
import com.c25k.reboot.utils.SharedPreferencesUtils
import java.util.Locale

/**
 * State of the reminder screen. Each get* loader reads the stored reminder and emits it on its
 * LiveData; the hour picker lists "12", "01" ... "11", so an hour's position is hour % 12.
 */
class ReminderViewModel : ViewModel() {

    private val dataSource = CustomReminderDataSource()

    private val _reminderStatus = MutableLiveData<Boolean>()
    @get:JvmName("getReminderStatusLiveData")
    val reminderStatus: LiveData<Boolean> = _reminderStatus

    private val _selectedDayTime = MutableLiveData<DayTime>()
    val selectedDayTime: LiveData<DayTime> = _selectedDayTime

    private val _hoursLiveData = MutableLiveData<List<Time>>()
    val hoursLiveData: LiveData<List<Time>> = _hoursLiveData

    private val _minutesLiveData = MutableLiveData<List<Time>>()
    val minutesLiveData: LiveData<List<Time>> = _minutesLiveData

    private val _selectedHourPosition = MutableLiveData<Int>()
    @get:JvmName("getSelectedHourPositionLiveData")
    val selectedHourPosition: LiveData<Int> = _selectedHourPosition

    private val _selectedMinutePosition = MutableLiveData<Int>()
    @get:JvmName("getSelectedMinutePositionLiveData")
    val selectedMinutePosition: LiveData<Int> = _selectedMinutePosition

    private val _daysOfWeekLiveData = MutableLiveData<List<DayOfWeek>>()
    val daysOfWeekLiveData: LiveData<List<DayOfWeek>> = _daysOfWeekLiveData

    fun getReminderStatus() {
        _reminderStatus.value = SharedPreferencesUtils.getInstance().get(SharedPreferencesUtils.REMINDER_STATUS, false)
    }

    fun updateReminderStatus(isActive: Boolean) {
        SharedPreferencesUtils.getInstance().set(SharedPreferencesUtils.REMINDER_STATUS, isActive)
        _reminderStatus.value = isActive
    }

    fun getDaysOfWeek() {
        _daysOfWeekLiveData.value = dataSource.getReminderDays()
    }

    /**
     * Emits the hour list and the stored half of the day that goes with it.
     */
    fun getHours() {
        _hoursLiveData.value = (0 until HOURS_IN_HALF_DAY).map { position ->
            Time(format(if (position == 0) HOURS_IN_HALF_DAY else position))
        }
        _selectedDayTime.value = dataSource.getReminderTime().dayTime
    }

    fun getMinutes() {
        _minutesLiveData.value = (0 until MINUTES_IN_HOUR).map { minute -> Time(format(minute)) }
    }

    fun updateSelectedDayTime(dayTime: DayTime) {
        _selectedDayTime.value = dayTime
    }

    /**
     * Emits the stored hour's position in the hour list.
     */
    fun getSelectedHourPosition() {
        val hour = dataSource.getReminderTime().hour.toIntOrNull() ?: 0
        _selectedHourPosition.value = hour % HOURS_IN_HALF_DAY
    }

    fun setSelectedHourPosition(position: Int) {
        _selectedHourPosition.value = position
    }

    /**
     * Emits the stored minute's position in the minute list.
     */
    fun getSelectedMinutePosition() {
        val minute = dataSource.getReminderTime().minute.toIntOrNull() ?: 0
        _selectedMinutePosition.value = minute.coerceIn(0, MINUTES_IN_HOUR - 1)
    }

    fun setSelectedMinutePosition(position: Int) {
        _selectedMinutePosition.value = position
    }

    /**
     * Stores the days and the picked hour and minute, with the half of the day currently
     * selected (AM until one was chosen or loaded).
     */
    fun createReminder(days: List<DayOfWeek>, hour: Time, minute: Time) {
        val dayTime = _selectedDayTime.value ?: DayTime.AM
        dataSource.saveReminder(days, ReminderTime(hour.value, minute.value, dayTime))
    }

    private fun format(number: Int): String = String.format(Locale.US, "%02d", number)

    private companion object {
        const val HOURS_IN_HALF_DAY = 12
        const val MINUTES_IN_HOUR = 60
    }
}
