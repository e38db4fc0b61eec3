/*
 * Builds the unlock state for grandfathered users, varying by which Utils app check matches. The
 * result is used only when no complete state is stored and GrandfatheringStateManager reports
 * active.
 */
package com.c25k.reboot.subscription.unlocking

import com.c25k.reboot.utils.Utils

object GrandfatheringAppUnlockState : AppUnlockStateFactory {
    override fun create(): SubscriptionUnlockState =
        when {
            // The isC10KApp branch keeps ads on and stats locked but unlocks workouts, the reverse
            // of the is13KApp and is26KApp branches, which drop ads and open stats but keep
            // workouts locked.
            Utils.isC10KApp() -> {
                SubscriptionUnlockState(
                    ads = true,
                    workoutStats = false,
                    heightAndWeight = false,
                    workoutsUnlocked = true
                )
            }
            Utils.is13KApp() -> {
                SubscriptionUnlockState(
                    ads = false,
                    workoutStats = true,
                    heightAndWeight = true,
                    workoutsUnlocked = false
                )
            }
            Utils.is26KApp() -> {
                SubscriptionUnlockState(
                    ads = false,
                    workoutStats = true,
                    heightAndWeight = true,
                    workoutsUnlocked = false
                )
            }
            else -> SubscriptionUnlockState(workoutsUnlocked = true)
        }
}
