package com.c25k.reboot.settings.faq

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/** Grows the view up to its full height and lets it wrap its content at the end. */
class ExpandAnimation(private val view: View, private val viewHeight: Int) :
    Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.layoutParams.height =
            when {
                // The final frame switches to WRAP_CONTENT rather than a fixed height.
                interpolatedTime == 1f -> {
                    // For example, viewHeight 200 at time 0.25 gives 50.
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
                else -> {
                    (viewHeight * interpolatedTime).toInt()
                }
            }
        view.requestLayout()
    }
}
