/*
 * Drives the two halves of the switch: a view-property fade for the description, and a
 * ValueAnimator that resizes the list of workouts by rewriting its layout height on every frame.
 * The list's running animator sits in one static field, so a new call can stop the previous run
 * before starting its own. The description's fade is stopped through its view's own animator
 * instead. Both animations last 300 ms.
 */
package com.c25k.reboot.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The home screen's switch between choosing a workout (description and list of workouts shown)
 * and running one (both folded away).
 */
public class WorkoutAnimationUtils {

    private static final long ANIMATION_DURATION_MILLIS = 300;

    /**
     * The list animation in flight, or null; its end listener clears this only while it is still
     * the current run.
     */
    private static ValueAnimator listOfWorkoutsAnimator;

    private WorkoutAnimationUtils() {
    }

    /**
     * Fades the workout description in (show) or out; once faded out it is GONE.
     */
    public static void setupFadeAnimationForDescriptionView(boolean show, ConstraintLayout descriptionView) {
        if (descriptionView == null) {
            return;
        }
        descriptionView.animate().cancel();
        if (show) {
            // A fade-in always starts from fully transparent, even when a fade-out stopped
            // halfway.
            descriptionView.setAlpha(0f);
            descriptionView.setVisibility(View.VISIBLE);
            // The listener is reset because a view's animator keeps it between animations; an old
            // fade-out's listener would otherwise hide the view at the end of this fade-in.
            descriptionView.animate()
                    .alpha(1f)
                    .setDuration(ANIMATION_DURATION_MILLIS)
                    .setListener(null);
        } else {
            descriptionView.animate()
                    .alpha(0f)
                    .setDuration(ANIMATION_DURATION_MILLIS)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // GONE rather than INVISIBLE, so the layout closes the space the
                            // description took.
                            descriptionView.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Grows the list of workouts back to height pixels (show) or folds it to 0.
     */
    public static void setupValueAnimationForListOfWorkouts(boolean show, int height, RecyclerView listOfWorkouts) {
        if (listOfWorkouts == null) {
            return;
        }
        // The listeners are removed before the cancel so the old run's end listener can neither
        // hide a list that is now growing nor clear the field.
        if (listOfWorkoutsAnimator != null) {
            listOfWorkoutsAnimator.removeAllListeners();
            listOfWorkoutsAnimator.cancel();
            listOfWorkoutsAnimator = null;
        }
        // Negative heights are the MATCH_PARENT or WRAP_CONTENT constants, so the measured height
        // is used then. For example, a fold stopped at 120 px and then reversed grows from 120 to
        // height.
        int startHeight = listOfWorkouts.getLayoutParams().height >= 0
                ? listOfWorkouts.getLayoutParams().height
                : listOfWorkouts.getMeasuredHeight();
        int endHeight = show ? height : 0;

        // The list is made visible before it grows; hiding waits until a fold has ended.
        if (show) {
            listOfWorkouts.setVisibility(View.VISIBLE);
        }
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(ANIMATION_DURATION_MILLIS);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = listOfWorkouts.getLayoutParams();
            // Writing the height back through setLayoutParams makes the view lay out again at the
            // new size.
            layoutParams.height = (int) animation.getAnimatedValue();
            listOfWorkouts.setLayoutParams(layoutParams);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listOfWorkoutsAnimator == animation) {
                    listOfWorkoutsAnimator = null;
                }
                if (!show) {
                    // INVISIBLE at height 0 keeps the list measured and hidden until the next
                    // show.
                    listOfWorkouts.setVisibility(View.INVISIBLE);
                }
            }
        });
        listOfWorkoutsAnimator = animator;
        animator.start();
    }
}
