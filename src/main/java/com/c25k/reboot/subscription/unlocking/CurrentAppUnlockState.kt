/*
 * Builds the unlock state used when grandfathering is not active. Whichever Utils app check
 * matches, the result is the same: ads off, workout stats and height and weight on, and other
 * fields at their SubscriptionUnlockState defaults.
 */
package com.c25k.reboot.subscription.unlocking

import com.c25k.reboot.utils.Utils

object CurrentAppUnlockState : AppUnlockStateFactory {
    override fun create(): SubscriptionUnlockState =
        when {
            Utils.isC10KApp() -> SubscriptionUnlockState(ads = false, workoutStats = true, heightAndWeight = true)
            Utils.is13KApp() -> SubscriptionUnlockState(ads = false, workoutStats = true, heightAndWeight = true)
            Utils.is26KApp() -> SubscriptionUnlockState(ads = false, workoutStats = true, heightAndWeight = true)
            else -> SubscriptionUnlockState(ads = false, workoutStats = true, heightAndWeight = true)
        }
}
