/*
 * Request body wrapping the exercise entries posted in one diary call.
 */
package com.c25k.reboot.share.myfitnesspal.model

data class MyFitnessPalDiaryRequest(
    val items: List<MyFitnessPalExercise>
)
