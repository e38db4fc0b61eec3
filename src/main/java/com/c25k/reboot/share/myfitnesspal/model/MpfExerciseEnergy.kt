/*
 * Energy amount with its unit label, sent inside each exercise entry.
 */
package com.c25k.reboot.share.myfitnesspal.model

data class MpfExerciseEnergy(
    val unit: String,
    val value: Int
)
