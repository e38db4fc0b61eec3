package com.c25k.reboot.workout.location

import android.location.Location
import kotlinx.coroutines.flow.Flow

/**
 * Interface for a client to get the Location updates from
 */
interface LocationClient {
    /**
     * interval is in milliseconds.
     */
    fun getLocationUpdates(interval: Long): Flow<Location>

    class LocationException(message: String) : Exception(message)
}
