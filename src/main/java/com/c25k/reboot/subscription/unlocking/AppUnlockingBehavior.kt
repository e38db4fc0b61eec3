/*
 * Applies purchase unlocks: each method reads the state from AppUnlockStateProvider, copies it
 * with fixed flags changed, logs it and passes it to updateState, so flags left out of the copy
 * keep their earlier values.
 */
package com.c25k.reboot.subscription.unlocking

import timber.log.Timber

object AppUnlockingBehavior : ProductsUnlockingBehavior {
    override fun unlockInAppFeatures() {
        val newState = AppUnlockStateProvider.provideState().copy(
            ads = false,
            workoutStats = true,
            heightAndWeight = true,
            workoutsUnlocked = true
        )
        Timber.i("Updating the In-app features: $newState")
        AppUnlockStateProvider.updateState(newState)
    }

    /**
     * A superset of the in-app unlock that also turns on music, achievement stats and the
     * unsubscribe option, and hides the buy-product menu item.
     */
    override fun unlockSubscriptionFeatures() {
        val newState = AppUnlockStateProvider.provideState().copy(
            ads = false,
            workoutStats = true,
            heightAndWeight = true,
            workoutsUnlocked = true,
            music = true,
            achievementsStats = true,
            menuBuyProductItem = false,
            settingsMenuUnsubscribeOption = true
        )
        Timber.i("Updating the Subscription features: $newState")
        AppUnlockStateProvider.updateState(newState)
    }
}
