/*
 * Shows the exercise's route on an embedded map and turns the map into a still image before
 * sharing. After the view is created, initMap requests the map from the embedded
 * SupportMapFragment. onMapReady keeps the map and draws the route through MapManager when an
 * exercise was set. Reselecting the option toggles between satellite and normal map types.
 * onPrepareForShare swaps the live map for a snapshot bitmap before telling the listener it is
 * ready, and onResume swaps back.
 */
package com.c25k.reboot.share.strategy.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.databinding.ShareFragmentMapLayoutBinding;
import com.c25k.reboot.map.MapManager;
import com.c25k.reboot.share.strategy.ShareLayoutFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import timber.log.Timber;

public class MapLayoutFragment extends ShareLayoutFragment implements OnMapReadyCallback {

    private ShareFragmentMapLayoutBinding binding;
    private GoogleMap map;
    /**
     * Only read in onMapReady, so it must be set through setExercise before the map is ready, or
     * no route is drawn.
     */
    private Exercise exercise;

    public static MapLayoutFragment newInstance() {
        MapLayoutFragment myFragment = new MapLayoutFragment();
        return myFragment;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ShareFragmentMapLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMap();
    }

    private void initMap() {
        // Without an attached activity the map is never requested, so map stays null, reselects do
        // nothing and sharing proceeds at once.
        if (getActivity() == null) {
            return;
        }

        SupportMapFragment mapFragment = (SupportMapFragment) binding.shareMapFragment.getFragment();
        if (mapFragment == null) {
            Timber.i("Couldn't find support map fragment.");
            return;
        }
        // onMapReady is called back later on this fragment, not inside this call.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        this.map = map;

        if (exercise != null) {
            // The stored route of the exercise is turned into locations by MapManager and then
            // drawn on the map.
            MapManager.setupMapWithRoute(this.map, MapManager.getRouteLocations(exercise.getRoute()));
        }
    }

    @Override
    public void onOptionReselected() {
        // Until onMapReady runs there is no map type to toggle.
        if (map == null) {
            return;
        }

        // Satellite goes to normal; any other type, such as normal, goes to satellite.
        if (map.getMapType() == GoogleMap.MAP_TYPE_SATELLITE) {
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else {
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Undoes the swap made in onPrepareForShare, so after sharing the user sees the live map
        // again instead of the old snapshot.
        binding.shareMapImage.setVisibility(View.INVISIBLE);
        binding.shareMapFragment.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepareForShare(OnShareLayoutPrepareListener listener) {
        if (map == null) {
            // With no map there is nothing to capture, so the caller is released at once and the
            // layout is shared as shown.
            listener.onPrepared();
            return;
        }

        // Get bitmap snapshot
        map.snapshot(bitmap -> {
            binding.shareMapImage.setImageBitmap(bitmap);
            binding.shareMapImage.setVisibility(View.VISIBLE);
            binding.shareMapFragment.setVisibility(View.GONE);

            if (listener != null) {
                // Called only after the swap, so the caller works with the layout once the still
                // image is in place.
                listener.onPrepared();
            }
        });
    }
}
