// Stand-in for com.google.android.gms.maps.model.Polyline of Google Play services Maps (not the library itself):
// the handle that GoogleMap.addPolyline returns. The app keeps none, so it carries nothing.
package com.google.android.gms.maps.model;

public final class Polyline {

    public Polyline() {
    }
}
