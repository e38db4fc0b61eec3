// Stand-in for the maker's subscription library product to buy (com.zenlabs.subscription.SubscriptionItem);
// not the library itself.
package com.zenlabs.subscription

data class SubscriptionItem(val productId: String, val offerTags: List<String>)
