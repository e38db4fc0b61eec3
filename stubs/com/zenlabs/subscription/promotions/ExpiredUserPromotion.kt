// Stand-in for the maker's subscription library expired-user answer (com.zenlabs.subscription.promotions.ExpiredUserPromotion);
// not the library itself.
package com.zenlabs.subscription.promotions

data class ExpiredUserPromotion(
    val isExpired: Boolean,
    val expiredAt: Long,
    val promotionProducts: List<SubsConfigData>?
)
