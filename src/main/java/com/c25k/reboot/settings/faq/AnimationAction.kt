package com.c25k.reboot.settings.faq

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

/**
 * Opens and closes a FAQ answer by animating its height.
 */
object AnimationAction {
    private const val DURATION_MS = 300L

    /**
     * Measures the view at its full wrapped height for the parent's width, then grows it from
     * (almost) nothing to that height. ExpandAnimation switches it to WRAP_CONTENT at the end.
     */
    fun expand(view: View) {
        val parent = view.parent as? View
        val availableWidth = if (parent != null && parent.width > 0) {
            parent.width - parent.paddingLeft - parent.paddingRight
        } else {
            view.width
        }
        val widthSpec = if (availableWidth > 0) {
            View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = view.measuredHeight

        // A height of 1 rather than 0, so the view is laid out and the animation runs.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE

        val animation = ExpandAnimation(view, targetHeight)
        animation.duration = DURATION_MS
        view.startAnimation(animation)
    }

    /**
     * Shrinks the view from its current height to nothing; CollapseAnimation hides it at the end.
     */
    fun collapse(view: View) {
        val animation = CollapseAnimation(view, view.measuredHeight)
        animation.duration = DURATION_MS
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit

            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                // The hidden view gets its wrapped height back, so a row shown expanded again by
                // a later bind is not stuck at the last animated height.
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        })
        view.startAnimation(animation)
    }
}
