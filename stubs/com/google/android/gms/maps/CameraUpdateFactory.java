// Stand-in for com.google.android.gms.maps.CameraUpdateFactory of Google Play services Maps (not the library itself).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Shows the whole box, kept padding pixels away from each edge of the map view.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
