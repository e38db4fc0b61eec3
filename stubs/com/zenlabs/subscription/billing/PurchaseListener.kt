// Stand-in for the maker's subscription library purchase callback (com.zenlabs.subscription.billing.PurchaseListener);
// not the library itself.
package com.zenlabs.subscription.billing

import com.zenlabs.subscription.core.PurchaseData

interface PurchaseListener {
    fun onPurchaseSuccessfully(purchaseData: PurchaseData)
    fun onPurchaseError(throwable: Throwable)
}
