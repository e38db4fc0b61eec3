// Stand-in for com.google.android.gms.location.LocationCallback of Google Play services Location (not the library
// itself).
package com.google.android.gms.location;

public abstract class LocationCallback {

    public LocationCallback() {
    }

    /**
     * Called on the looper given to FusedLocationProviderClient.requestLocationUpdates.
     */
    public void onLocationResult(LocationResult result) {
    }
}
