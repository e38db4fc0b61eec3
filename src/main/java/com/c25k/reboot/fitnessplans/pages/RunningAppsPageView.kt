/*
 * Builds the running apps page. onCreate inflates the layout, wires the four icon taps to
 * actionClickListener, hides the six animated views, and loads the background and two screen
 * images. The play state builds one AnimatorSet that starts the icon pumps and the two screen
 * slides together, each with its own delay. The static state only makes the six views visible.
 */
package com.c25k.reboot.fitnessplans.pages

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.c25k.reboot.R
import com.c25k.reboot.databinding.PageViewRunningAppsBinding
import com.c25k.reboot.fitnessplans.BasePageView

/**
 * Page with the four running apps: their icons pump in one after another while two app screens
 * slide in from the sides. Tapping an icon reports that app.
 */
class RunningAppsPageView(context: Context, attributeSet: AttributeSet) : BasePageView(context, attributeSet) {

    /**
     * One callback per app icon, each called with no arguments on a tap.
     */
    interface ActionClickListener {
        fun onC25kClicked()

        fun onC10kClicked()

        fun onC13kClicked()

        fun onC26kClicked()
    }

    private lateinit var binding: PageViewRunningAppsBinding
    /**
     * Taps do nothing while this is null.
     */
    var actionClickListener: ActionClickListener? = null

    override fun onCreate() {
        super.onCreate()
        binding = PageViewRunningAppsBinding.inflate(LayoutInflater.from(context), this, true)
        initClickListeners()
        setupInitialVisibility()
        loadImages()
    }

    private fun initClickListeners() {
        with(binding) {
            ivC25k.setOnClickListener { actionClickListener?.onC25kClicked() }
            ivC10k.setOnClickListener { actionClickListener?.onC10kClicked() }
            ivC13k.setOnClickListener { actionClickListener?.onC13kClicked() }
            ivC26k.setOnClickListener { actionClickListener?.onC26kClicked() }
        }
    }

    private fun setupInitialVisibility() {
        // GONE rather than INVISIBLE, so these views take no layout space until a state shows
        // them.
        applyVisibility(View.GONE, *getAnimatedViews())
    }

    override fun loadImages() {
        super.loadImages()
        loadImage(R.drawable.page_running_apps_background, binding.ivBackground, true)
        loadImage(R.drawable.page_running_apps_screen_1, binding.ivScreen1)
        loadImage(R.drawable.page_running_apps_screen_2, binding.ivScreen2)
    }

    override fun clearImages() {
        super.clearImages()
        clearImage(binding.ivBackground)
        clearImage(binding.ivScreen1)
        clearImage(binding.ivScreen2)
    }

    override fun loadPlayAnimationState() {
        // Icon i gets a scale-in delay of 300 + i × 150, which gives 300, 450, 600 and 750 for the
        // four icons.
        val animators = ArrayList<Animator>()
        with(binding) {
            // Each icon starts 150 ms after the one before it.
            listOf(ivC25k, ivC10k, ivC13k, ivC26k).forEachIndexed { index, icon ->
                animators.addAll(icon.getPumpInAnimators(delayScaleIn = 300L + index * 150L))
            }
            // Screen one starts 1000 pixels to the left and screen two 1000 to the right; both end
            // at their laid-out place.
            animators.add(getTranslateScreenAnimator(ivScreen1, -1000f, 0f))
            animators.add(getTranslateScreenAnimator(ivScreen2, 1000f, 0f))
        }
        AnimatorSet().apply {
            playTogether(animators)
            start()
        }
    }

    override fun loadStaticState() {
        // Only visibility changes here; translation and scale keep whatever values the views
        // already hold.
        applyVisibility(View.VISIBLE, *getAnimatedViews())
    }

    private fun getAnimatedViews(): Array<View> = with(binding) {
        arrayOf(ivC25k, ivC10k, ivC13k, ivC26k, ivScreen1, ivScreen2)
    }

    private fun getTranslateScreenAnimator(view: View, startX: Float, stopX: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "translationX", startX, stopX).apply {
            // Both times go through applyAnimationSpeedUp, so the slide's real length and delay
            // depend on it.
            duration = applyAnimationSpeedUp(500)
            startDelay = applyAnimationSpeedUp(400)
            // The screen stays hidden through the start delay.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    view.visible()
                }
            })
        }
    }
}
