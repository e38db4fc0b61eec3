/*
 * Applies a subscription unlock state to the main screen: ads are removed when the ads flag is
 * false, and music and stats unlock when their flags are true. Workouts refresh in every case.
 * Nothing is ever relocked, and every call is skipped when view is null.
 */
package com.c25k.reboot.home

import com.c25k.reboot.subscription.unlocking.SubscriptionUnlockState
import timber.log.Timber

class MainScreenPresenter(view: MainScreenView) : BasePresenter<MainScreenView>(view) {

    fun updateAppUnlockState(unlockState: SubscriptionUnlockState) {
        Timber.i("Updating state on Main Screen: $unlockState")
        if (!unlockState.ads) {
            view?.removeAds()
        }
        if (unlockState.music) {
            view?.unlockMusic()
        }
        if (unlockState.workoutStats) {
            view?.unlockStats()
        }
        view?.updateWorkouts()
    }
}
