package com.c25k.reboot.sync.domain.entities

import java.io.Serializable

/**
 * One route point as it travels inside SharedWorkoutData between devices; a plain pair of
 * coordinates, so it serializes without the maps library.
 */
data class SharedLatLng(
    val latitude: Double,
    val longitude: Double
) : Serializable
