/*
 * Collects the analytics category, event and property names, plus static helpers that send them to
 * Firebase Analytics. Each sending path first checks
 * ConsentManagementSDKState.isFirebaseAnalyticsAccepted and does nothing when consent is missing.
 * trackWorkoutEvent builds an event name for the week and day and hands it to trackEvent, which
 * logs it under the category name. sendFirebaseEventForUpgradeToProVersion goes through
 * addFirebaseAnalyticsUserProperty and also records a flag in shared preferences.
 */
package com.c25k.reboot.firebase;

import android.content.Context;
import android.os.Bundle;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.consentmanagement.ConsentManagementSDKState;
import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseEventTracking {
    //CUSTOM EVENTS
    //CATEGORIES
    public static final String CATEGORY_DOWNLOAD_APP = "category_download_running_app";
    public static final String CATEGORY_SHARE = "category_share";
    public static final String CATEGORY_RATE_DIALOG = "category_rate_dialog";
    public static final String CATEGORY_SIGN_UP_FOR_EMAIL = "category_sign_up_for_email";
    public static final String CATEGORY_GPS_TRACK = "gps_track_enable";
    public static final String EVENT_GPS_TRACK_ENABLED = "enabled";
    public static final String EVENT_GPS_TRACK_DISABLED = "disabled";
    private static final String CATEGORY_WORKOUT_FINISHED = "category_workout_finished";

    //EVENTS
    public static final String EVENT_DOWNLOAD_10K_APP = "download_10K_app";
    public static final String EVENT_DOWNLOAD_13K_APP = "download_13K_app";
    public static final String EVENT_DOWNLOAD_26K_APP = "download_26K_app";
    public static final String EVENT_MUSIC_SUBSCRIPTION_PURCHASED = "music_subscription_purchased";
    /**
     * Template whose {week_value} and {day_value} placeholders are filled by trackWorkoutEvent
     * using WEEK_VALUE and DAY_VALUE.
     */
    private static final String EVENT_WORKOUT_FINISHED = "workout_end_week_{week_value}_day_{day_value}";
    private static final String DAY_VALUE = "{day_value}";
    private static final String WEEK_VALUE = "{week_value}";

    public static final String EVENT_SHARE_FACEBOOK = "facebook_share";
    public static final String EVENT_SHARE_TWITTER = "twitter_share";
    public static final String EVENT_SHARE_INSTAGRAM = "instagram_share";
    public static final String EVENT_SHARE_MFP = "mfp_share";

    public static final String EVENT_RATE_LIKE = "like";
    public static final String EVENT_RATE_DISLIKE = "dislike";


    public static final String EVENT_PRO_BUTTON_CLICKED = "pro_button_clicked";

    //GOOGLE TRACK
    public static final String EVENT_GOOGLE_REWARDABLE_VIDEO_AD_ALERT_SHOWN = "GoogleRewardableVideoAd_Alert_Shown";
    public static final String EVENT_GOOGLE_REWARDABLE_VIDEO_AD_ALERT_YES = "GoogleRewardableVideoAd_Alert_Yes";
    public static final String EVENT_GOOGLE_REWARDABLE_VIDEO_AD_ALERT_NO = "GoogleRewardableVideoAd_Alert_No";
    public static final String EVENT_GOOGLE_REWARDABLE_VIDEO_AD_REWARD_RECEIVED = "GoogleRewardableVideoAd_Reward_Received";
    public static final String EVENT_GOOGLE_REWARDABLE_VIDEO_AD_PRESENTED = "GoogleRewardableVideoAd_Presented";
    public static final String EVENT_GOOGLE_REWARDABLE_VIDEO_AD_SUBSCRIBE_PUSHED = "GoogleRewardableVideoAd_Subscribe_Pushed";
    public static final String EVENT_GOOGLE_REWARDABLE_VIDEO_AD_UPGRADE_PUSHED = "GoogleRewardableVideoAd_Upgrade_Pushed";

    public static final String EVENT_UPGRADE_PRO_VERSION = "upgrade_pro_version";

    /**
     * Log tag passed to LogService; unlike the constants it is not final and can be reassigned.
     */
    public static String TAG = "FirebaseEventTracking";

    public static final int FINISH_WORKOUT_WEEK = 1;
    public static final int FINISH_WORKOUT_DAY = 3;
    public static final String EVENT_FINISH_WK_1_D_3 = "finish_week_1_day_3";

    /**
     * Sends one Firebase event named after category, with a bundle holding a single string
     * parameter whose key is action and whose value is label; a null context or missing consent
     * returns before anything is logged or sent.
     */
    public static void trackEvent(Context context, String category, String action, String label) {
        if (context == null) {
            return;
        }
        if(!ConsentManagementSDKState.isFirebaseAnalyticsAccepted()) {
            return;
        }
        LogService.log(TAG, "trackEvent() called with: context = [" + context + "], category = [" + category + "], action = [" + action + "], label = [" + label + "]");
        // The FirebaseAnalytics instance is fetched on every call rather than stored, so this
        // method keeps no state between calls.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(action, label);
        String event = category;
        mFirebaseAnalytics.logEvent(event, bundle);
        LogService.log(TAG, action + "-" + label + " : " + event);
    }

    /**
     * Sets a user property on the given instance; context is not read here, and a null instance or
     * missing consent makes the call a no-op.
     */
    public static void addFirebaseAnalyticsUserProperty(Context context, FirebaseAnalytics firebaseAnalytics, String key, String value) {
        if (firebaseAnalytics == null) {
            return;
        }
        if(!ConsentManagementSDKState.isFirebaseAnalyticsAccepted()) {
            return;
        }
        firebaseAnalytics.setUserProperty(key, value);
        LogService.log(TAG, key + " - " + value);
    }

    /**
     * True only when the package name equals one of the two listed ids; a null context yields
     * false.
     */
    private static boolean isC25KOrC10KApp(Context context) {
        if (context != null) {
            return context.getPackageName().equals("com.c25k2") || context.getPackageName().equals("com.c10kforpink2");
        }
        return false;
    }

    public static void trackWorkoutEvent(Exercise exercise, Context context) {
        if(!ConsentManagementSDKState.isFirebaseAnalyticsAccepted()) {
            return;
        }
        // For week 2 and day 3 the template becomes workout_end_week_2_day_3, which trackEvent
        // sends as the parameter key under the category_workout_finished event name.
        String eventWorkoutFinished = EVENT_WORKOUT_FINISHED.replace(WEEK_VALUE, String.valueOf(exercise.getWeek()))
                        .replace(DAY_VALUE, String.valueOf(exercise.getDay()));

            // The label is the localized text_duration string, a space, then
            // exercise.getDuration(); context is dereferenced here, so it must not be null even
            // though trackEvent tolerates null.
            FirebaseEventTracking.trackEvent(context, CATEGORY_WORKOUT_FINISHED,
                    eventWorkoutFinished, context.getString(R.string.text_duration) + " " + exercise.getDuration());
    }

    public static void sendFirebaseEventForUpgradeToProVersion(FirebaseAnalytics firebaseAnalytics) {
        FirebaseEventTracking.addFirebaseAnalyticsUserProperty(RunningApp.getApp(), firebaseAnalytics, EVENT_UPGRADE_PRO_VERSION, EVENT_UPGRADE_PRO_VERSION);
        // The preference flag is written even when missing consent blocks the user property above,
        // so the stored flag does not depend on analytics consent.
        SharedPreferencesUtils.getInstance().set("upgrade_pro_version", true);
    }
}
