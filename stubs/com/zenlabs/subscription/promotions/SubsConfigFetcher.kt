// Stand-in for the maker's subscription library remote config fetch (com.zenlabs.subscription.promotions.SubsConfigFetcher);
// not the library itself. It fetches nothing: it serves a plain built-in config with the app's two
// products (ids as in com.c25k.reboot.sharesubscription.SubscriptionManager). These are offers only;
// buying one still ends unpaid.
package com.zenlabs.subscription.promotions

import android.content.Context

object SubsConfigFetcher {

    private val ROOT_KEYS = listOf("c25k", "c10k", "c13k", "c26k")

    private const val OFFERS = """[
        {"position": 1, "type": "subscription", "userType": "all", "offerTags": [],
         "productId": "standard_unlock_zen3_months_14_99",
         "buttonTopDescription": "3 MONTHS", "buttonMiddleDescription": "${'$'}14.99",
         "buttonBottomDescription": "billed every 3 months"},
        {"position": 2, "type": "subscription", "userType": "all", "offerTags": [],
         "productId": "standard_unlock_zen_yearly_49_99",
         "buttonTopDescription": "12 MONTHS", "buttonMiddleDescription": "${'$'}49.99",
         "buttonBottomDescription": "billed yearly"}
    ]"""

    /** The plain config: the same offers under every app root key. */
    val config: String = ROOT_KEYS.joinToString(",", "{", "}") { "\"$it\": $OFFERS" }

    fun getSubsConfigData(
        context: Context,
        rootKey: String,
        parser: SubsConfigParser,
        onResult: (List<SubsConfigData>) -> Unit
    ) {
        onResult(parser.parse(rootKey, config))
    }
}
