/*
 * Keeps the workout number and workout time text views of a details-time item, copied from its
 * binding in the constructor.
 */
package com.c25k.reboot.workout.view;

import android.widget.TextView;

import com.c25k.reboot.databinding.ItemWorkoutDetailsTimeBinding;

public class WorkoutDetailsTimeLayout {

    public final TextView txtWorkoutNumber;
    public final TextView txtWorkoutTime;

    public WorkoutDetailsTimeLayout(ItemWorkoutDetailsTimeBinding itemWorkoutDetailsTimeBinding) {
        // Field names shorten the binding's txtView prefix to txt.
        this.txtWorkoutNumber = itemWorkoutDetailsTimeBinding.txtViewWorkoutNumber;
        this.txtWorkoutTime = itemWorkoutDetailsTimeBinding.txtViewWorkoutTime;
    }
}
