// Stand-in for com.google.android.gms.maps.model.Marker of Google Play services Maps (not the library itself):
// the handle that GoogleMap.addMarker returns. The app keeps none, so it carries nothing.
package com.google.android.gms.maps.model;

public final class Marker {

    public Marker() {
    }
}
