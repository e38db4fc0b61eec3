package com.c25k.reboot.home;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.workout.view.WorkoutProgressLayout;

/**
 * Functionalities Added:
 * 1. Animation for the workout buttons
 */
class WorkoutButtonsAnimationManager {

    /**
     * Shared by both width animators and the delayed label callback, so the new text and color
     * land as the widths finish. Changing it for one without the other puts them out of step.
     */
    private static final int ANIMATION_DURATION = 300;

    private interface AnimationListener {
        void onAnimationEnd();
    }

    /**
     * Start Expansion Animation
     */
    static void startExpandAnimation(Activity activity, WorkoutProgressLayout view) {

        int deviceWidth = getDeviceWidth(activity);
        // In the expanded state each button takes half the display. For example, a 1080 px wide
        // display gives each button 540 px.
        int widthWorkoutEnd = deviceWidth / 2;

        // This will be used for view alignment when the expand/collapse buttons viewz
        updateWorkoutEndButtonMargin((int) RunningApp.getApp()
                .getResources().getDimension(R.dimen.workout_buttons_separator_view_width), view.workoutEnd);

        view.viewSeparatorForWorkoutButtons.setVisibility(View.VISIBLE);
        // The label is cleared while the width changes and set again only in the delayed callback,
        // so no text is drawn in a button that is still resizing.
        view.workoutPauseResume.setText("");

        // This starts from 1 px, not 0. In a ConstraintLayout a width of 0 means match-constraint
        // and would stretch the view instead of hiding it.
        startAnimation(1, widthWorkoutEnd, view.workoutEnd);
        startAnimation(deviceWidth, widthWorkoutEnd, view.workoutPauseResume);

        view.imgViewNextExercise.setVisibility(View.GONE);
        view.imgViewPreviousExercise.setVisibility(View.GONE);

        // Add a delay when calling './setText()' & 'setBackgroundColor'
        // to handle screen the text shown into the inner button when inflated and set the width of the button
        setAnimationListener(() -> {
            view.workoutPauseResume.setBackgroundColor(RunningApp.getApp().getSkinData().getButtonDarkColor());
            view.workoutPauseResume.setText(RunningApp.getApp().getString(R.string.text_resume));
        });
    }

    /**
     * Start Collapse Animation
     */
    static void startCollapseAnimation(Activity activity, WorkoutProgressLayout view) {
        int deviceWidth = getDeviceWidth(activity);
        int widthWorkoutEnd = deviceWidth / 2;
        view.workoutPauseResume.setText("");
        startAnimation(widthWorkoutEnd, 1, view.workoutEnd);
        startAnimation(widthWorkoutEnd, deviceWidth, view.workoutPauseResume);

        view.imgViewNextExercise.setVisibility(View.VISIBLE);
        view.imgViewPreviousExercise.setVisibility(View.VISIBLE);
        // Add a delay when calling './setText()' & 'setBackgroundColor'
        // to handle screen the text shown into the inner button when inflated and set the width of the button
        setAnimationListener(() -> {
            view.viewSeparatorForWorkoutButtons.setVisibility(View.GONE);
            view.workoutPauseResume.setBackgroundColor(ContextCompat.getColor(RunningApp.getApp(), R.color.colorPink));
            view.workoutPauseResume.setText(RunningApp.getApp().getString(R.string.text_pause));
            // The start margin is removed only after the collapse ends, so the end button keeps
            // its separator offset while it shrinks.
            updateWorkoutEndButtonMargin(0, view.workoutEnd);
        });
    }

    /**
     * Update marginStart of workout stop button
     */
    private static void updateWorkoutEndButtonMargin(int margin, View workoutEnd){
        ConstraintLayout.LayoutParams workoutEndLayoutParams = (ConstraintLayout.LayoutParams) workoutEnd.getLayoutParams();
        workoutEndLayoutParams.setMarginStart(margin);
        workoutEnd.setLayoutParams(workoutEndLayoutParams);
    }

    /**
     * Listener When the animation is finished
     * @param animationListener INNER INTERFACE
     */
    private static void setAnimationListener(final AnimationListener animationListener) {
        // This is a plain timer, independent of the animators. It runs once, ANIMATION_DURATION ms
        // after the call, even if the widths are still changing, and nothing here removes it.
        new Handler().postDelayed(() -> {
            if (animationListener != null)
                animationListener.onAnimationEnd();
        }, ANIMATION_DURATION);
    }

    /**
     * General animation to increase or decrease the width of the workout buttons
     * @param startWidth actual width
     * @param endWidth final width
     * @param v The workout button
     */
    private static void startAnimation(final int startWidth, final int endWidth, final View v) {
        // Each frame truncates the value to int pixels. The cast below requires v to be a direct
        // child of a ConstraintLayout.
        ValueAnimator workoutEndVa = ValueAnimator.ofFloat(startWidth, endWidth);
        workoutEndVa.setDuration(ANIMATION_DURATION);
        workoutEndVa.setInterpolator(new AccelerateDecelerateInterpolator());
        workoutEndVa.addUpdateListener(valueAnimator -> {
            float currentAnimatedValue = (float) valueAnimator.getAnimatedValue();
            ConstraintLayout.LayoutParams workoutEndLayoutParams = (ConstraintLayout.LayoutParams) v.getLayoutParams();
            workoutEndLayoutParams.width = (int) currentAnimatedValue;
            v.setLayoutParams(workoutEndLayoutParams);
        });

        workoutEndVa.start();
    }

    /**
     * Get The current device width
     * @return int value in pixels
     */
    private static int getDeviceWidth(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // widthPixels is the whole display width, not the width of the parent layout.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }
}
