/*
 * Shows a fitness-plan page with a background, a tappable icon and two screen images, built in
 * onCreate. onCreate inflates the layout, wires the icon's tap, hides the icon and both screens,
 * and loads all four images. The page then runs in one of two modes. loadPlayAnimationState pumps
 * the icon in and slides the two screens in from opposite sides, showing each screen as its slide
 * starts. loadStaticState just makes them visible. Since binding is lateinit, onCreate must run
 * before any other method that reads it.
 */
package com.c25k.reboot.fitnessplans.pages

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.c25k.reboot.R
import com.c25k.reboot.databinding.PageViewRunspaceBinding
import com.c25k.reboot.fitnessplans.BasePageView

class RunspacePageView(
    context: Context,
    attributeSet: AttributeSet
) : BasePageView(
    context,
    attributeSet
) {

    interface ActionClickListener {
        fun onRunspaceClicked()
    }

    private lateinit var binding: PageViewRunspaceBinding
    /**
     * Optional; when null, taps on the icon do nothing.
     */
    var actionClickListener: ActionClickListener? = null

    override fun onCreate() {
        super.onCreate()
        // Attaches to this view; every later call relies on binding being assigned here first.
        binding = PageViewRunspaceBinding.inflate(LayoutInflater.from(context), this, true)
        initClickListeners()
        // Hidden at first so the animated mode can reveal them as they move.
        setupInitialVisibility()
        loadImages()
    }

    /**
     * All animators start at once; any staggering comes from each animator's own start delay.
     */
    override fun loadPlayAnimationState() {
        val animators = AnimatorSet()
        animators.playTogether(getAnimators())
        animators.start()
    }

    override fun loadStaticState() {
        applyVisibility(
            View.VISIBLE,
            binding.ivRunspace,
            binding.ivScreen1,
            binding.ivScreen2
        )
    }

    private fun initClickListeners() {
        binding.ivRunspace.setOnClickListener { actionClickListener?.onRunspaceClicked() }
    }

    private fun setupInitialVisibility() {
        applyVisibility(
            View.GONE,
            binding.ivRunspace,
            binding.ivScreen1,
            binding.ivScreen2
        )
    }

    override fun loadImages() {
        super.loadImages()
        loadImage(
            R.drawable.page_runspace_background,
            binding.ivBackground,
            true
        )
        loadImage(R.drawable.runspace_icon, binding.ivRunspace)
        loadImage(R.drawable.page_runspace_screen_1, binding.ivScreen1)
        loadImage(R.drawable.page_runspace_screen_2, binding.ivScreen2)
    }

    override fun clearImages() {
        super.clearImages()
        clearImage(binding.ivBackground)
        clearImage(binding.ivRunspace)
        clearImage(binding.ivScreen1)
        clearImage(binding.ivScreen2)
    }

    private fun getAnimators(): List<Animator> {
        val animators = mutableListOf<Animator>()
        animators.addAll(binding.ivRunspace.getPumpInAnimators(300L, 100L, 200L, null))
        animators.add(getTranslateScreenAnimator(binding.ivScreen1))
        // Mirrors screen 1: screen 1 goes from -1000 to -150 px and screen 2 from +1000 to +150
        // px.
        animators.add(getTranslateScreenAnimator(binding.ivScreen2, startX = 1000f, stopX = 150f))
        return animators
    }

    private fun getTranslateScreenAnimator(
        imageView: View,
        startX: Float = -1000f,
        stopX: Float = -150f
    ): ObjectAnimator {
        // translationX is a pixel offset from the layout position, so the screens come to rest 150
        // px to either side of it.
        val animator = ObjectAnimator.ofFloat(imageView, "translationX", startX, stopX)
        // The 500 ms duration and 400 ms delay are base values passed through
        // applyAnimationSpeedUp.
        animator.duration = applyAnimationSpeedUp(500)
        animator.startDelay = applyAnimationSpeedUp(400)

        animator.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The screen starts GONE from setup, so it is shown only once its slide begins.
                imageView.visible()
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        return animator
    }
}
