/*
 * Pairs the workouts the local side must save with those the remote side still lacks.
 */
package com.c25k.reboot.sync.domain.entities

data class ListDiffer(
    val localList: MutableList<SharedWorkoutData> = mutableListOf(),
    val remoteList: MutableList<SharedWorkoutData> = mutableListOf(),
)
