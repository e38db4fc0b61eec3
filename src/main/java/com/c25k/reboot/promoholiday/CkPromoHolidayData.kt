/*
 * Picks a config root key from the running app variant and throws for an unknown variant. It also
 * reports through a callback whether any product left after the user-rule filter has a promotion.
 */
package com.c25k.reboot.promoholiday

import com.c25k.reboot.subscription.SubscriptionUserRulesFilter
import com.c25k.reboot.utils.Utils
import com.zenlabs.subscription.SubscriptionManager

fun getConfigRootKey(): String {
    return when {
        Utils.isC25KApp() -> "c25k"
        Utils.isC10KApp() -> "c10k"
        Utils.is13KApp() -> "c13k"
        Utils.is26KApp() -> "c26k"
        else -> throw IllegalStateException("The app source is unknown!")
    }
}

fun isPromotionAvailable(hasPromotion: (Boolean) -> Unit) {
    SubscriptionManager.getAvailableProducts { subscription ->
        val userRulesPromotions = SubscriptionUserRulesFilter.filterWithUserRules(subscription)
            .map { it.promotion }
        // An empty product list reports false.
        hasPromotion(userRulesPromotions.any { it != null })
    }
}
