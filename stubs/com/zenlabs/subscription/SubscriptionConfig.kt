// Stand-in for the maker's subscription library config (com.zenlabs.subscription.SubscriptionConfig);
// not the library itself.
package com.zenlabs.subscription

import com.zenlabs.subscription.promotions.DefaultAvailableProductFetcher

class SubscriptionConfig private constructor(
    val appId: String,
    val publisherConfig: PublisherConfig?,
    val availableProductFetcher: DefaultAvailableProductFetcher?
) {

    class Builder(private val appId: String) {
        private var publisherConfig: PublisherConfig? = null
        private var availableProductFetcher: DefaultAvailableProductFetcher? = null

        fun withSubscriptionSharing(publisherConfig: PublisherConfig): Builder {
            this.publisherConfig = publisherConfig
            return this
        }

        fun enableSubscriptionHolidayPromotions(availableProductFetcher: DefaultAvailableProductFetcher): Builder {
            this.availableProductFetcher = availableProductFetcher
            return this
        }

        fun build(): SubscriptionConfig = SubscriptionConfig(appId, publisherConfig, availableProductFetcher)
    }
}
