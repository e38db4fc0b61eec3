/*
 * Turns fused location provider callbacks into a Flow of Location values. getLocationUpdates
 * checks permission and that GPS or network location is on, then registers a callback on the main
 * looper. That callback forwards the newest fix from each batch into the flow, and the callback is
 * unregistered once the collector stops.
 */
package com.c25k.reboot.workout.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class DefaultLocationClient :
    LocationClient {
    private val context: Context
    private val client: FusedLocationProviderClient

    constructor(context: Context, client: FusedLocationProviderClient) {
        this.context = context
        this.client = client
    }

    @ExperimentalCoroutinesApi
    @SuppressLint("MissingPermission")
    override fun getLocationUpdates(interval: Long): Flow<Location> {
        // The checks run inside callbackFlow, so the LocationException reaches the collector when
        // collection starts, not when this method is called. Each new collection repeats the
        // checks.
        return callbackFlow {
            if (!context.hasLocationPermission()) {
                throw LocationClient.LocationException("Missing Location permission")
            }

            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkEnabled =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // Either provider being on is enough; the flow fails only when both are off.
            if (!isGpsEnabled && !isNetworkEnabled) {
                throw LocationClient.LocationException("GPS is disabled")
            }

            // interval is the requested update period in milliseconds, at high accuracy.
            val request = LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY, interval
            ).build()

            val locationCallback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    super.onLocationResult(result)
                    // A result can batch several fixes, and only the newest is emitted. send
                    // suspends, so it is launched in the flow's scope instead of being called from
                    // this non-suspending callback.
                    result.locations.lastOrNull()?.let { location ->
                        launch { send(location) }
                    }
                }
            }

            client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())

            // awaitClose keeps the flow open until the collector cancels, then stops the updates.
            // callbackFlow fails if its block returns without it.
            awaitClose {
                client.removeLocationUpdates(locationCallback)
            }
        }
    }
}
