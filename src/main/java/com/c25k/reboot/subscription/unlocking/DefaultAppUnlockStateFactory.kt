/*
 * Picks the unlock state: a complete stored state wins, otherwise a factory chosen by
 * GrandfatheringStateManager builds a fresh one.
 */
package com.c25k.reboot.subscription.unlocking

object DefaultAppUnlockStateFactory : AppUnlockStateFactory {

    override fun create(): SubscriptionUnlockState {
        return StorageUnlockStateProvider.provideCurrentState() ?: createAppLockStateFactory().create()
    }

    private fun createAppLockStateFactory(): AppUnlockStateFactory {
        return if (GrandfatheringStateManager.isActive()) GrandfatheringAppUnlockState else CurrentAppUnlockState
    }
}
