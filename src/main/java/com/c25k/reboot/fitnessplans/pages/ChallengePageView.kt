/*
 * Shows a challenge page in which an app-screens image slides left, five challenge tiles fade in
 * and, for users without a subscription, a see-more button, subscription offer items and footer
 * links appear. onCreate inflates the binding, wires clicks, hides content, sizes the tiles and
 * loads images before calling super.onCreate(). The play path runs one animator set for the slide
 * and tile fades. Tapping see-more or scrolling once the button has started fading in starts a
 * second pair of sets that fade in the subscription background, the offer items and the footer.
 * Tile clicks go to actionClickListener and subscription or footer clicks go to
 * subscriptionClickListener; while either listener is null, its clicks do nothing.
 */
package com.c25k.reboot.fitnessplans.pages

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.c25k.reboot.R
import com.c25k.reboot.databinding.PageViewChallengeBinding
import com.c25k.reboot.fitnessplans.SubscriptionPageView
import com.c25k.reboot.fitnessplans.interactors.SubscriptionClickListener
import com.zenlabs.subscription.promotions.SubsConfigData

class ChallengePageView(context: Context, attributeSet: AttributeSet) :
    SubscriptionPageView(context, attributeSet) {
    /**
     * Assigned in onCreate; as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PageViewChallengeBinding

    /**
     * Becomes true only when the see-more fade starts and is never reset here. isSeeMoreAvailable
     * also checks the button's visibility, so a scroll triggers the subscription animation only
     * after the button has begun appearing and before it is dismissed.
     */
    private var seeMoreAvailable = false
    /**
     * The five tile fades share this duration and the start delay below, so they appear together.
     */
    private val textAnimationDuration = 3500L
    private val textAnimationStartDelay = 500L

    var actionClickListener: ActionClickListener? = null
    var subscriptionClickListener: SubscriptionClickListener? = null

    override fun onCreate() {
        // attachToParent is true, so the inflated layout becomes a child of this view.
        binding = PageViewChallengeBinding.inflate(LayoutInflater.from(context), this, true)
        initClickListeners()
        setupInitialVisibility()
        setupButtonsSize()
        loadImages()
        // Runs after the binding, listeners and hidden state are in place.
        super.onCreate()
    }

    override fun setupFirstSubscriptionItem(data: SubsConfigData) {
        with(binding) {
            layoutFirstSubscriptionItem.root.setOnClickListener {
                // Passes the item's data.position to the three-month callback. The second item
                // uses the twelve-month callback instead.
                subscriptionClickListener?.onThreeMonthsSubscriptionClicked(data.position)
            }
            layoutFirstSubscriptionItem.setItem(data, Color.BLACK)
        }
    }

    override fun setupSecondsSubscriptionItem(data: SubsConfigData) {
        with(binding) {
            layoutSecondSubscriptionItem.root.setOnClickListener {
                subscriptionClickListener?.on12MonthsSubscriptionClicked(data.position)
            }
            layoutSecondSubscriptionItem.setItem(data, Color.BLACK)
        }
    }

    override fun loadPlayAnimationState() {
        with(binding) {
            // setupStaticState first shows the tiles and subscription views.
            // setupPlayAnimationState then calls setupInitialVisibility to hide them again before
            // fading them in.
            setupStaticState()

            if (hasSubscription()) {
                setupPlayAnimationState()
            } else {
                // Both item-height observers receive the same setupPlayAnimationState callback, so
                // the animation starts from these observers rather than immediately.
                observeFirstSubscriptionItemHeight(this.layoutFirstSubscriptionItem.root,
                    this.viewSubscriptionBackground,
                    ::setupPlayAnimationState
                )
                observeSecondSubscriptionItemHeight(this.layoutSecondSubscriptionItem.root,
                    this.viewSubscriptionBackground,
                    ::setupPlayAnimationState
                )
            }
        }
    }

    override fun loadStaticState() {
        with(binding) {
            // Starts the leftward slide with a zero-duration request, so the image is placed at
            // its end offset instead of being animated there.
            ivAppScreens.getTranslateXAnimation(duration = 0).start()

            setupStaticState()

            if (hasSubscription()) {
                bgView.elevation = 0f
            } else {
                // Revealing the items layout and lowering the elevation wait for the item-height
                // observers, just as the play path does.
                observeFirstSubscriptionItemHeight(this.layoutFirstSubscriptionItem.root,
                    this.viewSubscriptionBackground
                ) {
                    subscriptionItemsLayout.visible()
                    bgView.elevation = 0f
                }
                observeSecondSubscriptionItemHeight(this.layoutSecondSubscriptionItem.root,
                    this.viewSubscriptionBackground
                ) {
                    subscriptionItemsLayout.visible()
                    bgView.elevation = 0f
                }
            }
        }
    }

    override fun onScrolled() {
        // Scrolling acts like tapping see-more, but only while isSeeMoreAvailable holds.
        if (isSeeMoreAvailable()) {
            onSeeMoreClicked()
        }
    }

    override fun loadImages() {
        // Loads six images: the app screens plus the five tiles. clearImages releases the same six
        // views.
        super.loadImages()
        with(binding) {
            loadImage(R.drawable.page_challenge, ivAppScreens)
            loadImage(R.drawable.page_challenge_100_pushups, iv100Pushups)
            loadImage(R.drawable.page_challenge_20_pullups, iv20Pullups)
            loadImage(R.drawable.page_challenge_200_situps, iv200Situps)
            loadImage(R.drawable.page_challenge_200_squats, iv200Squats)
            loadImage(R.drawable.page_challenge_7_minutes, iv7Minutes)
        }
    }

    override fun clearImages() {
        super.clearImages()
        with(binding) {
            clearImage(ivAppScreens)
            clearImage(iv100Pushups)
            clearImage(iv20Pullups)
            clearImage(iv200Situps)
            clearImage(iv200Squats)
            clearImage(iv7Minutes)
        }
    }

    private fun setupPlayAnimationState() {
        setupInitialVisibility()
        with(binding) {
            bgView.elevation = 0f
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(getAnimators())
            animatorSet.start()
            // Only the container is made visible. The offer items inside were set INVISIBLE by
            // setupInitialVisibility and stay so until the see-more fade.
            subscriptionItemsLayout.visible()
        }
    }

    private fun setupStaticState() {
        with(binding) {
            applyVisibility(
                View.VISIBLE,
                iv100Pushups,
                iv20Pullups,
                iv200Situps,
                iv200Squats,
                iv7Minutes
            )
            // Subscribed users get only the tiles, without the subscription background, items or
            // footer.
            if (hasSubscription()) return

            viewSubscriptionBackground.visible()
            if (isFirstSubscriptionItemEnabled()) {
                this.layoutFirstSubscriptionItem.root.visible()
            }
            if (isSecondSubscriptionItemEnabled()) {
                this.layoutSecondSubscriptionItem.root.visible()
            }
            showBottomActions()
        }
    }

    private fun getAnimators(): List<Animator> {
        val result = mutableListOf<Animator>()
        with(binding) {
            result.add(ivAppScreens.getTranslateXAnimation())
            // The see-more fade is added only without a subscription, so for subscribers
            // seeMoreAvailable never becomes true.
            if (!hasSubscription()) {
                result.add(
                    btnSeeMore.getFadeInAnimator(delay = 1600).apply {
                        // doOnStart fires when the delayed animator actually begins, not when the
                        // set is started.
                        doOnStart { seeMoreAvailable = true }
                    }
                )
            }
            result.add(
                iv100Pushups.getFadeInAnimator(
                    delay = textAnimationStartDelay,
                    duration = textAnimationDuration
                )
            )
            result.add(
                iv200Situps.getFadeInAnimator(
                    delay = textAnimationStartDelay,
                    duration = textAnimationDuration
                )
            )
            result.add(
                iv7Minutes.getFadeInAnimator(
                    delay = textAnimationStartDelay,
                    duration = textAnimationDuration
                )
            )
            result.add(
                iv200Squats.getFadeInAnimator(
                    delay = textAnimationStartDelay,
                    duration = textAnimationDuration
                )
            )
            result.add(
                iv20Pullups.getFadeInAnimator(
                    delay = textAnimationStartDelay,
                    duration = textAnimationDuration
                )
            )
        }
        return result
    }

    private fun initClickListeners() {
        // Each lambda reads its listener field at click time, so listeners assigned after onCreate
        // still receive clicks.
        with(binding) {
            iv100Pushups.setOnClickListener {
                actionClickListener?.on100PushupsClicked()
            }
            iv20Pullups.setOnClickListener {
                actionClickListener?.on20PullupsClicked()
            }
            iv200Situps.setOnClickListener {
                actionClickListener?.on200SitupsClicked()
            }
            iv200Squats.setOnClickListener {
                actionClickListener?.on200SquatsClicked()
            }
            iv7Minutes.setOnClickListener {
                actionClickListener?.on7MinuteClicked()
            }

            btnSeeMore.setOnClickListener {
                // The button and onScrolled share this path.
                onSeeMoreClicked()
            }

            tvPrivacyPolicy.setOnClickListener {
                subscriptionClickListener?.onPrivacyPolicyClicked()
            }
            tvTermsOfServices.setOnClickListener {
                subscriptionClickListener?.onTermsOfServiceClicked()
            }
            tvRestorePurchases.setOnClickListener {
                subscriptionClickListener?.onRestorePurchasesClicked()
            }
        }
    }

    private fun setupInitialVisibility() {
        with(binding) {
            // Raised to 10 here and lowered to 0 by the play and static paths.
            bgView.elevation = 10f
            applyVisibilityToImages(View.GONE)
            applyVisibility(
                View.GONE,
                viewSubscriptionBackground,
                groupBottomActions,
                tvFooter,
                btnSeeMore
            )
            // INVISIBLE keeps these views' layout space, while the GONE views above take none.
            subscriptionItemsLayout.invisible()
            if (isFirstSubscriptionItemEnabled()) {
                this.layoutFirstSubscriptionItem.root.invisible()
            }
            if (isSecondSubscriptionItemEnabled()) {
                this.layoutSecondSubscriptionItem.root.invisible()
            }
        }
    }

    private fun onSeeMoreClicked() {
        // Hiding the button makes isSeeMoreAvailable false, so later scrolls do not restart the
        // animation.
        binding.btnSeeMore.visibility = View.GONE
        startSubscriptionAnimation()
    }

    private fun setupButtonsSize() {
        // The tile size is 11% of this page's height. For example, a height of 1000 px gives
        // square 110 px tiles. Because the size is read during onCreate, it depends on the height
        // at that moment.
        val btnSize = (this.height * 0.11).toInt()
        binding.iv100Pushups.setupSize(btnSize)
        binding.iv20Pullups.setupSize(btnSize)
        binding.iv200Situps.setupSize(btnSize)
        binding.iv200Squats.setupSize(btnSize)
        binding.iv7Minutes.setupSize(btnSize)
    }

    /**
     * Gives the view equal width and height by editing its existing layoutParams in place.
     */
    private fun View.setupSize(size: Int) {
        this.layoutParams.height = size
        this.layoutParams.width = size
    }

    private fun PageViewChallengeBinding.applyVisibilityToImages(visibility: Int) {
        this.run {
            // Covers the app-screens image as well as the five tiles.
            applyVisibility(visibility, ivAppScreens)
            applyVisibility(visibility, iv100Pushups)
            applyVisibility(visibility, iv200Situps)
            applyVisibility(visibility, iv7Minutes)
            applyVisibility(visibility, iv200Squats)
            applyVisibility(visibility, iv20Pullups)
        }
    }

    private fun View.getTranslateXAnimation(
        duration: Long = 2000, // 2 sec
        onEnd: (() -> Unit)? = null
    ): ObjectAnimator {
        // The distance comes from the page width, not the image width. For example, a 1080 px page
        // gives a target translationX of -756.
        val toPos = this@ChallengePageView.width * 0.7f
        return ObjectAnimator.ofFloat(this, "translationX", 0 - toPos).apply {
            interpolator = LinearInterpolator()
            // The requested duration passes through applyAnimationSpeedUp before being used.
            this.duration = applyAnimationSpeedUp(duration)
            doOnStart {
                // Makes a hidden image visible as it begins to move.
                visibility = View.VISIBLE
            }
            doOnEnd {
                onEnd?.invoke()
            }
        }
    }

    private fun startSubscriptionAnimation() {
        // The two sets are started back to back and run concurrently. The subscription views and
        // the footer share the same 3000 delay, so they appear together.
        var animatorSet = AnimatorSet()
        animatorSet.playTogether(getSubscriptionAnimators())
        animatorSet.start()

        animatorSet = AnimatorSet()
        animatorSet.playTogether(binding.getBottomActionsAnimation())
        animatorSet.start()
    }

    private fun getSubscriptionAnimators(): List<Animator> {
        with(binding) {
            val result = mutableListOf<Animator>()
            result.add(viewSubscriptionBackground.getFadeInAnimator(duration = 2000))
            // For subscribers only the background fades in.
            if (hasSubscription()) return result
            if (isFirstSubscriptionItemEnabled()) {
                // The delay of 3000 lets the background fade, which lasts 2000, play before the
                // offer items start appearing.
                result.add(layoutFirstSubscriptionItem.root.getFadeInAnimator(delay = 3000))
            }
            if (isSecondSubscriptionItemEnabled()) {
                result.add(layoutSecondSubscriptionItem.root.getFadeInAnimator(delay = 3000))
            }
            return result
        }
    }

    private fun PageViewChallengeBinding.showBottomActions() {
        dividerRestorePurchasePrivacyPolicy.visible()
        dividerPrivacyPolicyTermsOfService.visible()
        tvTermsOfServices.visible()
        tvRestorePurchases.visible()
        tvPrivacyPolicy.visible()
        tvFooter.visible()
    }

    private fun PageViewChallengeBinding.getBottomActionsAnimation(): List<Animator> {
        // Fades the two dividers, the three link texts and the footer text with one shared delay.
        return getFadeInAnimators(
            delay = 3000,
            views = arrayOf(
                dividerRestorePurchasePrivacyPolicy, dividerPrivacyPolicyTermsOfService,
                tvTermsOfServices, tvRestorePurchases, tvPrivacyPolicy, tvFooter
            )
        )
    }

    private fun isSeeMoreAvailable(): Boolean {
        // Requires both that the fade has started and that the button has not been hidden by
        // onSeeMoreClicked.
        return seeMoreAvailable && binding.btnSeeMore.visibility == View.VISIBLE
    }

    /**
     * Receives the five tile taps, one method per tile.
     */
    interface ActionClickListener {
        fun on100PushupsClicked()

        fun on200SitupsClicked()

        fun on200SquatsClicked()

        fun on20PullupsClicked()

        fun on7MinuteClicked()
    }
}
