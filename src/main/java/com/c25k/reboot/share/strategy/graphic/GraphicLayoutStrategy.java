/*
 * Builds the picture option's fragment once, ignoring the exercise, so later getLayout calls keep
 * the same fragment and its picture.
 */
package com.c25k.reboot.share.strategy.graphic;

import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.share.strategy.ShareLayoutStrategy;

public class GraphicLayoutStrategy extends ShareLayoutStrategy<GraphicLayoutFragment> {

    @Override
    protected GraphicLayoutFragment createLayout(Exercise exercise) {
        return GraphicLayoutFragment.newInstance();
    }
}
