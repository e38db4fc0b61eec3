// Stand-in for the maker's subscription library product offer (com.zenlabs.subscription.promotions.SubsConfigData);
// not the library itself.
package com.zenlabs.subscription.promotions

/**
 * One product offer of the subscription config. Position 0 or 1 is the first paywall button, 2 the
 * second. userType is "all" (or missing) for every user, "expired" for users whose subscription ended.
 * activePeriods is carried along as given; this stand-in does not interpret it.
 */
data class SubsConfigData(
    val position: Int,
    val type: String? = null,
    val userType: String? = null,
    val offerTags: List<String> = emptyList(),
    val productId: String,
    val activePeriods: List<String> = emptyList(),
    val buttonTopDescription: String? = null,
    val topDescription: String? = null,
    val buttonMiddleDescription: String? = null,
    val bottomDescription: String? = null,
    val buttonBottomDescription: String? = null,
    val promotion: Promotion? = null
)

data class Promotion(val promoDescription: String? = null)
