/*
 * Base ConstraintLayout for pages that ties page lifecycle, one-shot animations and Glide image
 * loading together. onEnter loads images once until clearImages resets the flag.
 * loadAnimationState sends PLAY to the subclass's loadPlayAnimationState at most once, and
 * CONSUMED to loadStaticState. The animation helpers divide every delay and duration by
 * animationSpeedUp. The getters return animators that are not started, while startZoomInAnimation
 * starts its own set.
 */
package com.c25k.reboot.fitnessplans

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.c25k.reboot.fitnessplans.interactors.Animatable
import com.c25k.reboot.fitnessplans.interactors.ImageLoader
import com.c25k.reboot.fitnessplans.interactors.PageLifecycle
import com.c25k.reboot.fitnessplans.interactors.ScrollListener
import com.c25k.reboot.fitnessplans.interactors.Scrollable

import timber.log.Timber

/**
 * Base view for pages
 */
abstract class BasePageView (context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet), Scrollable, Animatable, PageLifecycle, ImageLoader {
    // Whether images on the screen is loaded
    var imagesLoaded: Boolean = false

    // Whether the screen has been created
    var created: Boolean = false

    // Whether the animation for current screen has been triggered
    protected var animationTriggered = false

    /**
     * Set in init, and every Glide call below first checks isImageLoaderInitialized.
     */
    private lateinit var imageLoaderRequestManager: RequestManager

    var scrollListener: ScrollListener? = null

    /**
     * Runs while the base class is being constructed, so the request manager exists before any
     * subclass code runs.
     */
    init {
        initImageLoaderRequestManager()
    }

    /**
     * The base page always reports that scrolling is available.
     */
    override fun isScrollAvailable(): Boolean {
        return true
    }

    /**
     * Only delegates to the Scrollable default.
     */
    override fun onScrolled() {
        super.onScrolled()
    }

    /**
     * Idempotent: the second and later calls return at once because created is never reset here.
     */
    override fun onCreate() {
        if (created) return
        Timber.i("On Create: ${this}")
        created = true
    }

    /**
     * Images load only when imagesLoaded is false. After clearImages, the next enter reloads them.
     */
    override fun onEnter() {
        Timber.i("On Enter page: $this")
        if (!imagesLoaded) {
            loadImages()
        }
    }

    /**
     * Leaving only logs. Images stay loaded until clearImages is called.
     */
    override fun onLeave() {
        Timber.i("On Leave page: $this")
    }

    override fun loadAnimationState(animationState: Animatable.AnimationState) {
        when (animationState) {
            Animatable.AnimationState.PLAY -> playAnimation()
            Animatable.AnimationState.CONSUMED -> loadStaticState()
        }
    }

    /**
     * Play the corresponding animation manually
     */
    private fun playAnimation() {
        // animationTriggered is never reset in this class, so a second PLAY does nothing and the
        // subclass hook runs once per page.
        if (animationTriggered) {
            // Animation is consumed
            Timber.i("Animation is consumed on: $this")
            return
        }
        animationTriggered = true
        Timber.i("Start playing animation for: $this")
        loadPlayAnimationState()
    }

    /**
     * Subclasses override this to load their own images. The flag set here is what onEnter checks.
     */
    override fun loadImages() {
        Timber.i("Load images")
        imagesLoaded = true
    }

    override fun clearImages() {
        Timber.i("Clear images")
        imagesLoaded = false
    }


    /**
     * Called at most once, from playAnimation. loadStaticState is called for every CONSUMED state.
     */
    abstract fun loadPlayAnimationState()
    abstract fun loadStaticState()

    /* Util methods */
    fun View.visible() {
        visibility = View.VISIBLE
    }

    fun View.gone() {
        visibility = View.GONE
    }

    fun View.invisible() {
        visibility = View.INVISIBLE
    }

    /**
     * Sets the same visibility value on each view. An empty vararg does nothing.
     */
    fun applyVisibility(visibility: Int, vararg views: View) {
        for (view in views) {
            view.visibility = visibility
        }
    }

    /**
     * Returns an animator for fade in animation
     */
    fun View.getFadeInAnimator(
        delay: Long = 0,
        duration: Long = 1000,
        onEnd: (() -> Unit)? = null
    ): ObjectAnimator {
        // Example: delay 300 and duration 1000 become 200 and 666 ms after applyAnimationSpeedUp.
        val animator = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f)
        animator.startDelay = applyAnimationSpeedUp(delay)
        animator.duration = applyAnimationSpeedUp(duration)
        // This listener runs onEnd when the fade finishes. The second listener makes the view
        // visible when the fade starts, after the delay, so a GONE view fades in from alpha 0.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {


            }

        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                visible()
            }

        })

        return animator
    }

    /**
     * Each view gets its own animator with the same timing, so onEnd runs once per view. The list
     * is not started; the caller must play it.
     */
    fun getFadeInAnimators(
        delay: Long = 0,
        duration: Long = 1000,
        onEnd: (() -> Unit)? = null,
        vararg views: View
    ): List<Animator> {
        val animators = ArrayList<Animator>()
        for (view in views) {
            animators.add(view.getFadeInAnimator(delay, duration, onEnd))
        }

        return animators
    }


    /**
     * Unlike the getters, this starts at once. It scales both axes linearly and leaves visibility
     * unchanged.
     */
    fun View.startZoomInAnimation(
        startX: Float = 0f, startY: Float = 0f,
        stopX: Float = 1f, stopY: Float = 1f,
        duration: Long = 1000, delay: Long = 0, onEnd: (() -> Unit)? = null
    ) {
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", startX, stopX)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", startY, stopY)

        val set = AnimatorSet()
        set.playTogether(scaleX, scaleY)
        set.interpolator = LinearInterpolator()
        set.duration = applyAnimationSpeedUp(duration)
        set.startDelay = applyAnimationSpeedUp(delay)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {


            }

        })

        set.start()

    }

    /**
     * With the defaults, the scale-in runs from 0 to 1.1 starting at 400 ms for 400 ms. The
     * scale-out runs from 1.2 to 1 starting at 666 ms (1000/1.5) for 333 ms. Only the X animators
     * carry listeners.
     */
    fun View.getPumpInAnimators(
        durationScaleIn: Long = 600L, delayScaleIn: Long = durationScaleIn, delayScaleOut: Long = 400L,
        onStart: (() -> Unit)? = null
    ): List<Animator> {
        val scaleXIn = ObjectAnimator.ofFloat(this, "scaleX", 0f, 1.1f)
        scaleXIn.startDelay = applyAnimationSpeedUp(delayScaleIn)
        scaleXIn.duration = applyAnimationSpeedUp(durationScaleIn)
        scaleXIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            // Makes the view visible when the scale-in begins, so it can start hidden.
            override fun onAnimationStart(animation: Animator) {
                visible()
            }

        })

        val scaleYIn = ObjectAnimator.ofFloat(this, "scaleY", 0f, 1.1f)
        scaleYIn.startDelay = applyAnimationSpeedUp(delayScaleIn)
        scaleYIn.duration = applyAnimationSpeedUp(durationScaleIn)

        val scaleXOut = ObjectAnimator.ofFloat(this, "scaleX", 1.2f, 1f)
        scaleXOut.duration = applyAnimationSpeedUp(500)
        scaleXOut.startDelay = applyAnimationSpeedUp(delayScaleIn + delayScaleOut)
        scaleXOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                // onStart fires when the scale-out phase begins, not at the start of the whole
                // animation.
                onStart?.invoke()
            }

        })

        val scaleYOut = ObjectAnimator.ofFloat(this, "scaleY", 1.2f, 1f)
        scaleYOut.duration = applyAnimationSpeedUp(500)
        scaleYOut.startDelay = applyAnimationSpeedUp(delayScaleIn + delayScaleOut)

        // Returned unstarted, so the caller must play them together, for example in an
        // AnimatorSet.
        return listOf(scaleXIn, scaleYIn, scaleXOut, scaleYOut)
    }

    /**
     * Load an image via resource id
     */
    fun loadImage(drawableId: Int, imageView: ImageView, centerCrop: Boolean = false) {
        // Skip loading on uninitialized image loader
        if (!isImageLoaderInitialized()) return

        // Both branches cross-fade. Only the first crops to fill the view.
        if (centerCrop) {
            imageLoaderRequestManager.load(drawableId).centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
        } else {
            imageLoaderRequestManager.load(drawableId).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
        }
    }

    fun clearImage(imageView: ImageView) {
        // Skip clearing on uninitialized image loader
        if (!isImageLoaderInitialized()) return
        // Clears the image through the same request manager used by loadImage.
        imageLoaderRequestManager.clear(imageView)
    }

    companion object {
        /**
         * Every delay and duration passed through applyAnimationSpeedUp is divided by this.
         */
        const val animationSpeedUp = 1.5F
    }

    protected fun applyAnimationSpeedUp(number: Number): Long {
        // The input is truncated to a Long, divided by 1.5, then truncated again. For example,
        // 1000 gives 666, 500 gives 333 and 0 gives 0.
        return (number.toLong() / animationSpeedUp).toLong()
    }

    private fun initImageLoaderRequestManager() {
        // Glide.with(View) binds requests to the lifecycle Glide finds for this view.
        imageLoaderRequestManager = Glide.with(this)
    }

    private fun isImageLoaderInitialized() = ::imageLoaderRequestManager.isInitialized

}
