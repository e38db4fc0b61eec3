/*
 * One method that builds a new SubscriptionUnlockState for the app.
 */
package com.c25k.reboot.subscription.unlocking

interface AppUnlockStateFactory {
    fun create(): SubscriptionUnlockState
}
