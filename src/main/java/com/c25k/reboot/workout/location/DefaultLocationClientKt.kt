/*
 * Holds a Context extension, compiled into a JVM class named DefaultLocationClientKt, that
 * DefaultLocationClient calls before requesting updates.
 */
@file:JvmName("DefaultLocationClientKt")

package com.c25k.reboot.workout.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Function to check that we have permission to access user location
 */
fun Context.hasLocationPermission(): Boolean {
    // Both coarse and fine permissions must be granted. If the user allowed only approximate
    // location, this returns false.
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}
