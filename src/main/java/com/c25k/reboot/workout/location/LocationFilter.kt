package com.c25k.reboot.workout.location

import android.location.Location
import android.os.SystemClock
import timber.log.Timber

/**
 * This is a Singleton object that filters Location data using a Kalman filter and
 * checks the accuracy of the location data.
 */
object LocationFilter {

    /** Time when we started running, so we can determine how much time has passed */
    var runStartTimeInMillis: Long? = null
    /**
     * This uses the same boot-based clock as Location.elapsedRealtimeNanos, so subtracting the two
     * gives a real duration in milliseconds.
     */
    fun getInitialStartMillis() = SystemClock.elapsedRealtimeNanos() / 1000000

    // current speed, needed for GPS filter calculations
    private var currentSpeed = 0.0f

    // filter
    var kalmanLatLong = getInitialKalmanLatLong()
    fun getInitialKalmanLatLong() = KalmanLatLong(Q_VALUE)

    private const val Q_METERS_PER_SECONDS = 3f
    private const val Q_VALUE = 3f
    private const val MIN_ACCURACY = 0
    private const val MAX_ACCURACY = 25

    fun isAccuracyGood(location: Location): Boolean {
        // Accuracy is in meters; 0 to 25 inclusive passes.
        return location.accuracy <= MAX_ACCURACY && location.accuracy >= MIN_ACCURACY
    }

    fun filterWithKalman(location: Location): Location? {

        // The Kalman filter requires a duration in milliseconds from when the "run"
        // started, so calculate that first.
        // location.getElapsedRealtimeNanos() gives the number of nanoseconds since the
        // system was powered up; dividing by 1000000 turns it into milliseconds.
        // Speed (meters per second) or Q (in meters per second) is the second part.
        val runDuration = location.elapsedRealtimeNanos / 1000000 - (runStartTimeInMillis ?: getInitialStartMillis())
        // A speed of zero, from standing still or before any accepted fix, falls back to the
        // default of 3 m/s.
        val qval = if (currentSpeed == 0.0f) Q_VALUE else currentSpeed

        // so now just use kalmanLatLong
        kalmanLatLong.Process(
            location.latitude,
            location.longitude,
            location.accuracy,
            runDuration,
            qval
        )

        // this is the new adjusted location
        val adjustedLocation = Location("")
        adjustedLocation.latitude = kalmanLatLong.get_lat()
        adjustedLocation.longitude = kalmanLatLong.get_lng()

        // A fix more than 60 m from the filtered estimate is rejected. It returns null and does
        // not update currentSpeed.
        if (adjustedLocation.distanceTo(location) > 60) {
            Timber.i("Kalman Filter detects mal GPS, we should probably remove this from track")

            kalmanLatLong.consecutiveRejectCount++

            // Reset Kalman Filter if it rejects more than 3 in a row.
            if (kalmanLatLong.consecutiveRejectCount > 3) {
                // The fourth reject in a row replaces the filter, so the next fix starts from a
                // fresh one.
                kalmanLatLong = KalmanLatLong(Q_VALUE)
            }

            return null
        } else {
            kalmanLatLong.consecutiveRejectCount = 0
        }

        // pass along important values for future calculations
        currentSpeed = location.speed
        // The time is set to the current wall clock, not the fix time.
        adjustedLocation.time = System.currentTimeMillis()

        return adjustedLocation
    }
}
