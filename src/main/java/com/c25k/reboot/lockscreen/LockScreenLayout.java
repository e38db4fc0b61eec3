/*
 * Holds three views from the main activity binding. These are the lock container and the
 * hold-to-unlock image with its background, which the lock screen manager recolors and scales
 * horizontally.
 */
package com.c25k.reboot.lockscreen;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.c25k.reboot.databinding.ActivityMainBinding;

/**
 * Functionalities
 * 1. Import the items from the main activity inflated layout
 */
public class LockScreenLayout {

    public final ConstraintLayout constraintLayoutLockContainer;
    public final ImageView imgViewHoldToUnlockBackground, imgViewUnlock;
    public LockScreenLayout(ActivityMainBinding activityMainBinding) {
        this.constraintLayoutLockContainer = activityMainBinding.constraintLayoutLockContainer;
        this.imgViewHoldToUnlockBackground = activityMainBinding.imgViewHoldToUnlockBackground;
        this.imgViewUnlock = activityMainBinding.imgViewUnlock;
    }

}
