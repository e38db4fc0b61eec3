// Stand-in for com.google.android.gms.maps.CameraUpdate of Google Play services Maps (not the library itself):
// a camera move to show a latitude/longitude box with a padding in pixels, made by CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
