package com.c25k.reboot.share.strategy;

import com.c25k.reboot.database.models.Exercise;

/**
 * Supplies the layout fragment of one share option. Each strategy keeps a single fragment and
 * returns it on every call, so the fragment ShareActivity finds attached under the option's tag
 * is the one it gets back here.
 */
public abstract class ShareLayoutStrategy<F extends ShareLayoutFragment> {

    private F fragment;

    /**
     * Returns the option's fragment, creating it on the first call. exercise is the finished
     * workout, or null while it is still loading.
     */
    public F getLayout(Exercise exercise) {
        if (fragment == null) {
            fragment = createLayout(exercise);
        } else {
            updateLayout(fragment, exercise);
        }
        return fragment;
    }

    protected abstract F createLayout(Exercise exercise);

    /**
     * Hands a newer exercise to the kept fragment. Does nothing by default.
     */
    protected void updateLayout(F fragment, Exercise exercise) {
    }
}
