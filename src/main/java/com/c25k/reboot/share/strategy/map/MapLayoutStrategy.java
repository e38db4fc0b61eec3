package com.c25k.reboot.share.strategy.map;

import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.share.strategy.ShareLayoutStrategy;

public class MapLayoutStrategy extends ShareLayoutStrategy<MapLayoutFragment> {

    @Override
    protected MapLayoutFragment createLayout(Exercise exercise) {
        MapLayoutFragment fragment = MapLayoutFragment.newInstance();
        fragment.setExercise(exercise);
        return fragment;
    }

    /**
     * The route is drawn when the map gets ready, so a later exercise only reaches a map that is
     * not ready yet.
     */
    @Override
    protected void updateLayout(MapLayoutFragment fragment, Exercise exercise) {
        if (exercise != null) {
            fragment.setExercise(exercise);
        }
    }
}
