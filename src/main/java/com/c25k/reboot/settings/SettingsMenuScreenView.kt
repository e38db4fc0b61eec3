package com.c25k.reboot.settings

interface SettingsMenuScreenView {
    fun updateSettingMenuItems(isCaloriesDistanceLocked: Boolean, isSubscriptionCanceled: Boolean)
}
