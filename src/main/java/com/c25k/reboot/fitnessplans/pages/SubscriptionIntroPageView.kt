/*
 * Builds an intro page for subscription offers with two modes: a timed play mode that reveals the
 * page step by step, and a static mode that shows its end layout at once. onCreate inflates the
 * binding, hides almost every view and fills the weeks text. loadPlayAnimationState runs this
 * chain: background pan and title zoom, then the text fade-ins, then the offer items and bottom
 * links for users without a subscription. hasScrollControl holds page scrolling back until that
 * chain ends or static mode is loaded.
 */
package com.c25k.reboot.fitnessplans.pages

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import com.c25k.reboot.R
import com.c25k.reboot.database.DatabaseHelper
import com.c25k.reboot.databinding.PageViewIntroSubscriptionBinding
import com.c25k.reboot.fitnessplans.SubscriptionPageView
import com.c25k.reboot.fitnessplans.interactors.SubscriptionClickListener
import com.zenlabs.subscription.promotions.SubsConfigData
import androidx.core.text.HtmlCompat
import io.realm.Realm

class SubscriptionIntroPageView(context: Context, attributeSet: AttributeSet) :
    SubscriptionPageView(context, attributeSet) {

    /**
     * Assigned only in onCreate, so every other method here needs onCreate to have run first, or
     * the lateinit access throws.
     */
    private lateinit var binding: PageViewIntroSubscriptionBinding

    /**
     * Starts true and is only ever set to false, either when the last animation ends or in
     * loadStaticState; isScrollAvailable reports its negation.
     */
    private var hasScrollControl = true

    var actionClickListener: SubscriptionClickListener? = null

    /**
     * The static layout is applied first and then reset by setupPlayAnimationState. Without a
     * subscription, the animation waits for the height callbacks. Since each of the two callbacks
     * calls setupPlayAnimationState, the sequence starts again if both fire.
     */
    override fun loadPlayAnimationState() {
        setupStaticState()
        if (hasSubscription()) {
            setupPlayAnimationState()
        } else {
            observeFirstSubscriptionItemHeight(binding.layoutFirstSubscriptionItem.root,
                binding.viewSubscriptionBackground
            ) {
                setupPlayAnimationState()
            }
            observeSecondSubscriptionItemHeight(binding.layoutSecondSubscriptionItem.root,
                binding.viewSubscriptionBackground
            ) {
                setupPlayAnimationState()
            }
        }
    }

    override fun loadStaticState() {
        // Cleared before any layout work, so scrolling is reported as available straight away in
        // static mode.
        hasScrollControl = false
        setupStaticState()
        // Subscribed users get no offer items, so the background elevation is dropped at once.
        // Otherwise it is dropped only once an item's height callback fires.
        if (hasSubscription()) {
            binding.ivBackground.elevation = 0f
        } else {
            observeFirstSubscriptionItemHeight(binding.layoutFirstSubscriptionItem.root,
                binding.viewSubscriptionBackground
            ) {
                binding.subscriptionItemsLayout.visible()
                binding.ivBackground.elevation = 0f
            }
            observeSecondSubscriptionItemHeight(binding.layoutSecondSubscriptionItem.root,
                binding.viewSubscriptionBackground
            ) {
                binding.subscriptionItemsLayout.visible()
                binding.ivBackground.elevation = 0f
            }
        }
    }

    /**
     * Returns false while the play animation still holds control, and true once it ends or static
     * mode was loaded.
     */
    override fun isScrollAvailable(): Boolean {
        return !hasScrollControl
    }

    override fun onCreate() {
        binding = PageViewIntroSubscriptionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Returning true consumes every touch, so the user cannot drag the background scroller.
        // Its scrollX changes only through startTranslateBackgroundAnimation.
        binding.scrollViewBackground.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
        initClickListeners()
        setupInitialVisibility()
        setupTexts()
        // The super call comes last, after the binding and the hidden initial state are set up.
        super.onCreate()
    }

    /**
     * The click passes data.position as it is to the three-month callback; clicks do nothing while
     * actionClickListener is null.
     */
    override fun setupFirstSubscriptionItem(data: SubsConfigData) {
        val layout = binding.layoutFirstSubscriptionItem
        binding.layoutFirstSubscriptionItem.root.setOnClickListener {
            actionClickListener?.onThreeMonthsSubscriptionClicked(data.position)
        }
        layout.setItem(data)
    }

    /**
     * Same as the first item, but the click reports to the twelve-month callback.
     */
    override fun setupSecondsSubscriptionItem(data: SubsConfigData) {
        val layout = binding.layoutSecondSubscriptionItem
        binding.layoutSecondSubscriptionItem.root.setOnClickListener {
            actionClickListener?.on12MonthsSubscriptionClicked(data.position)
        }
        layout.setItem(data)
    }

    private fun initClickListeners() {
        binding.tvPrivacyPolicy.setOnClickListener {
            actionClickListener?.onPrivacyPolicyClicked()
        }
        binding.tvTermsOfServices.setOnClickListener {
            actionClickListener?.onTermsOfServiceClicked()
        }
        binding.tvRestorePurchases.setOnClickListener {
            actionClickListener?.onRestorePurchasesClicked()
        }
    }

    /**
     * Puts the page in its hidden start state: background raised to elevation 10, offer views
     * invisible so they keep their layout space, and title, texts and bottom links gone. The item
     * roots are hidden only when their item is enabled.
     */
    private fun setupInitialVisibility() {
        binding.ivBackground.elevation = 10f
        if (isFirstSubscriptionItemEnabled()) {
            binding.layoutFirstSubscriptionItem.root.invisible()
        }
        if (isSecondSubscriptionItemEnabled()) {
            binding.layoutSecondSubscriptionItem.root.invisible()
        }
        binding.subscriptionItemsLayout.invisible()
        binding.unsubscribedTextsGroup.invisible()
        binding.tvTitle.gone()
        binding.ratingImageView.gone()
        binding.subscribedTextsGroup.gone()
        binding.viewSubscriptionBackground.gone()
        binding.tvPrivacyPolicy.gone()
        binding.tvRestorePurchases.gone()
        binding.tvTermsOfServices.gone()
        binding.tvFooter.gone()
        binding.dividerRestorePurchasePrivacyPolicy.gone()
        binding.dividerPrivacyPolicyTermsOfService.gone()
    }

    /**
     * Subscribed users see their texts fade in one after another, and scrolling is released at the
     * end. Unsubscribed users see the label and text pairs in sequence, and when that ends the
     * offer animation begins.
     */
    private fun startTextAnimation() {
        if (hasSubscription()) {
            AnimatorSet().apply {
                playSequentially(getSubscribedTextAnimators())
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator) {

                    }

                    override fun onAnimationEnd(p0: Animator) {
                        hasScrollControl = false
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationStart(p0: Animator) {

                    }

                })
                start()
            }
        } else {
            AnimatorSet().apply {
                playSequentially(getUnsubscribedTextAnimators())
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator) {

                    }

                    override fun onAnimationEnd(p0: Animator) {
                        startSubscriptionAnimation()
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationStart(p0: Animator) {

                    }

                })
                start()
            }
        }
    }

    /**
     * Two sets start at the same moment. Only the first set, with the background and items,
     * releases scrolling when it ends. The bottom links fade in alongside it and do not affect
     * scroll control.
     */
    private fun startSubscriptionAnimation() {
        AnimatorSet().apply {
            playTogether(getSubscriptionAnimators())
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {
                    hasScrollControl = false
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationStart(p0: Animator) {

                }

            })
            start()
        }

        AnimatorSet().apply {
            val bottomActionsAnimations = getBottomActionsAnimation(binding)
            playTogether(bottomActionsAnimations)
            start()
        }
    }

    private fun getSubscribedTextAnimators(): List<Animator> {
        val animators = ArrayList<Animator>()

        with(binding) {
            animators.add(subscribedFirstText.getFadeInAnimator())
            animators.add(subscribedSecondText.getFadeInAnimator())
            animators.add(subscribedThirdText.getFadeInAnimator())
            animators.add(ratingImageView.getFadeInAnimator())
        }

        return animators
    }

    /**
     * Each pair of label and text fades in together as one step; the sequential player in
     * startTextAnimation then runs the steps in order. The rating step adds a 500 delay before its
     * fade.
     */
    private fun getUnsubscribedTextAnimators(): ArrayList<Animator> {
        val animators = ArrayList<Animator>()

        with(binding) {
            animators.add(AnimatorSet().apply { playTogether(getPairedFadeInAnimators(ivSecondLabel, tvSecondText)) })
            animators.add(AnimatorSet().apply { playTogether(getPairedFadeInAnimators(ivThirdLabel, tvThirdText)) })
            animators.add(AnimatorSet().apply { playTogether(getPairedFadeInAnimators(ivFourthLabel, tvFourthText)) })
            animators.add(
                AnimatorSet().apply {
                    playTogether(
                        ratingImageView.getFadeInAnimator(
                            delay = 500
                        )
                    )
                }
            )

        }

        return animators
    }

    private fun getPairedFadeInAnimators(icon: View, text: View): List<Animator> {
        return listOf(
            icon.getFadeInAnimator(),
            text.getFadeInAnimator()
        )
    }

    /**
     * The shared background fades in after a delay of 2000; each enabled item fades over 1500 at
     * the same time. When a subscription exists, only the background animator is returned.
     */
    private fun getSubscriptionAnimators(): List<Animator> {
        val animators = ArrayList<Animator>()

        val backgroundFadeInAnimator = binding.viewSubscriptionBackground.getFadeInAnimator(
            delay = 2000
        )

        if (hasSubscription()) {
            animators.add(
                backgroundFadeInAnimator
            )
            return animators
        }

        animators.add(
            backgroundFadeInAnimator
        )

        if (isFirstSubscriptionItemEnabled()) {
            animators.add(
                binding.layoutFirstSubscriptionItem.root.getFadeInAnimator(
                    duration = 1500
                )
            )
        }

        if (isSecondSubscriptionItemEnabled()) {
            animators.add(
                binding.layoutSecondSubscriptionItem.root.getFadeInAnimator(
                    duration = 1500
                )
            )
        }

        return animators
    }

    /**
     * Pans scrollX from 1.7 to 1.4 screen widths using integer math; for a width of 1080 that is
     * 1836 to 1512. A width of 1081 also gives 1836 (756 + 1081 = 1837 is wrong: 1081 * 70 / 100
     * truncates to 756, so 1837) to 1513. Linear timing, with the duration passed through
     * applyAnimationSpeedUp.
     */
    private fun startTranslateBackgroundAnimation(duration: Long = 7000) {
        val scrollView = binding.scrollViewBackground
        val screenWidth = scrollView.resources.displayMetrics.widthPixels
        val initialTranslateX = screenWidth * 70 / 100 + screenWidth
        val endTranslateX = screenWidth + screenWidth * 40 / 100
        ObjectAnimator.ofInt(scrollView, "scrollX", initialTranslateX, endTranslateX).apply {
            interpolator = LinearInterpolator()
            this.duration = applyAnimationSpeedUp(duration)
            start()
        }
    }

    /**
     * Makes the bottom links and their dividers visible at once; getBottomActionsAnimation fades
     * in the same six views.
     */
    private fun showBottomActions(binding: PageViewIntroSubscriptionBinding) {
        with(binding) {
            applyVisibility(
                View.VISIBLE,
                dividerRestorePurchasePrivacyPolicy,
                dividerPrivacyPolicyTermsOfService,
                tvTermsOfServices,
                tvRestorePurchases,
                tvPrivacyPolicy,
                tvFooter,
            )
        }
    }

    private fun getBottomActionsAnimation(binding: PageViewIntroSubscriptionBinding): List<Animator> {
        with(binding) {
            return getFadeInAnimators(
                duration = 1500,
                views = arrayOf(
                    dividerRestorePurchasePrivacyPolicy,
                    dividerPrivacyPolicyTermsOfService,
                    tvTermsOfServices,
                    tvRestorePurchases,
                    tvPrivacyPolicy,
                    tvFooter,
                ),
            )
        }
    }

    /**
     * Passes 0 as the pan duration for the static layout. Both text groups are reset first, and
     * then only the group that matches the subscription state is shown. The offer items, their
     * background and the bottom links appear only without a subscription.
     */
    private fun setupStaticState() {
        startTranslateBackgroundAnimation(0)
        binding.tvTitle.visible()
        binding.ratingImageView.visible()
        binding.unsubscribedTextsGroup.invisible()
        binding.subscribedTextsGroup.gone()
        if (hasSubscription()) {
            binding.subscribedTextsGroup.visible()
        } else {
            binding.unsubscribedTextsGroup.visible()
            binding.viewSubscriptionBackground.visible()
            if (isFirstSubscriptionItemEnabled()) {
                binding.layoutFirstSubscriptionItem.root.visible()
            }
            if (isSecondSubscriptionItemEnabled()) {
                binding.layoutSecondSubscriptionItem.root.visible()
            }
            showBottomActions(binding)
        }
    }

    /**
     * Calls setupInitialVisibility to undo the static layout, then starts the pan with the default
     * 7000. The chained text animation starts only after the title zoom completes.
     */
    private fun setupPlayAnimationState() {
        setupInitialVisibility()
        startTranslateBackgroundAnimation()
        binding.subscriptionItemsLayout.visible()
        binding.ivBackground.elevation = 0f
        binding.tvTitle.visible()
        binding.tvTitle.startZoomInAnimation {
            startTextAnimation()
        }
    }

    /**
     * Reads the week count from the default Realm instance, which use closes afterwards. The count
     * is put into the label string, which is then parsed as HTML in legacy mode.
     */
    private fun setupTexts() {
        val label2 =
            Realm.getDefaultInstance().use { DatabaseHelper.getNumberOfWeeks(it) }
                .let { context.getString(R.string.subscription_screen_label_2, it.toString()) }
                .let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        binding.tvSecondText.text = label2
    }
}
