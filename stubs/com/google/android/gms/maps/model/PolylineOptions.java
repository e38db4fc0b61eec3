// Stand-in for com.google.android.gms.maps.model.PolylineOptions of Google Play services Maps (not the library itself):
// the points, colour and width of a line that the stand-in GoogleMap draws.
package com.google.android.gms.maps.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

    private final List<LatLng> points = new ArrayList<>();
    private int color = Color.BLACK;
    private float width = 10f;

    public PolylineOptions() {
    }

    public PolylineOptions addAll(Iterable<LatLng> newPoints) {
        for (LatLng point : newPoints) {
            points.add(point);
        }
        return this;
    }

    /**
     * An ARGB colour.
     */
    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /**
     * The stroke width in screen pixels.
     */
    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
