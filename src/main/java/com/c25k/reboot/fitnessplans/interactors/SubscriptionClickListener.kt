package com.c25k.reboot.fitnessplans.interactors

/**
 * The offer index is the position of the product config behind the tapped button.
 */
interface SubscriptionClickListener {
    fun onPrivacyPolicyClicked()

    fun onTermsOfServiceClicked()

    fun on12MonthsSubscriptionClicked(offerIndex: Int)

    fun onThreeMonthsSubscriptionClicked(offerIndex: Int)

    fun onRestorePurchasesClicked()
}
