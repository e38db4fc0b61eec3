/*
 * Converts a route of LatLng points to and from JSON text and draws such a route on a GoogleMap.
 * Writing uses a Gson that accepts NaN coordinates. Reading parses the JSON back, drops any point
 * with a NaN latitude or longitude, and returns an empty list for null, empty or malformed text.
 * Drawing clears the map and adds a pink polyline with start and finish markers. Once the map
 * reports it has loaded, the camera animates to fit every point and then the caller's listener is
 * notified.
 */
package com.c25k.reboot.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.content.ContextCompat;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.utils.LogService;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MapManager {

  public static int NUMBER_OF_MINIMUM_LOCATIONS = 5;

  /**
   * Uses the same Gson setup as reading, so NaN coordinates are written as NaN tokens instead of
   * throwing, and getRouteLocations can read the text back.
   */
  public static String prepareRouteLocations(ArrayList<LatLng> routeLocations){
    return getGson().toJson(routeLocations);
  }

  public static ArrayList<LatLng> getRouteLocations(String locationsAsString){
    // Null or empty text returns an empty list without parsing; malformed JSON is caught below,
    // and the cast holds because Gson builds List values as ArrayList.
    if (locationsAsString != null && !locationsAsString.isEmpty())
      try {
       return getFilteredRouteLocations((ArrayList<LatLng>) getGson().fromJson(locationsAsString, new TypeToken<List<LatLng>>() {
        }.getType()));
      }catch (JsonParseException exception){
        //In case of invalid Latlng's
       return new ArrayList<>();
      }
    return new ArrayList<>();
  }

  private static Gson getGson(){
    // Special floating point values such as NaN are allowed on output; a new instance per call
    // means no shared state.
    return new GsonBuilder().serializeSpecialFloatingPointValues().create();
  }

  /**
   * Keeps the original order and drops only NaN points, so infinite values still pass; e.g.
   * [(1,2),(NaN,3),(4,5)] gives [(1,2),(4,5)].
   */
  private static ArrayList<LatLng> getFilteredRouteLocations(ArrayList<LatLng> routeLocations){
    ArrayList<LatLng> latLngs = new ArrayList<>();
    for (LatLng location: routeLocations)
      if (!Double.isNaN(location.latitude) && !Double.isNaN(location.longitude))
        latLngs.add(location);
    return latLngs;

  }

  public interface MapLoadedListener{
    void onMapLoadedCallback();
  }

  public static void setupMapWithRoute(GoogleMap googleMap, ArrayList<LatLng> routeLocations){
    // A no-op listener lets the three-argument form call it without a null check.
    setupMapWithRoute(googleMap,routeLocations,()->{

    });
  }

  public static void setupMapWithRoute(GoogleMap googleMap, ArrayList<LatLng> routeLocations, MapLoadedListener mapLoadedListener) {
    // Clearing first removes the polyline and markers of any earlier call, so repeated calls don't
    // stack routes.
    googleMap.clear();
    // Caps zoom so a route of very close points is not fitted at the deepest zoom level.
    googleMap.setMaxZoomPreference(18f);
    List<LatLng> locationList = new ArrayList<>();
    LatLngBounds.Builder biggestBounds = new LatLngBounds.Builder();
    for (LatLng locations : routeLocations) {
      biggestBounds.include(locations);
      locationList.add(locations);
    }

    // An empty route leaves the map cleared, with no markers, no camera move and no listener call;
    // a single point gets both markers at the same spot.
    if (!locationList.isEmpty()) {
      LatLng startLocation = locationList.get(0);
      LatLng finishLocation = locationList.get(locationList.size() - 1);

      googleMap.addPolyline(new PolylineOptions()
      .addAll(locationList)
      .color(ContextCompat.getColor(RunningApp.getApp(), R.color.colorPink))
      .width(8f)
      );

      Bitmap bitmap = getResizedIcon(R.drawable.green_icon_start);
      googleMap.addMarker(new MarkerOptions().position(startLocation).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));

      bitmap = getResizedIcon(R.drawable.checkered_icon_finish);
      googleMap.addMarker(new MarkerOptions().position(finishLocation).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));

      // Fitting waits for the loaded callback because newLatLngBounds without a size needs the map
      // view to have been laid out.
      googleMap.setOnMapLoadedCallback(() -> {
        if (biggestBounds != null) {
          LatLngBounds bounds = biggestBounds.build();

          // Padding is one percent of the smaller screen side in pixels, e.g. 1080 by 2340 gives
          // 10.
          int MIN_METRIC_MAP_PADDING = Math.min(RunningApp.getApp().getResources().getDisplayMetrics().widthPixels,
  RunningApp.getApp().getResources().getDisplayMetrics().heightPixels) / 100;
          LogService.log("0","Padding value:"+MIN_METRIC_MAP_PADDING);

          CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, MIN_METRIC_MAP_PADDING);
          // If the padded animation throws, the error is logged and the bounds are fitted again
          // with no padding.
          try{
            googleMap.animateCamera(cu);
          }catch (Exception e){
            LogService.log("MIN_METRIC_MAP_PADDING","Exception: "+e.getLocalizedMessage());
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
          }
          // Runs once the animation has started, not after it finishes.
          mapLoadedListener.onMapLoadedCallback();
        }
      });
    }
  }

  /**
   * Scales to a fixed 50 by 50 pixels without filtering, so the source aspect ratio is not kept.
   */
  public static Bitmap getResizedIcon(int drawableIcon) {
    Bitmap largeIcon = BitmapFactory.decodeResource(RunningApp.getApp().getResources(), drawableIcon);
    return Bitmap.createScaledBitmap(largeIcon, 50, 50, false);
  }
}
