package com.c25k.reboot.settings;

/**
 * The settings screen as its presenter sees it: which rows the unlock state hides.
 */
public interface SettingsMenuScreenView {

    void updateSettingMenuItems(boolean isCaloriesDistanceLocked, boolean isSubscriptionCanceled);
}
