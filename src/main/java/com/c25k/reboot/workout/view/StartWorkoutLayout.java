/*
 * Holds the views of the workout start item, taken once from its view binding so callers reach the
 * start button, background image, completed-workout stats, no-motion message and map through one
 * object. The constructor only copies each view reference from the binding into a final field;
 * nothing is inflated, shown, hidden or filled in here, so all text and visibility changes happen
 * in the calling code.
 */
package com.c25k.reboot.workout.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.c25k.reboot.databinding.ItemWorkoutStartBinding;
import com.c25k.reboot.view.CustomSoundButton;
import com.google.android.gms.maps.MapView;

public class StartWorkoutLayout {

    /**
     * Every field is final and set only in the constructor, so a holder stays tied to the one
     * binding it was built from; a new binding needs a new holder.
     */
    public final ConstraintLayout constraintLayoutCompletedWorkoutDetails;
    public final ImageView imgViewWorkoutBackground;
    public final View viewSeparator;
    public final CustomSoundButton btnStartWorkout;
    public final TextView txtViewCompletedOn;
    public final TextView txtViewCompletedCalories;
    public final TextView txtViewCompletedDistance;
    public final TextView txtViewCompletedTime;
    public final TextView txtViewCompletedSteps;
    public final TextView txtViewNoMotionDetected;
    public final ConstraintLayout completedWorkoutMapLayout;
    public final MapView completedWorkoutMapFragment;
    public final Group groupCompletedWorkoutCaloriesAndDistance;

    public StartWorkoutLayout(ItemWorkoutStartBinding binding) {
        this.constraintLayoutCompletedWorkoutDetails = binding.constraintLayoutCompletedWorkoutDetails;
        this.imgViewWorkoutBackground = binding.imgViewWorkoutBackground;
        // Assignment order does not matter here, since each line only copies one reference.
        this.groupCompletedWorkoutCaloriesAndDistance = binding.groupCompletedWorkoutCaloriesAndDistance;
        this.viewSeparator = binding.viewSeparator;
        this.btnStartWorkout = binding.btnStartWorkout;
        this.txtViewCompletedOn = binding.txtViewCompletedOn;
        this.txtViewCompletedCalories = binding.txtViewCompletedCalories;
        this.txtViewCompletedDistance = binding.txtViewCompletedDistance;
        this.txtViewCompletedTime = binding.txtViewCompletedTime;
        this.txtViewCompletedSteps = binding.txtViewCompletedSteps;
        this.txtViewNoMotionDetected = binding.txtViewNoMotionDetected;
        this.completedWorkoutMapLayout = binding.completedWorkoutMapLayout;
        this.completedWorkoutMapFragment = binding.completedWorkoutMapFragment;
    }
}
