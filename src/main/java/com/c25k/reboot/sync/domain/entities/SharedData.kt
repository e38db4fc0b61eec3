/*
 * Serializable snapshot that pairs a workout list with the time it was taken.
 */
package com.c25k.reboot.sync.domain.entities

import java.io.Serializable

data class SharedData(val list: List<SharedWorkoutData>, val time: Long) : Serializable
