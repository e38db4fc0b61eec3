/*
 * Flat record of one exercise, keeping calories and route as text.
 */
package com.c25k.reboot.sync.domain.entities

data class RemoteExerciseData(
    val id: Int,
    val calories: String,
    val steps: Int,
    val route: String,
    val date: Long,
)
