package com.c25k.reboot.share.myfitnesspal.model

/**
 * The MyFitnessPal exercise a diary entry refers to, by its id.
 */
data class MfpExerciseDetails(
    val id: String
)
