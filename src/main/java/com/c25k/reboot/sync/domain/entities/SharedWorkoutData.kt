/*
 * Serializable workout record, with its route points and completion time, that sync sends between
 * devices.
 */
package com.c25k.reboot.sync.domain.entities

import java.io.Serializable

data class SharedWorkoutData(
    val id: Int,
    val madeSteps: Int,
    val calories: Double,
    val distance: Double,
    val heartBpm: Int,
    val coordinates: List<SharedLatLng>,
    val completedDateMillis: Long,
) : Serializable
