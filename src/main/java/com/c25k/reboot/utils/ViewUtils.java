/*
 * Measures the screen for layout code by filling a fresh DisplayMetrics from the default display
 * of the activity's window manager.
 */
package com.c25k.reboot.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The height of the activity's display in pixels.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
}
