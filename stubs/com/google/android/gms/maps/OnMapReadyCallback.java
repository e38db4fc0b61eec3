// Stand-in for com.google.android.gms.maps.OnMapReadyCallback of Google Play services Maps (not the library itself).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    /**
     * Called on the main thread once the map can be used.
     */
    void onMapReady(GoogleMap googleMap);
}
