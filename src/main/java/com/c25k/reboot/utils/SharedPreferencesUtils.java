/*
 * Wraps one private SharedPreferences file in a lazily created singleton reached through
 * getInstance(), which must then be bound to a Context with init() before use. Every accessor
 * except locationPermissionAllTheTimeDialogDisplayed reads the field that init sets. The public
 * key constants name the stored flags, counters, timestamps and terms choices. The typed set
 * overloads write asynchronously with apply(), and the get overloads read with a default supplied
 * by the caller. Helpers on top add a once-per-day tips check, a capped launch counter, JSON
 * storage of height and weight settings, and a one-shot flag for the background location dialog.
 */
package com.c25k.reboot.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.c25k.reboot.RunningApp;
import com.c25k.reboot.heightandweight.model.HeightWeightData;
import com.c25k.reboot.tips.TipsScreenActivity;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

public class SharedPreferencesUtils {

    private static final String TAG = SharedPreferencesUtils.class.getSimpleName();

    /**
     * Name of the preferences file; locationPermissionAllTheTimeDialogDisplayed opens it again by
     * this name, so both paths read and write the same data.
     */
    private static final String SHARED_PREF_UTILS = "shared_pref_utils";

    public static final String TIPS_STATUS = "tips";
    public static final String VOICES_STATUS = "voice";
    public static final String BEEPS_STATUS = "beeps";
    public static final String VIBRATE_STATUS = "vibration";
    public static final String REMINDER_STATUS = "REMINDER_STATUS";
    public static final String UI_SOUND_FX_STATUS = "uiSounds";
    public static final String ALWAYS_ON_STATUS = "sleeps";

    public static final String NUMBER_OF_LAUNCHES = "NUMBER_OF_LAUNCHES";

    public static final String IS_FIRST_LAUNCH = "first_install";

    public final static String SKIN_TYPE = "SKIN_TYPE";

    public static final String TIPS_WAS_SHOWN_IN_LAST_TIME = "TIPS_WAS_SHOWN_IN_LAST_TIME";
    public static final String TIPS_REGISTERED = "TIPS_REGISTERED";

    public static final String SHARED_PREF_KEY_APP_IS_FIREBASE_LOGIN_CHECKED = "if_firebase_login_checked";
    public static final String SHARED_PREF_KEY_APP_CREATE_DATABASE_BACKUP = "create_database_backup";
    public static final String SHARED_PREF_KEY_APP_IS_DATABASE_BACKUP_CHECKED = "database_backup_checked";
    public static final String SHARED_PREF_KEY_MORE_APPS = "more_apps";
    public static final String SHARED_PREF_KEY_MORE_APPS_TIMESTAMP = "more_apps_timestamp";
    public static final String SHARED_PREF_KEY_SHOW_COPY_TO_CLIPBOARD_DIALOG = "show_copy_to_clipboard";
    public static final String SHARED_PREF_WAS_TRACKING_INITIALIZED = "was_tracking_initialized";
    public static final String SHARED_PREF_PROMOTE_APP_NOTIFICATION_TIME = "promote_app_notification_time";
    public static final String SHARED_PREF_KEY_UNITS = "units";
    public static final String SHARED_PREF_WEEK_2_PROMO_DISPLAYED = "promo_screen_for_week_2";
    public static final String SHARED_PREF_WEEK_4_PROMO_DISPLAYED = "promo_screen_for_week_4";
    public static final String SHARED_PREF_WEEK_6_PROMO_DISPLAYED = "promo_screen_for_week_6";
    public static final String SHARED_PREF_KEY_LOCATION_REMINDER_DISPLAYED = "location_reminder_displayed";
    public static final String SHARED_PREF_UPDATE_TASK_COUNT = "update_task_count";
    public static final String SHARED_PREF_UPDATE_MARATHON_TRAINER_WEEK_TYPO = "update_marathon_trainer_week_typo";
    public static final String SHARED_PREF_UPDATE_TASK_DESCRIPTION_TYPO = "update_task_description_typo";
    public static final String SHARED_PREF_UPDATE_JOGGING_TO_CROSS_TRAINING = "update_jogging_to_cross_training";

    public static final String SHARED_PREF_TRACK_STATS_FOR_FREE_TITLE = "track_stats_for_free_title";
    public static final String SHARED_PREF_TRACK_STATS_FOR_FREE_MESSAGE = "track_stats_for_free_message";
    public static final String SHARED_PREF_FOLLOW_US_ON_TWITTER = "follow_us_on_twitter";
    public static final String SHARED_PREF_FOLLOW_US_ON_INSTAGRAM = "follow_us_on_instagram";
    public static final String SHARED_PREF_LIKE_US_ON_FACEBOOK = "like_us_on_facebook";
    public static final String SHARED_PREF_SHOW_TIPS_OVERLAY = "show_tips_overlay";
    public static final String SHARED_PREF_SHOW_PROMOTE_APP_NOTIFICATION = "show_promote_app_notification";

    /**
     * Reached only through canDisplayLocationPermissionAllTheTimeDialog and
     * locationPermissionAllTheTimeDialogDisplayed, which treat a missing value as true.
     */
    private static final String SHARED_PREF_KEY_BACKGROUND_LOCATION_PERMISSION_DIALOG = "backround_location_dialog";

    public static final String FIREBASE_EVENT_SHARED_PREF_USER_PROPERTY_PRO_BUTTON_CLICKED = "pro_button_clicked";
    public static final String FIREBASE_EVENT_SHARED_PREF_USER_PROPERTY_UPGRADE_PRO_VERSION = "upgrade_pro_version";
    public static final String FIREBASE_EVENT_SHARED_PREF_USER_PROPERTY_FINISH_WK_1_D_3 = "finish_week_1_day_3";
    public static final String FIREBASE_EVENT_SHARED_PREF_KEY_ZEN_MUSIC_SUBSCRIPTION_ACTIVATED = "zen_music_subscription";

    public static final String SHARED_PREF_LOCK_C10K_WORKOUTS = "lock_c10k_workouts";

    public static final String SHARED_PREF_EXTERNAL_USER_ID = "external_user_id";

    public static final String USER_EXPIRED = "subscription_user_expired";

    public static final String HAS_USER_EXPIRED_OFFER = "subscription_user_expired_offer";

    private static final String HEIGHT_WEIGHT_SETTINGS_KEY = "HEIGHT_WEIGHT_SETTINGS_KEY";

    private static final String SHARED_PREF_KEY_SHARE_SETTINGS_ITEM = "share_settings_item";

    public static final String SHOULD_OPEN_SHARE_SCREEN_KEY = "should_open_share_screen";
    public static final String SHARE_EXERCISE_ID_KEY = "SHARE_EXERCISE_ID_KEY";
    public static final String SHARE_EXERCISE_OLD_COMPLETION_DATE_KEY = "SHARE_EXERCISE_OLD_COMPLETION_DATE_KEY";

    public static final String SHARED_PREF_GOOGLE_ANALYTICS_TERMS = "terms_google_analytics";
    public static final String SHARED_PREF_FACEBOOK_TERMS = "terms_facebook";
    public static final String SHARED_PREF_FLURRY_TERMS = "terms_flurry";
    public static final String SHARED_PREF_LOCATION_TERMS = "terms_location";
    public static final String SHARED_PREF_APPIRATER_TERMS = "terms_appirater";
    public static final String SHARED_PREF_FIREBASE_CRASHLYTICS_TERMS = "terms_firebase_crashlytics";
    public static final String SHARED_PREF_FIREBASE_ANALYTICS_TERMS = "terms_firebase_analytics";
    public static final String SHARED_PREF_ALL_CONSENT_MANAGEMENT_TERMS_ACCEPTED = "all_terms_accepted";

    public static final String SHARED_PREF_IS_HALF_MARATHON_PURCHASE_CHECKUP_DONE = "is_half_marathon_purchase_checkup_done";
    public static final String SHARED_PREF_IS_HALF_MARATHON_ALREADY_PURCHASED = "is_half_marathon_already_purchased";
    public static final String SHARED_PREF_IS_MARATHON_ALREADY_PURCHASED = "is_marathon_already_purchased";


    /**
     * Null until init runs; contains, get and set use it without a check, so calling them first
     * throws a NullPointerException.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Created on the first getInstance call and shared from then on.
     */
    private static SharedPreferencesUtils instance;

    private SharedPreferencesUtils() {
    }

    /**
     * Opens the file in private mode only on the first call; later calls reuse the
     * SharedPreferences already held.
     */
    public void init(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(SHARED_PREF_UTILS, Context.MODE_PRIVATE);
        }

        // Reacts to SKIN_TYPE changes made by any writer of this file, applying the stored value
        // to the app and falling back to LIGHT when the key has been removed.
        sharedPreferences.registerOnSharedPreferenceChangeListener((prefs, key) -> {
            if (TextUtils.equals(key, SKIN_TYPE)) {
                LogService.log(TAG, "Skin type changed");
                RunningApp.getApp().setAppSkinColor(prefs.getString(key, "LIGHT"));
            }
        });
    }

    /**
     * Synchronized so two threads racing on first access cannot create two instances; the result
     * still needs init before any read or write.
     */
    public static synchronized SharedPreferencesUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtils();
        }

        return instance;
    }

    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * Writes are queued with apply(), so a get straight afterwards already sees the new value in
     * memory while the disk write finishes later.
     */
    public void set(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();

        // Applies a new skin at once, because the listener registered in init fires only when the
        // stored value actually changes.
        if (key.equals(SKIN_TYPE)) {
            RunningApp.getApp().setAppSkinColor(value);
        }
    }

    public void set(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void set(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void set(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Each get overload returns defaultValue when the key is absent; reading a key under a
     * different type than it was stored with throws ClassCastException.
     */
    public String get(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public boolean get(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public int get(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public long get(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * Compares whole days since the epoch, so the boundary is midnight UTC rather than 24 elapsed
     * hours. For example, last shown at 23:00 UTC and checked at 01:00 UTC the next day gives a
     * difference of 1, and the method returns true. With no stored time the default 0 gives a
     * large difference, so tips show on first use.
     */
    boolean shouldShowTipsAccLastTime() {
        long tipsWasDisplayedAfterLastTime = sharedPreferences.getLong(TIPS_WAS_SHOWN_IN_LAST_TIME, 0);
        long daysDiff = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()) - TimeUnit.MILLISECONDS.toDays(tipsWasDisplayedAfterLastTime);
        return (daysDiff > 0);
    }

    /**
     * Serializes the copy made by HeightWeightData.copy to JSON with Gson and stores it as one
     * string under a private key.
     */
    public void saveHeightWeightSettings(HeightWeightData data) {
        HeightWeightData dataCopy = HeightWeightData.copy(data);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(HEIGHT_WEIGHT_SETTINGS_KEY, new Gson().toJson(dataCopy));
        editor.apply();
    }

    /**
     * Returns a fresh HeightWeightData when nothing is stored, when the stored string is empty, or
     * when Gson yields null, for example from the JSON text null.
     */
    public HeightWeightData getHeightWeightSettings() {
        HeightWeightData data = new HeightWeightData();
        Gson gson = new Gson();
        String dataStr = sharedPreferences.getString(HEIGHT_WEIGHT_SETTINGS_KEY, "");
        if (!TextUtils.isEmpty(dataStr)) {
            data = gson.fromJson(dataStr, HeightWeightData.class);
        }
        return data == null ? new HeightWeightData() : data;
    }

    /**
     * Increments only while the count is at most the first-tips launch number plus one, so the
     * stored value stops at that number plus two. With a threshold of 3, for example, the count
     * runs 1, 2, 3, 4, 5 and then stays at 5. It uses the singleton rather than this, which is the
     * same object.
     */
    public void handleLaunchNumber() {
        int numberOfLaunches = SharedPreferencesUtils.getInstance().get(NUMBER_OF_LAUNCHES, 0);
        if (numberOfLaunches <= TipsScreenActivity.SHOW_FIRST_TIPS_SCREEN_AFTER_LAUNCH_NUMBER + 1) {
            numberOfLaunches = numberOfLaunches + 1;
            SharedPreferencesUtils.getInstance().set(NUMBER_OF_LAUNCHES, numberOfLaunches);
        }
    }

    /**
     * Stores false so canDisplayLocationPermissionAllTheTimeDialog returns false from then on; it
     * opens the file through the passed Context rather than the field, and does nothing for a null
     * Context.
     */
    public void locationPermissionAllTheTimeDialogDisplayed(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_UTILS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(SHARED_PREF_KEY_BACKGROUND_LOCATION_PERMISSION_DIALOG, false);
            editor.apply();
        }
    }

    /**
     * True until locationPermissionAllTheTimeDialogDisplayed has stored false.
     */
    public boolean canDisplayLocationPermissionAllTheTimeDialog() {
        return sharedPreferences.getBoolean(SHARED_PREF_KEY_BACKGROUND_LOCATION_PERMISSION_DIALOG, true);
    }


}
