/*
 * Holds the eight feature flags. The first four override WorkoutUnlockState members, and the
 * defaults leave ads, achievement stats and the buy-product item on and everything else off.
 */
package com.c25k.reboot.subscription.unlocking

data class SubscriptionUnlockState(
    override val ads: Boolean = true,
    override val workoutStats: Boolean = false,
    override val heightAndWeight: Boolean = false,
    override val workoutsUnlocked: Boolean = false,
    val music: Boolean = false,
    val achievementsStats: Boolean = true,
    val menuBuyProductItem: Boolean = true,
    val settingsMenuUnsubscribeOption: Boolean = false,
) : WorkoutUnlockState()
