/*
 * Picks which product rule set to apply to the offer list, based on whether the user is stored as
 * expired.
 */
package com.c25k.reboot.subscription

import com.c25k.reboot.utils.SharedPreferencesUtils
import com.zenlabs.subscription.promotions.DefaultAvailableProductRules
import com.zenlabs.subscription.promotions.SubsConfigData

object SubscriptionUserRulesFilter {

    fun filterWithUserRules(list: List<SubsConfigData>): List<SubsConfigData> {
        // A missing key reads as false, so unknown users get the all-user rules.
        val isExpiredUser =
            SharedPreferencesUtils.getInstance()
                .get("subscription_user_expired", false)

        return if (isExpiredUser) {
            DefaultAvailableProductRules.applyUserExpiredRules(list)
        } else {
            DefaultAvailableProductRules.applyAllUserRules(list)
        }
    }
}
