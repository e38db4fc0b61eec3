// Stand-in for the maker's subscription library purchase record (com.zenlabs.subscription.core.PurchaseData);
// not the library itself.
package com.zenlabs.subscription.core

data class PurchaseData(
    val purchasedItemId: String,
    val appId: String,
    // The store's token for the purchase; SubscriptionSharingManager verifies shared purchases with it.
    val purchasedItemToken: String? = null
)
