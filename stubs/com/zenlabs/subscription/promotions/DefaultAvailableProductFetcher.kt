// Stand-in for the maker's subscription library product source (com.zenlabs.subscription.promotions.DefaultAvailableProductFetcher);
// not the library itself.
package com.zenlabs.subscription.promotions

/** Serves the products it was given. */
class DefaultAvailableProductFetcher(private val products: List<SubsConfigData>) {

    fun fetchAvailableProducts(onResult: (List<SubsConfigData>) -> Unit) {
        onResult(products)
    }
}
