/*
 * Builds the fixed lists of SettingsItem rows for the help, settings and main menu screens, in the
 * order they are displayed. Each row gets an id from Position, a localized title, an icon and a
 * Type that tells SettingsAdapter which widget to draw. Switch rows also take their starting state
 * from shared preferences. Position and Type are source-only annotations used as holders for int
 * constants.
 */
package com.c25k.reboot.settings.utils;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.settings.model.SettingsItem;
import com.c25k.reboot.utils.SharedPreferencesUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class SettingsDataFactory {
    public static String KEY = "udhO8wxuUxnGcmvTFUJCXwE9PyxQ10N8Mu3FD2VKjQIh2aXPFQTsW/NkneXn0TPTTyv2E4b+J2cOe9WKhBIYv/Tef1BqaDJeJD";

    /**
     * These are row ids, not list indexes. Display order comes from the build methods, and these
     * numbers are what SettingsAdapter compares against: for example, UNIT (17) selects the
     * mile/km images.
     */
    @Retention(RetentionPolicy.SOURCE)
    public static @interface Position {
        int MORE_APPS = 0;
        int FACEBOOK_LIKE = 1;
        int TWITTER_FOLLOW = 2;
        int INSTAGRAM_FOLLOW = 3;
        int FORUM = 5;
        int SEND_FEEDBACK = 6;
        int CONSENT_MANAGEMENT = 9;
        int HELP = 10;
        int VOICES = 11;
        int REMINDER = 12;
        int BEEPS = 13;
        int VIBRATE = 14;
        int TIPS_SCREEN = 15;
        int UI_SOUND_FX = 16;
        int UNIT = 17;
        int HEIGHT_WEIGHT = 18;
        int SUBSCRIPTION_SHARING = 19;
        int ALWAYS_ON = 20;
        int RESET = 21;
        int RESTORE_PURCHASES = 22;
        int LEGAL_DISCLAIMER = 23;
        int DARK_MODE = 24;
        int ACHIEVEMENTS = 25;
        int SETTINGS = 26;
        int FAQ = 27;
        int UNSUBSCRIBE = 28;

    }

    /**
     * Sets how SettingsAdapter draws a row: SIMPLE shows the alert badge, SWITCH a toggle image
     * and BUTTON a reset button. PROMO has no case there, so such rows show no extra widget.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int SIMPLE = 0;
        int SWITCH = 1;
        int BUTTON = 2;
        int PROMO = 3;

    }

    /**
     * Both help rows reuse the feedback icon and carry no enabled flag.
     */
    public static ArrayList<SettingsItem> buildHelp() {
        ArrayList<SettingsItem> help = new ArrayList<>();
        help.add(new SettingsItem(Position.SEND_FEEDBACK, RunningApp.getApp().getString(R.string.text_send_feedback), R.drawable.ic_feedback, Type.SIMPLE));
        help.add(new SettingsItem(Position.FAQ, RunningApp.getApp().getString(R.string.text_faq), R.drawable.ic_feedback, SettingsDataFactory.Type.SIMPLE));
        return help;
    }

    /**
     * Each call rereads preferences, so a new list reflects values saved since the last build. The
     * defaults passed here apply when a key has never been stored.
     */
    public static ArrayList<SettingsItem> buildSettings() {
        ArrayList<SettingsItem> settings = new ArrayList<>();
        // Dark mode is stored as a skin name rather than a boolean. It is enabled only when
        // SKIN_TYPE equals "DARK", and a missing value reads as "LIGHT", i.e. off.
        settings.add(new SettingsItem(Position.DARK_MODE, RunningApp.getApp().getString(R.string.text_dark_mode), R.drawable.ic_brightness_dark, Type.SWITCH, SharedPreferencesUtils.getInstance().get("SKIN_TYPE", "LIGHT").equals("DARK")));
        settings.add(new SettingsItem(Position.VOICES, RunningApp.getApp().getString(R.string.text_voices), R.drawable.ic_voices, Type.SWITCH, SharedPreferencesUtils.getInstance().get("voice", true)));
        // The reminder row is SIMPLE, so the adapter draws no toggle for it and ignores the flag
        // read here. The same key drives SettingsHelper.setReminder.
        settings.add(new SettingsItem(Position.REMINDER, RunningApp.getApp().getString(R.string.text_reminder), R.drawable.ic_alarm, Type.SIMPLE, SharedPreferencesUtils.getInstance().get("REMINDER_STATUS", false)));
        settings.add(new SettingsItem(Position.BEEPS, RunningApp.getApp().getString(R.string.text_beeps), R.drawable.ic_beeps, Type.SWITCH, SharedPreferencesUtils.getInstance().get("beeps", true)));
        settings.add(new SettingsItem(Position.VIBRATE, RunningApp.getApp().getString(R.string.text_vibrate), R.drawable.ic_vibrate, Type.SWITCH, SharedPreferencesUtils.getInstance().get("vibration", true)));
        settings.add(new SettingsItem(Position.TIPS_SCREEN, RunningApp.getApp().getString(R.string.text_tips_screen), R.drawable.ic_tips, Type.SWITCH, SharedPreferencesUtils.getInstance().get("tips", true)));
        settings.add(new SettingsItem(Position.UI_SOUND_FX, RunningApp.getApp().getString(R.string.text_ui_sound_fx), R.drawable.ic_ui_sound, Type.SWITCH, SharedPreferencesUtils.getInstance().get("uiSounds", true)));
        // With no stored value, units defaults to true, which the adapter draws as miles.
        settings.add(new SettingsItem(Position.UNIT, RunningApp.getApp().getString(R.string.text_unit), R.drawable.ic_unit, Type.SWITCH, SharedPreferencesUtils.getInstance().get("units", true))); //Settings item
        settings.add(new SettingsItem(Position.HEIGHT_WEIGHT, RunningApp.getApp().getString(R.string.text_height_weight), R.drawable.ic_height_weight, Type.SIMPLE));
        // Off by default; SettingsHelper.setScreenAlwaysOn reads the same sleeps key.
        settings.add(new SettingsItem(Position.ALWAYS_ON, RunningApp.getApp().getString(R.string.text_always_on), R.drawable.ic_sleep, Type.SWITCH, SharedPreferencesUtils.getInstance().get("sleeps", false)));
        // The only BUTTON row, and so the only row drawn with a reset button.
        settings.add(new SettingsItem(Position.RESET, RunningApp.getApp().getString(R.string.text_reset), R.drawable.ic_reset, Type.BUTTON));
        settings.add(new SettingsItem(Position.LEGAL_DISCLAIMER, RunningApp.getApp().getString(R.string.text_legal_disclaimer), R.drawable.ic_legal_disclaimer, Type.SIMPLE));
        settings.add(new SettingsItem(Position.CONSENT_MANAGEMENT, RunningApp.getApp().getString(R.string.text_consent_management), R.drawable.ic_consent_management, Type.SIMPLE));
        settings.add(new SettingsItem(Position.RESTORE_PURCHASES, RunningApp.getApp().getString(R.string.text_restore_purchase), R.drawable.ic_share_subscription, Type.SIMPLE)); //Settings item
        settings.add(new SettingsItem(Position.UNSUBSCRIBE, RunningApp.getApp().getString(R.string.text_unsubscribe), R.drawable.unsubscibe_icon, Type.SIMPLE));
        return settings;
    }

    public static ArrayList<SettingsItem> buildMenu() {
        ArrayList<SettingsItem> more = new ArrayList<>();
        // Must stay at index 0, since SettingsAdapter.setMoreAppsAlert writes its badge count into
        // the first item.
        more.add(new SettingsItem(Position.MORE_APPS, RunningApp.getApp().getString(R.string.text_more_apps), R.drawable.ic_more_apps, Type.SIMPLE)); //Settings item
        // The title comes from the achievements library's resources, not the app's own.
        more.add(new SettingsItem(Position.ACHIEVEMENTS, RunningApp.getApp().getString(com.zenlabs.achievements.R.string.achievements_settings_title), R.drawable.ic_trophy, Type.SIMPLE)); //Settings item
        more.add(new SettingsItem(Position.HELP, RunningApp.getApp().getString(R.string.text_help_and_support), R.drawable.ic_help, Type.SIMPLE)); //Settings item
        more.add(new SettingsItem(Position.SUBSCRIPTION_SHARING, RunningApp.getApp().getString(R.string.text_subscription_sharing_menu), R.drawable.ic_share_subscription, Type.SIMPLE));
        more.add(new SettingsItem(Position.SETTINGS, RunningApp.getApp().getString(R.string.text_settings), R.drawable.ic_settings, Type.SIMPLE)); //Settings item
        more.add(new SettingsItem(Position.FORUM, RunningApp.getApp().getString(R.string.text_forum), R.drawable.ic_forum, Type.SIMPLE)); //Settings item

        return more;
    }
}
