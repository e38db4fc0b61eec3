package com.c25k.reboot.settings

import com.c25k.reboot.home.BasePresenter
import com.c25k.reboot.subscription.unlocking.SubscriptionUnlockState
import timber.log.Timber

class SettingsMenuScreenPresenter(view: SettingsMenuScreenView) :
    BasePresenter<SettingsMenuScreenView>(view) {

    fun updateAppUnlockState(unlockState: SubscriptionUnlockState) {
        Timber.i("Updating state on Settings Screen: $unlockState")
        // The height and weight row shows only while that feature is unlocked, and the unsubscribe
        // row only while the state offers it. The list is rebuilt every time, so rows come back.
        view?.updateSettingMenuItems(
            !unlockState.heightAndWeight,
            !unlockState.settingsMenuUnsubscribeOption
        )
    }
}
