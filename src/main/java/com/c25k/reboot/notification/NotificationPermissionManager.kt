package com.c25k.reboot.notification

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.c25k.reboot.R
import com.c25k.reboot.utils.SharedPreferencesUtils
import timber.log.Timber

object NotificationPermissionManager {

    object PushNotificationManager {

        private const val PUSH_NOTIFICATION_PERMISSION_CHECK =
            "push_notification_permission_checked"
        private val storage = SharedPreferencesUtils.getInstance()

        /**
         * This also counts as enabled once the user has answered the warning dialog, even if
         * notifications stay off, so callers stop asking.
         */
        fun isNotificationEnabled(context: Context) =
            NotificationPermissionManager.isNotificationEnabled(context) || storage[PUSH_NOTIFICATION_PERMISSION_CHECK, false]

        fun markAsChecked() {
            storage[PUSH_NOTIFICATION_PERMISSION_CHECK] = true
        }
    }

    const val REQUEST_CODE_ENABLE_NOTIFICATION = 555

    /**
     * Returns whether user has enabled notification permission explicitly in app settings.
     * @param context Context reference is being used.
     * @return Boolean saying whether the notification of the app is enabled or not
     */
    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled().also {
            Timber.i("Notification enabled: $it")
        }
    }

    /**
     * Requests the notification permission for android Tiramisu and above.
     * Otherwise, it shows a dialog offering to open the app settings screen.
     * @param launcher The launcher object.
     * @param activity The activity reference.
     */
    @JvmOverloads
    fun launchPermission(
        launcher: ActivityResultLauncher<String>,
        activity: FragmentActivity,
        title: String? = null,
        message: String? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, notifications
        // can only be turned back on in system settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            showNotificationsBlockedWarning(activity, title, message, onCancel)
        }
    }

    /**
     * Shows dialog asking user to open app settings screen for re-enabling notifications
     * @param activity Activity reference.
     */
    @JvmOverloads
    fun showNotificationsBlockedWarning(
        activity: FragmentActivity,
        title: String?,
        message: String?,
        onCancel: (() -> Unit)? = null
    ) {
        val titleString = title ?: activity.getString(R.string.notification_permission_check_alert_title)
        val messageString = message ?: activity.getString(R.string.notification_permission_check_alert_text)
        showAlertDialog(
            activity,
            titleString,
            messageString,
            activity.getString(R.string.text_go_to_settings),
            activity.getString(R.string.text_dismiss),
            { dialog: DialogInterface?, which: Int ->
                dialog?.dismiss()
                // Both buttons mark the warning as checked, so it is offered once whichever button
                // is chosen.
                PushNotificationManager.markAsChecked()
                showSettings(activity, REQUEST_CODE_ENABLE_NOTIFICATION)
            }
        ) { dialog: DialogInterface?, which: Int ->
            dialog?.dismiss()
            PushNotificationManager.markAsChecked()
            onCancel?.invoke()
        }
    }

    private fun showAlertDialog(
        activity: Activity?,
        title: String,
        message: String,
        okButton: String,
        cancelButton: String,
        positiveOnClickListener: DialogInterface.OnClickListener,
        negativeOnClickListener: DialogInterface.OnClickListener
    ) {
        activity?.let {
            if (!it.isDestroyed && !it.isFinishing) {
                val alertDialogBuilder = AlertDialog.Builder(it)
                alertDialogBuilder.setTitle(title).setMessage(message)
                alertDialogBuilder.setPositiveButton(okButton, positiveOnClickListener)
                alertDialogBuilder.setNegativeButton(cancelButton, negativeOnClickListener)
                val alertDialog = alertDialogBuilder.create()
                // The dialog cannot be cancelled, so back or an outside tap cannot close it
                // without running a listener.
                alertDialog.setCancelable(false)
                showNotificationsBlockedWarning(it, alertDialog)
            }
        }
    }

    private fun showNotificationsBlockedWarning(activity: Activity, alertDialog: AlertDialog) {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one. The activity can finish during the 50 ms delay, so its state is checked again. If
        // show() still throws, the error is logged rather than crashing.
        Handler().postDelayed(
            {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    try {
                        alertDialog.show()
                    } catch (e: RuntimeException) {
                        Timber.e(e.localizedMessage)
                    }
                }
            }, 50
        )
    }

    /**
     * Launches the app settings screen.
     * @param activity Activity reference.
     * @param resultCode An integer indicating result code which will be returned when the settings screen is closed.
     */
    fun showSettings(activity: Activity, resultCode: Int) {
        // resultCode is passed as the request code, so it comes back as requestCode in
        // onActivityResult.
        with(Intent()) {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts(
                "package", "com.c13_1forpink2", null
            )
            activity.startActivityForResult(this, resultCode)
        }
    }
}
