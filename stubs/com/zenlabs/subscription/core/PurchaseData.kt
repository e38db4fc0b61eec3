// Stand-in for the maker's subscription library purchase record (com.zenlabs.subscription.core.PurchaseData);
// not the library itself.
package com.zenlabs.subscription.core

data class PurchaseData(
    val purchasedItemId: String,
    val appId: String,
    val purchasedItemToken: String? = null
)
