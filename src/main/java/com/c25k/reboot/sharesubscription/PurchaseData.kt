package com.c25k.reboot.sharesubscription

/**
 * A purchase shared through the user's account: the app it was bought in, the product and the
 * purchase token Google Play issued for it. Any field may be missing.
 */
data class PurchaseData(
    var appId: String? = null,
    var purchasedItemId: String? = null,
    var purchasedItemToken: String? = null
)
