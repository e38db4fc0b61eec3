/*
 * Two unlock paths: one after an in-app purchase, one after a subscription.
 */
package com.c25k.reboot.subscription.unlocking

interface ProductsUnlockingBehavior {
    fun unlockInAppFeatures()

    fun unlockSubscriptionFeatures()
}
