/*
 * Builds the selfie option's fragment once without the exercise. Every later getLayout call
 * returns that same fragment unchanged.
 */
package com.c25k.reboot.share.strategy.selfie;

import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.share.strategy.ShareLayoutStrategy;

public class SelfieLayoutStrategy extends ShareLayoutStrategy<SelfieLayoutFragment> {

    @Override
    protected SelfieLayoutFragment createLayout(Exercise exercise) {
        return SelfieLayoutFragment.newInstance();
    }
}
