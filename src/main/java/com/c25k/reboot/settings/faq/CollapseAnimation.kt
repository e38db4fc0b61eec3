package com.c25k.reboot.settings.faq

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/** Shrinks the view from its full height down to zero and hides it at the end. */
class CollapseAnimation(private val view: View, private val viewHeight: Int) :
    Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        when {
            // The final frame hides the view instead of setting a height, so the height keeps its
            // last in-progress value.
            interpolatedTime == 1f -> {
                view.visibility = View.GONE
            }
            else -> {
                val layoutParams = view.layoutParams
                // For example, viewHeight 200 at time 0.25 gives 200 - 50 = 150.
                layoutParams.height =
                    viewHeight - (viewHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        }
    }
}
