// Stand-in for com.google.android.gms.maps.GoogleMap of Google Play services Maps (not the library itself).
// It keeps the lines and markers the app adds and draws them in its MapView on a plain background (light for the
// normal map type, dark green for satellite), framed by the last camera move or else by everything added.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private static final int NORMAL_BACKGROUND = Color.rgb(0xE8, 0xE6, 0xE1);
    private static final int SATELLITE_BACKGROUND = Color.rgb(0x3C, 0x4B, 0x36);
    private static final float MARKER_RADIUS = 12f;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        /**
         * snapshot is null when the map view has no size yet.
         */
        void onSnapshotReady(Bitmap snapshot);
    }

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private float maxZoom = 21f;
    private LatLngBounds cameraBounds;
    private int cameraPadding;
    private OnMapLoadedCallback mapLoadedCallback;
    private View.OnLayoutChangeListener waitingForLayout;

    GoogleMap(MapView view) {
        this.view = view;
    }

    /**
     * Removes every line and marker.
     */
    public void clear() {
        polylines.clear();
        markers.clear();
        view.invalidate();
    }

    /**
     * Limits how far the view zooms in on a small route (zoom levels as in web map tiles: 256 px show the whole
     * world at zoom 0, and each level doubles that).
     */
    public void setMaxZoomPreference(float maxZoomPreference) {
        maxZoom = maxZoomPreference;
        view.invalidate();
    }

    public Polyline addPolyline(PolylineOptions options) {
        polylines.add(options);
        view.invalidate();
        return new Polyline();
    }

    public Marker addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
        return new Marker();
    }

    /**
     * The map counts as loaded once its view has been laid out; the callback then runs on the main thread. A later
     * call replaces a callback that has not run yet.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (callback == null) {
            return;
        }
        if (view.isLaidOut()) {
            mainHandler.post(this::onLoaded);
        } else if (waitingForLayout == null) {
            waitingForLayout = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                view.removeOnLayoutChangeListener(waitingForLayout);
                waitingForLayout = null;
                mainHandler.post(this::onLoaded);
            };
            view.addOnLayoutChangeListener(waitingForLayout);
        }
    }

    private void onLoaded() {
        OnMapLoadedCallback callback = mapLoadedCallback;
        mapLoadedCallback = null;
        if (callback != null) {
            callback.onMapLoaded();
        }
    }

    /**
     * Moves at once; there is no animation to watch.
     */
    public void animateCamera(CameraUpdate update) {
        cameraBounds = update.bounds;
        cameraPadding = update.padding;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    /**
     * Hands over a picture of the map view, later on the main thread.
     */
    public void snapshot(SnapshotReadyCallback callback) {
        mainHandler.post(() -> callback.onSnapshotReady(view.drawToBitmap()));
    }

    void draw(Canvas canvas, int width, int height) {
        canvas.drawColor(mapType == MAP_TYPE_SATELLITE ? SATELLITE_BACKGROUND : NORMAL_BACKGROUND);
        if (width <= 0 || height <= 0) {
            return;
        }
        Frame frame = frame(width, height);
        if (frame == null) {
            return;
        }
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        for (PolylineOptions line : polylines) {
            List<LatLng> points = line.getPoints();
            if (points.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                PointF point = frame.toScreen(points.get(i));
                if (i == 0) {
                    path.moveTo(point.x, point.y);
                } else {
                    path.lineTo(point.x, point.y);
                }
            }
            linePaint.setColor(line.getColor());
            linePaint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, linePaint);
        }
        Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerPaint.setColor(Color.RED);
        for (MarkerOptions marker : markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF point = frame.toScreen(marker.getPosition());
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (icon != null) {
                // A marker's image stands on its point: bottom centre.
                canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight(), null);
            } else {
                canvas.drawCircle(point.x, point.y, MARKER_RADIUS, markerPaint);
            }
        }
    }

    /**
     * The box to show: the camera's, or else the one around everything added; null when there is nothing.
     */
    private Frame frame(int width, int height) {
        LatLngBounds bounds = cameraBounds;
        int padding = cameraPadding;
        if (bounds == null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            int count = 0;
            for (PolylineOptions line : polylines) {
                for (LatLng point : line.getPoints()) {
                    builder.include(point);
                    count++;
                }
            }
            for (MarkerOptions marker : markers) {
                if (marker.getPosition() != null) {
                    builder.include(marker.getPosition());
                    count++;
                }
            }
            if (count == 0) {
                return null;
            }
            bounds = builder.build();
            padding = 0;
        }
        return new Frame(bounds, width, height, Math.max(0, Math.min(padding, Math.min(width, height) / 2 - 1)), maxZoom);
    }

    /**
     * Longitude to x, latitude to y (north up), one scale for both after shrinking longitude by the cosine of the
     * middle latitude, centred in the view.
     */
    private static final class Frame {
        final double centerLat;
        final double centerLng;
        final double lngFactor;
        final double pixelsPerDegree;
        final float centerX;
        final float centerY;

        Frame(LatLngBounds bounds, int width, int height, int padding, float maxZoom) {
            centerLat = (bounds.southwest.latitude + bounds.northeast.latitude) / 2;
            centerLng = (bounds.southwest.longitude + bounds.northeast.longitude) / 2;
            lngFactor = Math.max(0.01, Math.cos(Math.toRadians(centerLat)));
            double spanX = (bounds.northeast.longitude - bounds.southwest.longitude) * lngFactor;
            double spanY = bounds.northeast.latitude - bounds.southwest.latitude;
            double usableWidth = Math.max(1, width - 2 * padding);
            double usableHeight = Math.max(1, height - 2 * padding);
            double scale = Math.min(usableWidth / Math.max(spanX, 1e-12), usableHeight / Math.max(spanY, 1e-12));
            double maxScale = 256 * Math.pow(2, maxZoom) / 360;
            pixelsPerDegree = Math.min(scale, maxScale);
            centerX = width / 2f;
            centerY = height / 2f;
        }

        PointF toScreen(LatLng point) {
            float x = (float) (centerX + (point.longitude - centerLng) * lngFactor * pixelsPerDegree);
            float y = (float) (centerY - (point.latitude - centerLat) * pixelsPerDegree);
            return new PointF(x, y);
        }
    }
}
