package com.c25k.reboot.subscription

import com.c25k.reboot.home.BasePresenter
import com.c25k.reboot.subscription.unlocking.AppUnlockStateProvider
import com.c25k.reboot.subscription.unlocking.SubscriptionUnlockState
import timber.log.Timber

class SubscriptionScreenPresenter(view: SubscriptionScreenView) : BasePresenter<SubscriptionScreenView>(view) {

    fun updateAppUnlockState(unlockState: SubscriptionUnlockState) {
        Timber.i("Updating state on Subscription Screen: $unlockState")
        // Only a subscription closes the paywall; the view still decides whether it may close.
        if (AppUnlockStateProvider.hasSubscription(unlockState)) {
            view?.closeScreen()
        }
    }
}
