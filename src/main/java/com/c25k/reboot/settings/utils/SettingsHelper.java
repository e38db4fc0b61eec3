/*
 * Static helpers the settings screens call to show the legal disclaimer dialog, launch share,
 * email, store and social intents, and apply saved preferences to the screen-on flag and
 * reminders. Intents are started with FLAG_ACTIVITY_NEW_TASK, mostly from the application context,
 * and several either check resolveActivity first or catch the launch failure and log it. The
 * disclaimer dialog keeps a tap counter in static fields that last for the whole process, so ten
 * quick taps reveal the Firebase messaging token. Preference helpers read the same keys that
 * SettingsDataFactory uses for the matching rows.
 */
package com.c25k.reboot.settings.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.notification.LocalNotificationManager;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.utils.SocialMediaUtils;
import com.c25k.reboot.utils.UserIdUtils;
import com.c25k.reboot.view.CustomAlertDialogBuilder;
import com.c25k.reboot.view.SimpleAlertDialogBuilder;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.TimeUnit;

public class SettingsHelper {
    private static final String TAG = SettingsHelper.class.getSimpleName();
    /**
     * Start of the current tap window in epoch milliseconds; 0 means no window is open.
     */
    private static long fcmTokenGenerateStartTime;
    /**
     * Taps counted in the current window. It is static, so it carries over between dialogs until
     * reset.
     */
    private static int fcmTokenGenerateCounter;
    /**
     * Length of the tap window in minutes.
     */
    private static int fcmTokenGenerateMinutes = 1;

    public static void showLegalDisclaimerDialog(final CustomAlertDialogBuilder builder, final Activity activity) {
        builder.setTitle(RunningApp.getApp().getString(R.string.text_legal_disclaimer));
        builder.setDescription(RunningApp.getApp().getString(R.string.text_legal_disclaimer_description));

        builder.setLink("https://www.fitness-app.example/privacy-policy/", "https://www.fitness-app.example/privacy-policy/");


        // Shows "v." plus the version name, or an empty string if the lookup fails.
        builder.setAppVersion(getAppVersion());

        // Tapping 10 times within the time window reveals the FCM token
        builder.setFCMToken(view -> {
            // The first tap opens the window. Example: ten taps within 60 s reveal the token on
            // the tenth and reset both fields. If the tenth lands after 60 s, that tap only resets
            // the state and is not counted, so ten more taps are needed.
            if (fcmTokenGenerateStartTime == 0) {
                fcmTokenGenerateStartTime = System.currentTimeMillis();
            }

            if (System.currentTimeMillis() - fcmTokenGenerateStartTime < TimeUnit.MINUTES.toMillis(fcmTokenGenerateMinutes)) {
                fcmTokenGenerateCounter++;
                if (fcmTokenGenerateCounter == 10) {
                    showFCMToken(activity);
                    fcmTokenGenerateCounter = 0;
                    fcmTokenGenerateStartTime = 0;
                }
            } else {
                fcmTokenGenerateCounter = 0;
                fcmTokenGenerateStartTime = 0;
            }
        });

        // Both callbacks are empty; the dialog needs only the single OK label.
        builder.setButton(RunningApp.getApp().getString(R.string.text_ok), new CustomAlertDialogBuilder.DialogClickListener() {
            @Override
            public void onPositiveButtonClicked() {

            }

            @Override
            public void onNegativeButtonClicked() {

            }
        });
        builder.showDialog();
    }

    private static void showFCMToken(Activity activity) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // On failure only a warning is logged and no dialog is shown.
                    if (!task.isSuccessful()) {
                        Log.w(TAG, "getInstanceId failed", task.getException());
                        return;
                    }
                    // Get new FCM registration token
                    String token = task.getResult();
                    // The activity must be a BaseActivity or this cast throws. The positive button
                    // copies the token to the clipboard and the negative one does nothing.
                    SimpleAlertDialogBuilder.showAlertDialog(((BaseActivity) activity), "FCM Registration Token", token, "Copy to Clipboard", "Cancel",
                            (dialogInterface, i) -> {
                                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboard.setText(token);
                            }, (dialogInterface, i) -> {
                            });
                });
    }

    private static String getAppVersion() {
        // Stays empty when the package manager is missing or the lookup throws, so callers always
        // get a string.
        String versionName = "";
        PackageManager manager = RunningApp.getApp().getPackageManager();
        if (manager != null) {
            try {
                PackageInfo info = manager.getPackageInfo(RunningApp.getApp().getPackageName(), 0);
                versionName = "v." + info.versionName;
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

    public static void shareApp() {
        final String subject = RunningApp.getApp().getString(R.string.text_share_subject, RunningApp.getApp().getString(R.string.text_app_type));
        // The share text is a format string filled with the app name plus a store link built from
        // the package name, the three social URLs and the forum address.
        final String text = RunningApp.getApp().getString(R.string.text_share_text, RunningApp.getApp().getString(R.string.text_app_name) + " (https://play.google.com/store/apps/details?id=" + RunningApp.getApp().getPackageName() + ")", SocialMediaUtils.getFacebookWebPageUrl(), SocialMediaUtils.getTwitterUrl(), SocialMediaUtils.getInstagramUrl(), "https://forums.fitness-app.example");
        LogService.log(TAG, "Share text " + text);
        // No recipient is passed, so no EXTRA_EMAIL is attached.
        startShareIntent(null, subject, text);
    }

    /**
     * Opens an email client with a prefilled feedback message.
     */
    public static void sendFeedback(Context context) {
        final String subject = RunningApp.getApp().getString(R.string.text_feedback_subject);
        // Fills the feedback template with the app name, version, device model and maker, OS
        // release and the external user id.
        final String text = RunningApp.getApp().getString(R.string.text_feedback_text, "Half Marathon Trainer", "96.02", Build.MODEL + " " + Build.MANUFACTURER, Build.VERSION.RELEASE, UserIdUtils.getExternalUserId());
        Intent intent = new Intent();
        // ACTION_SENDTO filters for apps that handle sending data to someone,
        // e.g. SMS or email apps.
        intent.setAction(Intent.ACTION_SENDTO);
        // We only want email apps to handle this. More than one will be shown to the user.
        intent.setData(Uri.parse("mailto:"));

        // NEW_TASK lets a non-activity context, such as the application, start the email app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contactus@fitness-app.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // This does not check resolveActivity; a missing mail app surfaces as
        // ActivityNotFoundException, which is only logged.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogService.log(TAG, "No email client is installed!");
        }
    }

    private static void startShareIntent(final String email, final String subject, final String text) {
        final Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");

        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);
        // The recipient is optional; null or empty skips it.
        if (!TextUtils.isEmpty(email)) {
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        }

        // To protect again ActivityNotFoundException
        if (emailIntent.resolveActivity(RunningApp.getApp().getPackageManager()) != null) {
            // The chooser is a separate intent and needs its own NEW_TASK flag because it is
            // started from the application context.
            final Intent chooserIntent = Intent.createChooser(emailIntent, "Share via");
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RunningApp.getApp().startActivity(chooserIntent);
        } else {
            LogService.log(TAG, "No share client is installed!");
        }
    }

    public static void rateUs() {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Store page address built from this app's package name.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + RunningApp.getApp().getPackageName()));

        // To protect again ActivityNotFoundException
        if (intent.resolveActivity(RunningApp.getApp().getPackageManager()) != null) {
            RunningApp.getApp().startActivity(intent);
        } else {
            LogService.log(TAG, "No web opening client is installed");
        }
    }

    public static void followUs(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(link));
        // A resolvable link opens from the application context. A SecurityException on launch is
        // logged and the method returns.
        if (intent.resolveActivity(RunningApp.getApp().getPackageManager()) != null) {
            try {
                RunningApp.getApp().startActivity(intent);
                return;
            } catch (
                    SecurityException securityException) {
                LogService.log(TAG, securityException.getLocalizedMessage());
                return;
            }
        }
        // When nothing resolves, the same intent is launched through the caller's context.
        context.startActivity(intent);
    }


    public static void shareWithFacebook(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(path));
        // If nothing handles path, the Facebook web page URL is opened instead through the
        // caller's context.
        if (intent.resolveActivity(RunningApp.getApp().getPackageManager()) != null) {
            RunningApp.getApp().startActivity(intent);
        } else {
            intent.setData(Uri.parse(SocialMediaUtils.getFacebookWebPageUrl()));
            context.startActivity(intent);
        }
    }

    public static void setScreenAlwaysOn(Activity activity) {
        // Skipped for a null or finishing activity.
        if (activity != null && !activity.isFinishing()) {
            // Reads the same sleeps key as the always-on settings row. Call this again after the
            // value changes, since the window flag does not follow the preference on its own.
            if (SharedPreferencesUtils.getInstance().get("sleeps", false)) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    public static void setReminder(Context context) {
        // REMINDER_STATUS is the key behind the reminder row.
        if (SharedPreferencesUtils.getInstance().get("REMINDER_STATUS", false)) {
            LocalNotificationManager.setupAllNotifications(context);
        } else {
            // Turning reminders off cancels only the workout reminder; turning them on reschedules
            // all of them.
            LocalNotificationManager.cancelNotification(context, LocalNotificationManager.WORKOUT_NOTIFICATION_ID);
        }
    }
}
