/*
 * Keeps only the week and day of an exercise, so two wrappers are equal exactly when both values
 * match.
 */
package com.c25k.reboot.rateme

import com.c25k.reboot.database.models.Exercise

data class ExerciseEventWrapper(
    val week: Int,
    val day: Int
) {
    companion object {
        fun fromExercise(exercise: Exercise) = ExerciseEventWrapper(
            week = exercise.week,
            day = exercise.day
        )
    }
}
