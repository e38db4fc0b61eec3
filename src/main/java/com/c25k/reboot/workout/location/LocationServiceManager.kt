/*
 * Streams filtered device locations to a callback, controlled by start and stop intent actions.
 * init must run first: it stores the callback and builds the location client, which start needs.
 * Starting resets the shared LocationFilter state, then collects updates on an IO scope, drops
 * inaccurate readings, runs the rest through the Kalman filter and passes accepted points on.
 * Stopping cancels the scope and clears the callback.
 */
package com.c25k.reboot.workout.location

import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class LocationServiceManager(val context: Context) {

    private lateinit var locationClient: LocationClient
    /**
     * stop cancels this scope and nothing recreates it, so each instance supports one start and
     * stop cycle.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var locationUpdate:((Location) -> Unit)? = null


    fun init(locationUpdate: ((Location) -> Unit)){

        this.locationUpdate = locationUpdate

        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        locationClient = DefaultLocationClient(
            context = context,
            client = fusedLocationProviderClient
        )
    }

    fun handleIntent(intent: Intent?){
        Timber.i("handle intent action: ${intent?.action}")
        // A null intent or any other action does nothing.
        when(intent?.action){
            ACTION_START -> start()
            ACTION_STOP -> stop()
        }
    }

    private fun start() {
        // reset the filter state before receiving new updates
        LocationFilter.runStartTimeInMillis = LocationFilter.getInitialStartMillis()
        LocationFilter.kalmanLatLong = LocationFilter.getInitialKalmanLatLong()

        locationClient
            .getLocationUpdates(LOCATION_INTERVAL)
            .catch {it.printStackTrace()}
            .onEach { location ->

                Timber.i( "onLocationChanged lat: ${location.latitude} lng: ${location.longitude} -> accuracy: ${location.accuracy} speed: ${location.speed}")

                if(!LocationFilter.isAccuracyGood(location)){
                    Timber.i( "The accuracy is not in the valid range.")
                    // Skips only this reading; collection goes on.
                    return@onEach
                }

                val newLocation = LocationFilter.filterWithKalman(location)

                if(newLocation != null){
                    Timber.i("The Kalman Filter approved the location point received. The location saved: ${newLocation.latitude}: ${newLocation.longitude}")
                    // The callback is null after stop, so this call is skipped.
                    locationUpdate?.invoke(newLocation)
                }else
                    Timber.i("The Kalman Filter rejected the location point received.")


            }
            .launchIn(serviceScope)
    }

    fun stop() {
        serviceScope.cancel()
        this.locationUpdate = null
    }

    companion object {
        const val ACTION_START = "ACTION_START"
        const val ACTION_STOP = "ACTION_STOP"
        /**
         * Interval in milliseconds, so 10 seconds.
         */
        private const val LOCATION_INTERVAL = 10000L
    }
}
