/*
 * Copies the lock-screen views out of the generated binding into public final fields, so the lock
 * screen manager can read and change them directly. Its methods use these fields to show workout
 * number, type and times, to drive the progress bar, and to place the lock icon and time labels.
 * They also toggle the detail group's visibility as the overlay opens and closes.
 */
package com.c25k.reboot.lockscreen;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.c25k.reboot.databinding.LayoutLockScreenBinding;

/**
 * Functionalities
 * 1. Store some of the layout views inside {@link LockScreenDetailsLayout#LockScreenDetailsLayout(LayoutLockScreenBinding)} class
 * to avoid repetitive 'findViewById'
 */
public class LockScreenDetailsLayout {

    /*
    Import data binding instances inside this class to have the similar functionality
    as 'findViewById' when the view is not inflated yet,
    because the view is initialised inside the constructor parameters.
     */
    public final Group groupLockScreenDetail;
    /**
     * Views are appended here one at a time, and passing null to the manager's helper empties it
     * instead.
     */
    public final LinearLayout unlockScreenLayoutProgressViewHelper;
    /**
     * When the detail group is visible, the unlock text's measured height is added to the lock
     * icon's top margin and subtracted from the time labels' margin.
     */
    public final TextView unlockScreenUnlockTxtView, unlockScreenWorkoutNumberTxtView;
    public final TextView unlockScreenWorkoutTimeTxtView,unlockScreenWorkoutTypeTxtView;
    /**
     * These labels get a top margin of screenHeight/7*3/2 minus the unlock text height, taken as
     * positive: a 1400px height gives 300, and a 50px text gives 250 here and 350 for the icon.
     */
    public final TextView unlockScreenElapsedTxtView, unlockScreenElapsedTimeTxtView;
    public final TextView unlockScreenRemainTxtView, unlockScreenRemainedTimeTxtView;

    public final ImageView unlockScreenUnlockImgView;
    /**
     * Its max is set in seconds together with a skin-specific progress drawable before progress
     * values are pushed.
     */
    public final ProgressBar unlockScreenProgressBarWorkout;

    /**
     * Shows a blurred workout background chosen from the upper-cased workout key.
     */
    public final ImageView unlockScreenBackgroundImage;

    /**
     * Every field is final, so each must be assigned here exactly once.
     */
    public LockScreenDetailsLayout(LayoutLockScreenBinding layoutLockScreenBinding) {
        this.groupLockScreenDetail = layoutLockScreenBinding.groupLockScreenDetail;
        this.unlockScreenLayoutProgressViewHelper = layoutLockScreenBinding.unlockScreenLayoutProgressViewHelper;
        this.unlockScreenUnlockTxtView = layoutLockScreenBinding.unlockScreenUnlockTxtView;
        this.unlockScreenUnlockImgView = layoutLockScreenBinding.unlockScreenUnlockImgView;
        this.unlockScreenBackgroundImage = layoutLockScreenBinding.unlockScreenBackgroundImage;
        this.unlockScreenProgressBarWorkout = layoutLockScreenBinding.unlockScreenProgressBarWorkout;
        this.unlockScreenWorkoutNumberTxtView = layoutLockScreenBinding.unlockScreenWorkoutNumberTxtView;
        this.unlockScreenWorkoutTimeTxtView = layoutLockScreenBinding.unlockScreenWorkoutTimeTxtView;
        this.unlockScreenWorkoutTypeTxtView = layoutLockScreenBinding.unlockScreenWorkoutTypeTxtView;
        this.unlockScreenElapsedTxtView = layoutLockScreenBinding.unlockScreenElapsedTxtView;
        this.unlockScreenElapsedTimeTxtView = layoutLockScreenBinding.unlockScreenElapsedTimeTxtView;
        this.unlockScreenRemainTxtView = layoutLockScreenBinding.unlockScreenRemainTxtView;
        this.unlockScreenRemainedTimeTxtView = layoutLockScreenBinding.unlockScreenRemainedTimeTxtView;
    }
}
