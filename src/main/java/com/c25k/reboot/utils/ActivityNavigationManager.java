package com.c25k.reboot.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.c25k.reboot.consentmanagement.ConsentManagementActivity;
import com.c25k.reboot.home.MainActivity;
import com.c25k.reboot.moreapps.MoreAppsActivity;
import com.c25k.reboot.settings.ForumActivity;
import com.c25k.reboot.settings.HeightWeightActivity;
import com.c25k.reboot.settings.SettingsActivity;
import com.c25k.reboot.settings.faq.FaqActivity;
import com.c25k.reboot.settings.reminder.ReminderActivity;
import com.c25k.reboot.share.ShareActivity;
import com.c25k.reboot.subscription.SubscriptionActivity;
import com.c25k.reboot.tips.TipsScreenActivity;

/**
 * Opens the app's screens and outside web pages.
 */
public class ActivityNavigationManager {

    private static final String TAG = ActivityNavigationManager.class.getSimpleName();

    /**
     * MainActivity handles the share screen's result under this request code.
     */
    public static final int REQUEST_CODE_SHARE_SCREEN = 233;

    private static final String PRIVACY_POLICY_URL = "https://www.runapp-vendor.example/privacy-policy/";
    private static final String TERMS_OF_SERVICE_URL = "https://www.runapp-vendor.example/terms-of-service/";

    private ActivityNavigationManager() {
    }

    /**
     * Opens the home screen and finishes the calling (splash) screen. Home is told to show the tips
     * screen only when the splash allows it (not the first launch), the Settings switch is on, the
     * launch count is past TipsScreenActivity.SHOW_FIRST_TIPS_SCREEN_AFTER_LAUNCH_NUMBER and the
     * tips screen has not been shown today.
     */
    public static void startHomeScreen(Activity activity, boolean showTips) {
        SharedPreferencesUtils preferences = SharedPreferencesUtils.getInstance();
        showTips = showTips && preferences.get(SharedPreferencesUtils.TIPS_STATUS, true)
                && preferences.get(SharedPreferencesUtils.NUMBER_OF_LAUNCHES, 0) > TipsScreenActivity.SHOW_FIRST_TIPS_SCREEN_AFTER_LAUNCH_NUMBER
                && preferences.shouldShowTipsAccLastTime();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(MainActivity.KEY_SHOW_TIPS_SCREEN, showTips);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void startShareScreen(Activity activity, int exerciseId, long oldCompletionDate, boolean showAnimation) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra(ShareActivity.KEY_EXERCISE_ID, exerciseId);
        intent.putExtra(ShareActivity.KEY_EXERCISE_OLD_COMPLETION_DATE, oldCompletionDate);
        intent.putExtra(ShareActivity.SHOW_ANIMATION, showAnimation);
        activity.startActivityForResult(intent, REQUEST_CODE_SHARE_SCREEN);
    }

    public static void startTipsScreen(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, TipsScreenActivity.class), requestCode);
    }

    /**
     * @param unlockForFree   the promo was opened from a locked feature that it unlocks
     * @param justShowOnLaunch the promo is shown on its own at launch rather than from a user action,
     *                        so the screen does not track events
     */
    public static void startSubscriptionActivity(Activity activity, boolean unlockForFree, int requestCode, boolean justShowOnLaunch) {
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        intent.putExtra(SubscriptionActivity.KEY_UNLOCK_FOR_FREE, unlockForFree);
        intent.putExtra(SubscriptionActivity.KEY_TRACK_EVENTS, !justShowOnLaunch);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startConsentManagementScreen(Activity activity) {
        activity.startActivity(new Intent(activity, ConsentManagementActivity.class));
    }

    public static void startFaqScreen(Context context) {
        if (context == null) {
            return;
        }
        startScreen(context, new Intent(context, FaqActivity.class));
    }

    public static void startReminderScreen(Activity activity) {
        activity.startActivity(new Intent(activity, ReminderActivity.class));
    }

    public static void startHeightWeightScreen(Activity activity) {
        activity.startActivity(new Intent(activity, HeightWeightActivity.class));
    }

    public static void startForumScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, ForumActivity.class));
    }

    public static void startSettingsScreen(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, SettingsActivity.class), requestCode);
    }

    public static void startMoreAppsScreen(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, MoreAppsActivity.class), requestCode);
    }

    public static void showPrivacyPolicy(Activity activity) {
        openUrl(activity, PRIVACY_POLICY_URL);
    }

    public static void showTermsOfService(Activity activity) {
        openUrl(activity, TERMS_OF_SERVICE_URL);
    }

    /**
     * Opens the address in whatever app views it; nothing happens when no app can.
     */
    public static void openUrl(Activity activity, String url) {
        if (activity == null || url == null) {
            return;
        }
        startScreen(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void startScreen(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogService.log(TAG, "No activity for " + intent + ": " + e.getLocalizedMessage());
        }
    }
}
