package com.c25k.reboot.billing

import android.app.Activity
import android.content.Context
import com.c25k.reboot.sharesubscription.PurchaseData
import com.c25k.reboot.subscription.unlocking.AppUnlockStateProvider
import com.google.firebase.auth.FirebaseAuth
import com.zenlabs.subscription.SubscriptionManager
import timber.log.Timber

/**
 * Looks for a subscription shared through the signed-in account: the store restores the account's
 * purchases and each one is checked with Google Play through PurchaseUtil. Without a signed-in
 * account, an activity to restore from, or any purchase, no subscription is detected.
 */
class SubscriptionSharingManager {

    fun startVerification(context: Context, subscriptionDetectionListener: SubscriptionDetectionListener) {
        val uid = FirebaseAuth.getInstance().uid
        if (uid == null || context !is Activity) {
            Timber.i("Subscription sharing needs a signed-in account and an activity.")
            subscriptionDetectionListener.noSubscriptionDetected()
            return
        }
        SubscriptionManager.restoreSubs(context, uid) { restoredPurchases ->
            val purchases = restoredPurchases.map {
                PurchaseData(it.appId, it.purchasedItemId, it.purchasedItemToken)
            }
            if (purchases.isEmpty()) {
                subscriptionDetectionListener.noSubscriptionDetected()
            } else {
                verify(purchases, subscriptionDetectionListener)
            }
        }
    }

    private fun verify(purchases: List<PurchaseData>, subscriptionDetectionListener: SubscriptionDetectionListener) {
        PurchaseUtil.existValidPurchase(purchases, object : PurchaseUtil.SubscriptionDetectionListener {
            override fun validSubscriptionDetected(validSubscription: Boolean) {
                if (validSubscription) {
                    // The alert is for a subscription this app did not know about yet.
                    subscriptionDetectionListener.validSubscriptionDetected(!AppUnlockStateProvider.hasSubscription())
                } else {
                    subscriptionDetectionListener.noSubscriptionDetected()
                }
            }
        })
    }

    interface SubscriptionDetectionListener {
        fun noSubscriptionDetected()

        fun validSubscriptionDetected(showAlert: Boolean)
    }
}
