/*
 * Builds the intro page and runs its two display states. onCreate inflates the layout, hides the
 * title, subtitle and image group, and loads the images. The pager then asks for either the play
 * animation or the static state. Both states work over the same nine screen views from getScreens.
 */
package com.c25k.reboot.fitnessplans.pages

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.c25k.reboot.R
import com.c25k.reboot.databinding.PageIntroBinding
import com.c25k.reboot.fitnessplans.BasePageView

/**
 * First page: the title zooms in, then the subtitle and the app screens fade in one after another.
 */
class IntroPageView(context: Context, attributeSet: AttributeSet) : BasePageView(context, attributeSet) {

    /**
     * Set only in onCreate; any member that reads it before then throws.
     */
    private lateinit var binding: PageIntroBinding

    override fun onCreate() {
        // The binding must exist before super.onCreate() marks the page as created.
        binding = PageIntroBinding.inflate(LayoutInflater.from(context), this, true)
        setupInitialVisibility()
        loadImages()
        super.onCreate()
    }

    private fun setupInitialVisibility() {
        // Everything the animation reveals starts hidden, so nothing shows before a state is
        // loaded.
        binding.groupImages.invisible()
        applyVisibility(View.INVISIBLE, binding.tvTitle, binding.tvSubtitle)
    }

    override fun loadImages() {
        super.loadImages()
        with(binding) {
            loadImage(R.drawable.intro_main_screen, ivMainScreen)
            loadImage(R.drawable.intro_screen_3, ivScreen3)
            loadImage(R.drawable.intro_screen_4, ivScreen4)
            loadImage(R.drawable.intro_screen_5, ivScreen5)
            loadImage(R.drawable.intro_screen_6, ivScreen6)
            loadImage(R.drawable.intro_screen_7, ivScreen7)
            loadImage(R.drawable.intro_screen_8, ivScreen8)
        }
    }

    override fun clearImages() {
        super.clearImages()
        with(binding) {
            clearImage(ivMainScreen)
            clearImage(ivScreen3)
            clearImage(ivScreen4)
            clearImage(ivScreen5)
            clearImage(ivScreen6)
            clearImage(ivScreen7)
            clearImage(ivScreen8)
        }
    }

    override fun loadPlayAnimationState() {
        with(binding) {
            // The screens start transparent, so showing their group does not flash them.
            getScreens().forEach { it.alpha = 0f }
            groupImages.visible()

            tvTitle.visible()
            // The subtitle's fade starts only in the zoom's completion callback, so it follows the
            // 800-long zoom rather than a fixed delay.
            tvTitle.startZoomInAnimation(duration = 800) {
                tvSubtitle.getFadeInAnimator(duration = 600).start()
            }

            // Delays grow by 150 per screen: 600 for the first, 750 for the second, up to 600 + 8
            // × 150 = 1800 for the ninth, and each fade lasts 600.
            val animators = ArrayList<Animator>()
            getScreens().forEachIndexed { index, screen ->
                animators.add(screen.getFadeInAnimator(delay = 600L + index * 150L, duration = 600))
            }
            AnimatorSet().apply {
                playTogether(animators)
                start()
            }
        }
    }

    /**
     * Sets alpha, visibility and title scale directly, so the page is complete without any
     * animator.
     */
    override fun loadStaticState() {
        with(binding) {
            groupImages.visible()
            getScreens().forEach {
                it.alpha = 1f
                it.visible()
            }
            tvTitle.scaleX = 1f
            tvTitle.scaleY = 1f
            applyVisibility(View.VISIBLE, tvTitle, tvSubtitle)
        }
    }

    /**
     * The list order is the fade-in order.
     */
    private fun getScreens(): List<View> = with(binding) {
        listOf(ivMainScreen, ivScreen1, ivScreen2, ivScreen3, ivScreen4, ivScreen5, ivScreen6, ivScreen7, ivScreen8)
    }
}
