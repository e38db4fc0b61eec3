// Stand-in for the maker's subscription library entry point (com.zenlabs.subscription.SubscriptionManager);
// not the library itself. The store is not here: it always answers UNPAID. Products are offers read from
// the plain config (SubsConfigFetcher), so paywalls can show their buttons; buying never succeeds.
package com.zenlabs.subscription

import android.app.Activity
import android.util.Log
import com.zenlabs.subscription.billing.PurchaseListener
import com.zenlabs.subscription.core.PurchaseData
import com.zenlabs.subscription.promotions.ExpiredUserPromotion
import com.zenlabs.subscription.promotions.SubsConfigData

object SubscriptionManager {

    private const val TAG = "SubscriptionManager"

    private var config: SubscriptionConfig? = null

    /**
     * Purchases restoreSubs answers with. Nothing in the app or in this stand-in adds to it, so it stays
     * empty; only a test may fill it.
     */
    val purchases: MutableList<PurchaseData> = mutableListOf()

    internal fun setup(config: SubscriptionConfig) {
        this.config = config
    }

    /**
     * Answers the products of the config given by the SubscriptionInitializer, or an empty list before
     * it has run.
     */
    fun getAvailableProducts(onResult: (List<SubsConfigData>) -> Unit) {
        val fetcher = config?.availableProductFetcher
        if (fetcher == null) {
            onResult(emptyList())
        } else {
            fetcher.fetchAvailableProducts(onResult)
        }
    }

    fun restoreSubs(activity: Activity, uid: String?, onResult: (List<PurchaseData>) -> Unit) {
        Log.i(TAG, "restoreSubs: no store here, restored ${purchases.size} purchases")
        onResult(purchases.toList())
    }

    /**
     * Never succeeds: the store is not here, so the listener always gets onPurchaseError.
     */
    fun buySubscription(activity: Activity, item: SubscriptionItem, uid: String?, listener: PurchaseListener) {
        Log.i(TAG, "buySubscription ${item.productId}: no store here")
        listener.onPurchaseError(IllegalStateException("Billing is not available: ${item.productId} was not bought"))
    }

    /**
     * Calls back exactly once: the user is not expired, has no promotion products and no expiry date.
     */
    fun detectDisplayPromotionForExpiredUser(
        activity: Activity,
        uid: String?,
        forced: Boolean,
        onResult: (ExpiredUserPromotion) -> Unit
    ) {
        onResult(ExpiredUserPromotion(isExpired = false, expiredAt = 0L, promotionProducts = null))
    }
}
