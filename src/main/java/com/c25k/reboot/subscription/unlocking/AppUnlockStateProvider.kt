package com.c25k.reboot.subscription.unlocking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import timber.log.Timber

/**
 * Holds the app's current unlock state. It starts from the stored state (or a fresh one from the
 * grandfathering or current factory); every update is stored and posted to the observers.
 */
object AppUnlockStateProvider {

    @Volatile
    private var appUnlockState: SubscriptionUnlockState = DefaultAppUnlockStateFactory.create()

    private val appLockStateLiveData = MutableLiveData(appUnlockState)

    fun provideState(): SubscriptionUnlockState = appUnlockState

    /**
     * Callers may be off the main thread (billing and sharing callbacks), so the new state is
     * posted rather than set.
     */
    fun updateState(newState: SubscriptionUnlockState) {
        Timber.i("Updating app unlock state: $newState")
        appUnlockState = newState
        StorageUnlockStateProvider.update(newState)
        appLockStateLiveData.postValue(newState)
    }

    fun getAppLockStateLiveData(): LiveData<SubscriptionUnlockState> = appLockStateLiveData

    /**
     * True only when the subscription-only flags are as unlockSubscriptionFeatures sets them;
     * the in-app unlock and the default states leave them off.
     */
    fun hasSubscription(): Boolean = hasSubscription(appUnlockState)

    fun hasSubscription(state: SubscriptionUnlockState): Boolean =
        state.music && state.achievementsStats && !state.menuBuyProductItem && state.settingsMenuUnsubscribeOption
}
