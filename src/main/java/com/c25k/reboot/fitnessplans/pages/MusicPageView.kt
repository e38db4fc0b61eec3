/*
 * Builds a page that inflates the music layout, hides its title, subtitle and two screen images,
 * then reveals them in one of two ways. loadPlayAnimationState slides each view up from below with
 * staggered delays while zooming the background. loadStaticState shows them all at once and
 * requests the background zoom with zero duration and delay. onCreate must run first, because
 * every other method reads the binding it sets. All delays and durations pass through
 * applyAnimationSpeedUp from the base class.
 */
package com.c25k.reboot.fitnessplans.pages

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.c25k.reboot.R
import com.c25k.reboot.databinding.PageMusicBinding
import com.c25k.reboot.fitnessplans.BasePageView

class MusicPageView(context: Context, attributeSet: AttributeSet) : BasePageView(context, attributeSet) {

    /**
     * Assigned only in onCreate; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PageMusicBinding

    override fun onCreate() {
        super.onCreate()
        binding = PageMusicBinding.inflate(LayoutInflater.from(context), this, true)
        // The views stay gone until an animator's start callback or loadStaticState makes them
        // visible.
        setupInitialVisibility()
        loadImages()
    }

    private fun setupInitialVisibility() {
        applyVisibility(
            View.GONE,
            binding.tvTitle, binding.tvSubtitle,
            binding.ivScreen1, binding.ivScreen2
        )
    }

    override fun loadImages() {
        super.loadImages()
        loadImage(R.drawable.page_music_background, binding.ivBackground, true)
        loadImage(R.drawable.page_music_screen_1, binding.ivScreen1)
        loadImage(R.drawable.page_music_screen_2, binding.ivScreen2)
    }

    override fun clearImages() {
        super.clearImages()
        clearImage(binding.ivBackground)
        clearImage(binding.ivScreen1)
        clearImage(binding.ivScreen2)
    }

    /**
     * Text and screen animators are merged so that loadPlayAnimationState can run all four in one
     * AnimatorSet.
     */
    private fun getAnimators(): List<Animator> = ArrayList<Animator>().apply {
        addAll(getTextAnimators())
        addAll(getTranslateScreenAnimators())
    }

    private fun getTextAnimators(): List<Animator> = ArrayList<Animator>().apply {
        add(getTranslateTextAnimator(binding.tvTitle, 100))
        add(getTranslateTextAnimator(binding.tvSubtitle, 200))
    }

    private fun getTranslateScreenAnimators(): List<Animator> = ArrayList<Animator>().apply {
        // Screen 2 starts before screen 1 and stops at translationY 600 rather than 800, so the
        // two images end vertically offset.
        add(getTranslateScreenAnimator(binding.ivScreen2, 300, 600f))
        add(getTranslateScreenAnimator(binding.ivScreen1, 400, 800f))
    }

    private fun getTranslateTextAnimator(view: View, delay: Long = 0): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "translationY", 1000f, 1f).apply {
            startDelay = applyAnimationSpeedUp(delay)
            duration = applyAnimationSpeedUp(300)

            // Setting visibility on start, not at creation, keeps the view hidden during its
            // startDelay instead of showing it at its layout position.
            doOnStart {
                view.visibility = View.VISIBLE
            }
        }
    }

    private fun getTranslateScreenAnimator(
        view: View,
        delay: Long = 0,
        stopPosition: Float,
        onEnd: (() -> Unit)? = null
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "translationY", 1000f, stopPosition).apply {
            startDelay = applyAnimationSpeedUp(delay)
            duration = applyAnimationSpeedUp(300)

            doOnStart {
                view.visibility = View.VISIBLE
            }

            doOnEnd {
                onEnd?.invoke()
            }
        }
    }

    private fun startBackgroundAnimation(
        duration: Long = 5000,
        delay: Long = 500
    ) {
        // Scales from 1 to 1.5 on both axes.
        binding.ivBackground.startZoomInAnimation(
            1f, 1f, 1.5f, 1.5f,
            duration, delay
        )
    }

    override fun loadPlayAnimationState() {
        AnimatorSet().apply {
            // playTogether starts every animator at once, so the staggering comes only from each
            // startDelay: 100 and 200 for the texts, then 300 and 400 for the screens.
            playTogether(getAnimators())
            start()
        }
        startBackgroundAnimation()
    }

    override fun loadStaticState() {
        startBackgroundAnimation(duration = 0, delay = 0)

        applyVisibility(
            View.VISIBLE,
            binding.tvTitle, binding.tvSubtitle,
            binding.ivScreen1, binding.ivScreen2
        )
    }
}
