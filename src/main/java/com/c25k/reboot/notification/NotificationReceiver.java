/*
 * Receives alarms scheduled by LocalNotificationManager and either posts the notification they
 * carry or cancels the alarm, depending on the alarm's kind and the current user state.
 */
package com.c25k.reboot.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.c25k.reboot.R;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.utils.Utils;

public class NotificationReceiver extends BroadcastReceiver {

    private static final String TAG = NotificationReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        LogService.log(TAG, "onReceive() called with: context = [" + context + "], intent = [" + intent + "]");
        // An alarm without a request-code extra is treated as a workout reminder.
        int notificationRequestCode = LocalNotificationManager.WORKOUT_NOTIFICATION_ID;
        if (intent.hasExtra(LocalNotificationManager.NOTIFICATION_REQUEST_CODE)) {
            notificationRequestCode = intent.getIntExtra(LocalNotificationManager.NOTIFICATION_REQUEST_CODE,
                    LocalNotificationManager.WORKOUT_NOTIFICATION_ID);
        }

        // Promo alarms show only when the user has no subscription and notifications are enabled;
        // workout alarms show only while the REMINDER_STATUS preference is true. Every other case,
        // including an unknown code, cancels the alarm registered under that code.
        if (notificationRequestCode == LocalNotificationManager.PROMO_NOTIFICATION_ID && !Utils.hasSubscription() &&
                NotificationPermissionManager.INSTANCE.isNotificationEnabled(context)) {
            handleNotification(context, notificationRequestCode, intent);
        } else if (notificationRequestCode == LocalNotificationManager.WORKOUT_NOTIFICATION_ID &&
                SharedPreferencesUtils.getInstance().get("REMINDER_STATUS", false)) {
            handleNotification(context, notificationRequestCode, intent);
        } else {
            cancelNotification(context, notificationRequestCode);
        }
    }

    private void handleNotification(Context context, int notificationRequestCode, Intent intent) {
        // A missing message extra falls back to the generic reminder text; passing true only turns
        // on auto-cancel.
        String notificationMessage = intent.hasExtra(LocalNotificationManager.NOTIFICATION_MESSAGE) ?
                intent.getStringExtra(LocalNotificationManager.NOTIFICATION_MESSAGE) : context.getString(R.string.text_remind_user);
        LocalNotificationManager.showNotification(context, notificationMessage, notificationRequestCode, true);
    }

    private void cancelNotification(Context context, int notificationRequestCode) {
        LocalNotificationManager.cancelNotification(context, notificationRequestCode);
    }
}
