package com.c25k.reboot.settings

import com.c25k.reboot.home.BasePresenter
import com.c25k.reboot.subscription.unlocking.SubscriptionUnlockState
import timber.log.Timber

class MenuScreenPresenter(view: MenuScreenView) : BasePresenter<MenuScreenView>(view) {

    fun updateAppUnlockState(unlockState: SubscriptionUnlockState) {
        Timber.i("Updating state on Menu Screen: $unlockState")
        // The buy item is only ever removed here, never shown again.
        if (!unlockState.menuBuyProductItem) {
            view?.removeBuyProductItem()
        }
    }
}
