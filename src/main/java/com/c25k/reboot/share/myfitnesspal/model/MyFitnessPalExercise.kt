/*
 * One diary exercise entry: when, how long, energy and which exercise.
 */
package com.c25k.reboot.share.myfitnesspal.model

data class MyFitnessPalExercise(
    val type: String,
    val date: String,
    val start_time: String,
    val duration: Int,
    val energy: MpfExerciseEnergy,
    val exercise: MfpExerciseDetails
)
