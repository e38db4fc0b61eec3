/*
 * Builds Android notifications and schedules one-shot reminder alarms for them.
 * getUserNotification only returns a workout notification for the caller to post, with its text
 * and tap action chosen from the static BaseActivity.notificationSettingsData.
 * setupAllNotifications and setupPromoNotifications turn reminder settings or given times into
 * Calendar instants and pass them to setAppNotification, which registers one AlarmManager
 * broadcast per instant aimed at NotificationReceiver; that receiver later calls showNotification.
 * Alarms are told apart only by their PendingIntent request code, so cancelNotification must get
 * the same code that was used to schedule. On Android O and later the channel is created before
 * anything is posted.
 */
package com.c25k.reboot.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.database.models.Task;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.home.MainActivity;
import com.c25k.reboot.settings.reminder.datasource.CustomReminderDataSource;
import com.c25k.reboot.settings.reminder.entities.DayOfWeek;
import com.c25k.reboot.settings.reminder.entities.DayTime;
import com.c25k.reboot.settings.reminder.entities.ReminderTime;
import com.c25k.reboot.splash.SplashActivity;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.Utils;
import com.c25k.reboot.workout.WorkoutUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LocalNotificationManager {

    private static final String TAG = LocalNotificationManager.class.getSimpleName();

    private static final int THREE_DAYS_NOTIFICATION_ID = 2033;
    private static final int TEN_DAYS_NOTIFICATION_ID = 2034;
    private static final int NR_OF_DAYS_FOR_REMINDING_THE_USER = 7;
    /**
     * Sent as the request-code extra on workout reminder alarms; NotificationReceiver also falls
     * back to it when that extra is absent, and showNotification then uses it as the notification
     * id.
     */
    public static final int WORKOUT_NOTIFICATION_ID = 2032;
    public static final int PROMO_NOTIFICATION_ID = 2035;
    /**
     * Extra keys read back by NotificationReceiver; NOTIFICATION_REQUEST_CODE also rides on the
     * splash launch intent.
     */
    public static final String NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE";
    public static final String NOTIFICATION_REQUEST_CODE = "NOTIFICATION_REQUEST_CODE";
    /**
     * Request codes for up to three promo alarms, picked by each alarm's position in the list
     * given to setupPromoNotifications, so each of those alarms has its own PendingIntent.
     */
    public static final int PROMO_DAY_PENDING_INTENT_ID = 6000;
    public static final int PROMO_WEEK_PENDING_INTENT_ID = 6001;
    public static final int PROMO_MONTH_PENDING_INTENT_ID = 6002;

    /**
     * Builds but does not post the workout notification. Without settings, or with an empty type,
     * it keeps the given message and the default title, and a tap opens MainActivity on the
     * selected exercise.
     */
    public static Notification getUserNotification(Context context, String message, int selectedExerciseId, double userWorkoutProgress) {
        LogService.log(TAG, "Notification message: " + message + " selectedExerciseId: " + selectedExerciseId);
        String title = "Half Marathon Trainer";

        Intent launchAppIntent = new Intent(context, MainActivity.class);
        launchAppIntent.putExtra("KEY_IS_WORKOUT_STARTED", true);
        launchAppIntent.putExtra("KEY_SELECTED_EXERCISE_ID", selectedExerciseId);
        PendingIntent pendingIntent;
        // Android 12 and later requires an explicit mutability flag. Request code 0 with
        // FLAG_UPDATE_CURRENT means calls with this launch intent reuse one PendingIntent and
        // replace its extras, so only the latest exercise id is delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, launchAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, launchAppIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // The channel must exist before a notification built for it is posted on Android O and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                createChannel(notificationManager);
            }
        }
        if (BaseActivity.notificationSettingsData != null && !TextUtils.isEmpty(BaseActivity.notificationSettingsData.getType())) {
            String type = BaseActivity.notificationSettingsData.getType();
            switch (type) {
                case "withCalories":
                    // the workout message becomes the title, the stats go in the text
                    title = message;
                    // With stats, the text shows calories and distance derived from
                    // userWorkoutProgress; otherwise it falls back to the configured extra text.
                    if (Utils.hasWorkoutStats()) {
                        message = RunningApp.getApp().getString(R.string.text_notification_calories_and_distance,
                                    WorkoutUtils.getFormattedCalories(userWorkoutProgress), WorkoutUtils.getWorkoutDistance(userWorkoutProgress));
                    } else {
                        message = BaseActivity.notificationSettingsData.getNotificationExtraText();
                    }
                    break;

                case "withApp":
                    String appName = BaseActivity.notificationSettingsData.getWorkoutPromotedAppExtraText();  // app name
                    String subText = BaseActivity.notificationSettingsData.getWorkoutPromotedAppExtraContent(); // app message
                    String appUrl = BaseActivity.notificationSettingsData.getWorkoutPromotedAppUrl();
                    // Needs a URL and at least a name or a message; otherwise the incoming title
                    // and message stay. A URL with an empty name gives an empty title, which the
                    // builder then drops.
                    if ((!TextUtils.isEmpty(appName) || !TextUtils.isEmpty(subText)) && !TextUtils.isEmpty(appUrl)) {
                        title = appName;
                        message = subText;
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
                        // If nothing can open the URL, the title and text are already replaced,
                        // but a tap still opens MainActivity through the earlier PendingIntent.
                        if (browserIntent.resolveActivity(context.getPackageManager()) != null) {
                            Intent chooserIntent = Intent.createChooser(browserIntent, "Open with...");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                pendingIntent = PendingIntent.getActivity(context, 0, chooserIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent = PendingIntent.getActivity(context, 0, chooserIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            }
                        }
                    }
                    break;
                // Any unknown type also lands here and keeps the caller's message.
                case "standard":
                default:
                    title = "Half Marathon Trainer";
                    break;
            }
        }
        String channelId = RunningApp.getApp().getString(R.string.default_notification_channel_id);
        // An empty title or text is passed as null so no blank line is shown; auto-cancel is off,
        // so tapping does not dismiss the notification.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId)
                .setAutoCancel(false)
                .setContentTitle(TextUtils.isEmpty(title) ? null : title)
                .setContentText(TextUtils.isEmpty(message) ? null : message)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_notification);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId(RunningApp.getApp().getString(R.string.default_notification_channel_id));
            mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        } else {
            mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }
        return mBuilder.build();
    }

    /**
     * Shows a notification that opens the splash screen.
     */
    static void showNotification(Context context, String notificationMessage, int requestCode, boolean playSound) {

        LogService.log(TAG, "showNotification() called with: context = [" + context + "], message = [" + notificationMessage + "], " +
                "notificationId = [" + requestCode + "]");
        // A null or empty message posts nothing.
        if (!TextUtils.isEmpty(notificationMessage)) {
            Intent launchIntent = new Intent(context, SplashActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings a running SplashActivity forward instead of
            // stacking a new one; the request code rides along as an extra.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            launchIntent.putExtra(NOTIFICATION_REQUEST_CODE, requestCode);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Using requestCode as the PendingIntent request code keeps workout and promo taps
                // from overwriting each other's extras.
                pendingIntent = PendingIntent.getActivity(context, requestCode, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, requestCode, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder = buildNotification(context, playSound, notificationMessage, pendingIntent);
            if (notificationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createChannel(notificationManager);
                }
                // requestCode doubles as the notification id, so a later notification of the same
                // kind replaces the one on screen.
                notificationManager.notify(requestCode, mBuilder.build());
            }
        }
    }

    /**
     * hasSound only sets auto-cancel; no sound is set on the builder, and the channel has none.
     * Below O the channel id is empty because channels do not exist there; BigTextStyle lets long
     * messages expand.
     */
    private static NotificationCompat.Builder buildNotification(Context context, boolean hasSound, String message, PendingIntent pendingIntent) {
        String channelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? context.getString(R.string.default_notification_channel_id) : "";
        return new NotificationCompat.Builder(context, channelId)
                .setAutoCancel(hasSound)
                .setContentTitle("Half Marathon Trainer")
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

    }

    /**
     * Requires Android O or later, where NotificationChannel exists. Sound is set to null, so
     * notifications on this channel are silent; re-creating a channel with an existing id does not
     * change its importance.
     */
    public static void createChannel(NotificationManager manager) {

        String channelId = RunningApp.getApp().getString(R.string.default_notification_channel_id);
        NotificationChannel notificationChannel = new NotificationChannel(channelId, "Half Marathon Trainer", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setSound(null, null);
        manager.createNotificationChannel(notificationChannel);
    }

    /**
     * Cancels the alarms for inactive days, then schedules the next alert for each active day at
     * the saved reminder time.
     */
    public static void setupAllNotifications(Context context) {
        CustomReminderDataSource alarmDataSource = new CustomReminderDataSource();
        List<DayOfWeek> daysOfWeek = alarmDataSource.getReminderDays();
        ReminderTime reminderTime = alarmDataSource.getReminderTime();
        String message = RunningApp.getApp().getString(R.string.text_remind_user);

        // Alarms are keyed by day of week, so a day dropped from the reminder is cancelled here.
        for (DayOfWeek dayOfWeek : daysOfWeek) {
            if (!dayOfWeek.getActive()) {
                // The day's Calendar day-of-week value is the request code setAppNotification uses
                // for workout alarms, so this removes that day's alarm.
                cancelNotification(context, dayOfWeek.getTitle().getValue());
            }
        }
        setAppNotification(context, WORKOUT_NOTIFICATION_ID, message, getReminderAlertTimes(reminderTime, daysOfWeek));
    }

    /**
     * Schedules one promo alarm per given time; only the first three get distinct request codes,
     * and later ones all share code 0.
     */
    public static void setupPromoNotifications(Context context, List<Calendar> notificationTimes) {
        String message = RunningApp.getApp().getString(R.string.text_promo_notification);

        setAppNotification(context, PROMO_NOTIFICATION_ID, message, notificationTimes);
    }

    /**
     * Next alert time for each active reminder day.
     */
    private static  List<Calendar> getReminderAlertTimes(ReminderTime reminderTime, List<DayOfWeek> daysOfWeek) {
        List<Calendar> alertTimes = new ArrayList<>();

        for (DayOfWeek dayOfWeek : daysOfWeek) {
            if (dayOfWeek.getActive()) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // The saved time is on a 12-hour clock; a non-numeric hour or minute throws
                // NumberFormatException.
                int hours = Integer.parseInt(reminderTime.getHour());
                int minutes = Integer.parseInt(reminderTime.getMinute());
                // Calendar.HOUR runs 0 to 11, so 12 maps to 0: 12 AM becomes 0 AM, midnight, and
                // 12 PM becomes 0 PM, noon.
                if (hours == 12) {
                    hours = 0;
                }
                // HOUR, not HOUR_OF_DAY, is set, so the AM_PM field below decides which half of
                // the day is meant.
                calendar.set(Calendar.HOUR, hours);
                calendar.set(Calendar.MINUTE, minutes);
                calendar.set(Calendar.SECOND, 0);
                if (reminderTime.getDayTime() == DayTime.AM) {
                    calendar.set(Calendar.AM_PM, 0);
                } else {
                    calendar.set(Calendar.AM_PM, 1);
                }
                // The value must be a Calendar day constant, Sunday 1 to Saturday 7; setting it
                // moves the date within the current week, which may land in the past.
                calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek.getTitle().getValue());
                // A time already passed moves a week ahead. Example: on Wednesday at 18:00, a
                // Wednesday 7:30 AM reminder is past and becomes next Wednesday 7:30 AM, while a
                // Friday reminder stays in this week.
                if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_YEAR, 7);
                }
                alertTimes.add(calendar);
            }
        }
        return alertTimes;
    }

    private static void setAppNotification(Context context, int requestCode, String message,
                                           List<Calendar> alertTimeList) {

        // With notifications disabled nothing is scheduled, and existing alarms are left in place.
        if (!NotificationPermissionManager.INSTANCE.isNotificationEnabled(context)) {
            return;
        }

        LogService.log(TAG, "setAppNotification() called with: context = [" + context + "], requestCode = [" + requestCode + "]");
        // One intent serves every alarm. PendingIntent matching ignores extras, so only the
        // request code keeps the alarms apart, and FLAG_UPDATE_CURRENT with set replaces any
        // earlier alarm under the same code.
        Intent notifyIntent = new Intent(context, NotificationReceiver.class);
        notifyIntent.putExtra(NOTIFICATION_MESSAGE, message);
        notifyIntent.putExtra(NOTIFICATION_REQUEST_CODE, requestCode);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (Calendar alertTime : alertTimeList) {
            long timeInMillis = alertTime.getTimeInMillis();
            // Promo alarms take their id from list position; indexOf finds the first equal
            // Calendar, so two identical times share one id and the later replaces the earlier.
            // Workout alarms use the day of week, 1 to 7.
            int pendingIntentRequestId = requestCode == PROMO_NOTIFICATION_ID ?
                    getPromoPendingIntentRequestId(alertTimeList.indexOf(alertTime)) :
                    alertTime.get(Calendar.DAY_OF_WEEK);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(context, pendingIntentRequestId, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, pendingIntentRequestId, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            if (alarmManager != null) {
                // RTC_WAKEUP wakes the device at wall-clock time; set is one-shot and, from KitKat
                // on, may fire somewhat late.
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
            }
        }
    }

    /**
     * Matches a scheduled PendingIntent by target receiver and request code only, so no extras are
     * needed here; a code with no alarm cancels nothing.
     */
    public static void cancelNotification(Context context, int requestCode) {
        LogService.log(TAG, "cancelNotification() called with: context = [" + context + "], requestCode = [" + requestCode + "]");
        Intent notifyIntent = new Intent(context, NotificationReceiver.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Maps a task name to a localized prompt; a null task, an empty name or an unknown name yields
     * an empty string.
     */
    public static String buildNotificationMessage(Task task) {
        String notificationMessage = "";
        boolean isChinese = Utils.isChineseLocalization();
        if (task != null && !TextUtils.isEmpty(task.getName())) {
            switch (task.getName()) {
                case "cooldown":
                    notificationMessage = RunningApp.getApp().getString(R.string.text_begin_your_cooldown);
                    break;

                case "warmup":
                    notificationMessage = RunningApp.getApp().getString(R.string.text_begin_your_warmup);
                    break;

                case "cross-train":
                case "cross":
                    notificationMessage = RunningApp.getApp().getString(R.string.text_begin_cross_trainer);
                    break;

                case "jogging":
                    // The Chinese text omits the task count; other locales format the count into
                    // the message.
                    if (isChinese) {
                        notificationMessage = RunningApp.getApp().getString(R.string.text_start_running);
                    } else {
                        notificationMessage = RunningApp.getApp().getString(R.string.text_begin_running, task.getCount());
                    }
                    break;

                case "walking":
                    notificationMessage = RunningApp.getApp().getString(R.string.text_start_walking);
                    break;
            }
        }
        return notificationMessage;
    }

    /**
     * alarmDay is a position in the promo time list: 0, 1 and 2 map to the day, week and month
     * codes, and any other position maps to 0.
     */
    private static int getPromoPendingIntentRequestId(int alarmDay) {
        switch (alarmDay) {
            case 0:
                return PROMO_DAY_PENDING_INTENT_ID;

            case 1:
                return PROMO_WEEK_PENDING_INTENT_ID;

            case 2:
                return PROMO_MONTH_PENDING_INTENT_ID;

            default:
                return 0;
        }
    }
}
