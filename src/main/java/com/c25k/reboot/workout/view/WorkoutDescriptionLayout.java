/*
 * Exposes the duration and description text views of a workout description item, read once from
 * its binding.
 */
package com.c25k.reboot.workout.view;

import android.widget.TextView;

import com.c25k.reboot.databinding.ItemWorkoutDescriptionBinding;

public class WorkoutDescriptionLayout {

    public final TextView workoutDuration;
    public final TextView workoutDescription;

    public WorkoutDescriptionLayout(ItemWorkoutDescriptionBinding itemWorkoutDescriptionBinding) {
        // Field names drop the binding's txtView prefix.
        this.workoutDuration = itemWorkoutDescriptionBinding.txtViewWorkoutDuration;
        this.workoutDescription = itemWorkoutDescriptionBinding.txtViewWorkoutDescription;
    }
}
