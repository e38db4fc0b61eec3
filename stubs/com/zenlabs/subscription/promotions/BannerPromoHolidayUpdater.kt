// Stand-in for the maker's subscription library holiday banner check (com.zenlabs.subscription.promotions.BannerPromoHolidayUpdater);
// not the library itself. The plain config holds no holiday promotion, so no banner is ever required.
package com.zenlabs.subscription.promotions

import android.app.Activity

class BannerPromoHolidayUpdater(private val activity: Activity) {

    /** The banner is never shown here, so it was never displayed. */
    fun alreadyDisplayed(): Boolean = false

    fun isBannerPromoHolidayRequired(onResult: (Boolean) -> Unit) {
        onResult(false)
    }
}
