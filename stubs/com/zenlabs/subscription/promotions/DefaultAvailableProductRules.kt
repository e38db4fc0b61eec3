// Stand-in for the maker's subscription library product rules (com.zenlabs.subscription.promotions.DefaultAvailableProductRules);
// not the library itself.
package com.zenlabs.subscription.promotions

object DefaultAvailableProductRules {

    private const val USER_TYPE_ALL = "all"
    private const val USER_TYPE_EXPIRED = "expired"

    /** The offers meant for every user: userType "all" or none. */
    fun applyAllUserRules(list: List<SubsConfigData>): List<SubsConfigData> =
        list.filter { it.userType == null || it.userType == USER_TYPE_ALL }

    /** The offers meant for expired users; when there are none, the offers for every user. */
    fun applyUserExpiredRules(list: List<SubsConfigData>): List<SubsConfigData> {
        val expiredOffers = list.filter { it.userType == USER_TYPE_EXPIRED }
        return if (expiredOffers.isEmpty()) applyAllUserRules(list) else expiredOffers
    }
}
