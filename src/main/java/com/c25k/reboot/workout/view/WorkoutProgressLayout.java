/*
 * Gathers the views of the workout progress item into final fields read once from its binding.
 * These are the background, workout type, progress bar, elapsed and remaining times with their
 * labels, pause/resume and end controls, and next and previous exercise arrows. The constructor
 * only copies references, so callers update the bar, the times and the button text through these
 * fields.
 */
package com.c25k.reboot.workout.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.c25k.reboot.databinding.ItemWorkoutProgressBinding;

public class WorkoutProgressLayout {

    /**
     * Several fields are renamed from their binding names, for example workoutBackground comes
     * from imgViewExerciseBackground, so match fields to the layout by the binding name.
     */
    public final ImageView workoutBackground;
    public final TextView workoutType;
    public final LinearLayout layoutProgressViewHelper;
    public final ProgressBar progressBarWorkout;
    public final ConstraintLayout workoutDetailsTimeLayout;
    public final TextView txtViewElapsed;
    public final TextView workoutElapsedTime;
    public final TextView txtViewRemain;
    public final TextView workoutRemainedTime;
    public final TextView workoutPauseResume;
    public final View viewSeparatorForWorkoutButtons;
    public final TextView workoutEnd;
    public final ImageView imgViewNextExercise;
    public final ImageView imgViewPreviousExercise;

    public WorkoutProgressLayout(ItemWorkoutProgressBinding itemWorkoutProgressBinding) {
        this.workoutBackground = itemWorkoutProgressBinding.imgViewExerciseBackground;
        this.workoutType = itemWorkoutProgressBinding.txtViewWorkoutType;
        this.layoutProgressViewHelper = itemWorkoutProgressBinding.layoutProgressViewHelper;
        this.progressBarWorkout = itemWorkoutProgressBinding.progressBarWorkout;
        // The details-time section has its own nested binding, so only its root view is kept here;
        // its inner views are not exposed by this holder.
        this.workoutDetailsTimeLayout = itemWorkoutProgressBinding.workoutDetailsTime.getRoot();
        this.txtViewElapsed = itemWorkoutProgressBinding.txtViewElapsed;
        this.workoutElapsedTime = itemWorkoutProgressBinding.txtViewElapsedTime;
        this.txtViewRemain = itemWorkoutProgressBinding.txtViewRemain;
        this.workoutRemainedTime = itemWorkoutProgressBinding.txtViewRemainedTime;
        this.workoutPauseResume = itemWorkoutProgressBinding.txtViewWorkoutPauseResume;
        this.viewSeparatorForWorkoutButtons = itemWorkoutProgressBinding.viewSeparatorForWorkoutButtons;
        this.workoutEnd = itemWorkoutProgressBinding.txtViewWorkoutEnd;
        this.imgViewNextExercise = itemWorkoutProgressBinding.imgViewNextExercise;
        this.imgViewPreviousExercise = itemWorkoutProgressBinding.imgViewPreviousExercise;
    }
}
