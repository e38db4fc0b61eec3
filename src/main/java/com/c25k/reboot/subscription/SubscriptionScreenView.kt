/*
 * Lets the presenter close the subscription screen once a subscription appears.
 */
package com.c25k.reboot.subscription

interface SubscriptionScreenView {
    fun closeScreen()
}
