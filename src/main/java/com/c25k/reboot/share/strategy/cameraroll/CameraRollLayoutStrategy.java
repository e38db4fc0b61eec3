/*
 * Builds the camera roll option's fragment once, ignoring the exercise. Later getLayout calls
 * return that same fragment untouched.
 */
package com.c25k.reboot.share.strategy.cameraroll;

import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.share.strategy.ShareLayoutStrategy;

public class CameraRollLayoutStrategy extends ShareLayoutStrategy<CameraRollLayoutFragment> {

    @Override
    protected CameraRollLayoutFragment createLayout(Exercise exercise) {
        return CameraRollLayoutFragment.newInstance();
    }
}
