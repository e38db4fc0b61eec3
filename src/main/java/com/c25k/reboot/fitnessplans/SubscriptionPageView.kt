/*
 * Loads the available subscription products when the page is created, filters them by user rules,
 * and passes items at positions 0 or 1 and at position 2 to subclass setup hooks. At the same time
 * it builds a list of height slots. Subclasses then attach one-shot layout listeners to the
 * rendered item views. Each measured height fills its slot, and the result stretches a background
 * view vertically once it passes a threshold. The observe methods return early until the product
 * callback has set the item flags, so observing only has an effect after that callback runs.
 */
package com.c25k.reboot.fitnessplans

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import com.c25k.reboot.R
import com.c25k.reboot.databinding.SubscriptionButtonBinding
import com.c25k.reboot.subscription.SubscriptionUserRulesFilter
import com.c25k.reboot.utils.Utils
import com.zenlabs.subscription.SubscriptionManager
import com.zenlabs.subscription.promotions.SubsConfigData
import timber.log.Timber

abstract class SubscriptionPageView(context: Context, attributeSet: AttributeSet): BasePageView(context, attributeSet) {

    /**
     * Set only inside the product callback and never reset to false; they gate the observe methods
     * below.
     */
    private var isFirstSubscriptionItem: Boolean = false
    private var isSecondSubscriptionItem: Boolean = false
    /**
     * Slots for the item heights and margins, where 0 means not yet measured; the whole list is
     * replaced by a copy on each loop pass.
     */
    protected var heights = emptyList<Height>()

    /**
     * Unregisters this listener from the given view's observer, so each layout listener fires its
     * result at most once.
     */
    protected fun ViewTreeObserver.OnGlobalLayoutListener.removeViewTreeObserver(victim: View) = victim.viewTreeObserver.removeOnGlobalLayoutListener(this)


    /**
     * The value is mutable so a layout listener can fill in a measured height in place.
     */
    data class Height(val key: HeightKey, var value: Int)
    enum class HeightKey {
        FIRST,
        SECOND,
        MARGIN
    }

    fun hasSubscription() = Utils.hasSubscription()

    override fun onCreate() {
        super.onCreate()

        // On an empty product list the callback returns at once, leaving the flags false and the
        // heights empty.
        SubscriptionManager.getAvailableProducts { availableProducts ->

            if (availableProducts.isEmpty()) return@getAvailableProducts

            val heightsMap: MutableList<Height> = mutableListOf()

            val userRules = SubscriptionUserRulesFilter.filterWithUserRules(availableProducts)
            for (subscriptionItem in userRules) {
                // The two checks are independent. An item at position 0 and another at position 1
                // each trigger the first setup and each add their own FIRST slot.
                if (subscriptionItem.isFirstSubscriptionItem()) {
                    isFirstSubscriptionItem = true
                    setupFirstSubscriptionItem(subscriptionItem)
                    setupSubscriptionItemHeight(heightsMap, HeightKey.FIRST)
                }

                if (subscriptionItem.isSecondSubscriptionItem()) {
                    isSecondSubscriptionItem = true
                    setupSecondsSubscriptionItem(subscriptionItem)
                    setupSubscriptionItemHeight(heightsMap, HeightKey.SECOND)
                }

                heights = heightsMap.toList()
            }
        }
    }

    abstract fun setupFirstSubscriptionItem(data: SubsConfigData)
    abstract fun setupSecondsSubscriptionItem(data: SubsConfigData)

    private fun SubsConfigData.isFirstSubscriptionItem() = position == 0 || position == 1
    private fun SubsConfigData.isSecondSubscriptionItem() = position == 2

    /**
     * Only views whose data field is non-null get text and become visible; views for null fields
     * are left in their existing state. The given color applies only to texts outside the button.
     */
    fun SubscriptionButtonBinding.setItem(data: SubsConfigData,
                                          colorForOutsideOfButtonTexts: Int = Color.WHITE) {
        data.topDescription?.let {
            topDescription.text = it
            topDescription.setTextColor(colorForOutsideOfButtonTexts)
            topDescription.visible()
        }
        data.bottomDescription?.let {
            bottomDescription.text = it
            bottomDescription.setTextColor(colorForOutsideOfButtonTexts)
            bottomDescription.visible()
        }
        data.buttonTopDescription?.let {
            buttonTopDescription.text = it
            buttonTopDescription.visible()
        }
        data.buttonMiddleDescription?.let {
            buttonMiddleDescription.text = it
            buttonMiddleDescription.visible()
        }
        data.buttonBottomDescription?.let {
            buttonBottomDescription.text = it
            buttonBottomDescription.visible()
        }
        // The promo text is shown only when both the promotion and its description are non-null.
        data.promotion?.let { promo ->
            promo.promoDescription?.let {
                promoDescription.text = it
                promoDescription.setTextColor(colorForOutsideOfButtonTexts)
                promoDescription.visible()
            }
        }
    }

    fun isSecondSubscriptionItemEnabled() = isSecondSubscriptionItem
    fun isFirstSubscriptionItemEnabled() = isFirstSubscriptionItem

    // Null while any item has not been measured yet
    protected fun calculateHeight() = if (heights.any { it.value == 0}) {
        null
    } else {
        // For example, FIRST 200, MARGIN 16, SECOND 180 and MARGIN 16 give a total of 412.
        var totalHeight = 0
        heights.forEach { height ->
            totalHeight += height.value
        }

        totalHeight
    }

    /**
     * Each item adds its own unmeasured slot followed by a margin slot; the dimension is truncated
     * to whole pixels.
     */
    protected fun setupSubscriptionItemHeight(heightsMap: MutableList<Height>, key: HeightKey) {
        heightsMap.add(Height(key, 0))
        heightsMap.add(Height(HeightKey.MARGIN, context.resources.getDimension(R.dimen.margin_between_subscription_buttons).toInt()))
    }

    protected fun observeSubscriptionItemHeight(view: View,
                                      key: HeightKey,
                                      onHeightCalculated: ((Int) -> Unit)?) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes before the view has a size are ignored, so the listener stays
                // registered until a real height arrives.
                if (view.height == 0) return
                // Fills only the first slot with this key; if no such slot exists, nothing is
                // stored.
                heights.firstOrNull {
                    it.key == key
                }?.value = view.height

                val totalHeight = calculateHeight()
                if (totalHeight != null) {
                    Timber.i("Subscription key $key height: ${view.height} - total height: $totalHeight")
                    onHeightCalculated?.invoke(totalHeight)
                    removeViewTreeObserver(view)
                } else {
                    onHeightCalculated?.invoke(view.height)
                    removeViewTreeObserver(view)
                }
            }
        })
    }

    companion object {
        /**
         * Height in pixels above which the background view is stretched.
         */
        const val bgSubscriptionViewThreshold = 350f
    }

    /**
     * Does nothing when no first item was set up; otherwise scales the background from the
     * measured height.
     */
    protected fun observeFirstSubscriptionItemHeight(subscriptionView: View, subscriptionBgView: View, onHeightCalculated: (() -> Unit)? = null) {
        if (!isFirstSubscriptionItemEnabled()) {
            return
        }
        observeSubscriptionItemHeight(subscriptionView, HeightKey.FIRST) {
            scaleSubscriptionBgView(subscriptionBgView, it, onHeightCalculated)
        }
    }

    protected fun observeSecondSubscriptionItemHeight(subscriptionView: View, subscriptionBgView: View, onHeightCalculated: (() -> Unit)? = null) {
        if (!isSecondSubscriptionItemEnabled()) {
            return
        }
        observeSubscriptionItemHeight(subscriptionView, HeightKey.SECOND) {
            scaleSubscriptionBgView(subscriptionBgView, it, onHeightCalculated)
        }
    }

    protected fun scaleSubscriptionBgView(subscriptionBgView: View, viewHeight: Int, onHeightCalculated: (() -> Unit)?) {
        val viewHeightFloat = viewHeight.toFloat()
        // A height of 300 leaves the scale untouched, while 412 gives a scaleY of 412 / 350 ≈
        // 1.18. The callback runs in both cases.
        if (viewHeightFloat <= bgSubscriptionViewThreshold) {
            onHeightCalculated?.invoke()
            return
        }
        val scaleFactor = viewHeightFloat / bgSubscriptionViewThreshold
        subscriptionBgView.scaleY = scaleFactor
        onHeightCalculated?.invoke()
    }
}
