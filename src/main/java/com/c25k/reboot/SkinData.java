/*
 * Builds one of two fixed, immutable skins from a skin-type string and serves its values.
 * RunningApp creates the light skin in its field initializer and replaces it through
 * setAppSkinColor with the value saved under SharedPreferencesUtils.SKIN_TYPE. Creating a skin
 * needs no context, but every colour getter calls RunningApp.getApp(), so colours can only be read
 * once RunningApp.onCreate has set the app. The drawable and video getters hand back the stored
 * ids untouched.
 */
package com.c25k.reboot;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * The colours and resources of one app skin ("LIGHT" or "DARK"). Colours are held as resource ids
 * and resolved against the app context when asked for, so the getters return colour values.
 */
public class SkinData {

    /**
     * The comparison in forSkinType is exact and case-sensitive, so a saved "dark" or " DARK"
     * gives the light skin.
     */
    public static final String SKIN_LIGHT = "LIGHT";
    public static final String SKIN_DARK = "DARK";

    /**
     * Always one of the two constants, never the caller's string:
     * forSkinType("dark").getSkinType() gives "LIGHT".
     */
    private final String skinType;
    @ColorRes
    private final int textColor;
    @ColorRes
    private final int backgroundColor;
    @ColorRes
    private final int buttonColor;
    @ColorRes
    private final int buttonDarkColor;
    @ColorRes
    private final int iconColor;
    @ColorRes
    private final int toolbarColor;
    @ColorRes
    private final int menuOpenedColor;
    @ColorRes
    private final int lockAnimationTextColor;
    @ColorRes
    private final int lockAnimationBackgroundColor;
    @ColorRes
    private final int splashBackgroundColor;
    @DrawableRes
    private final int progressBarSkinResource;
    @DrawableRes
    private final int resetButtonDrawable;
    private final int splashVideo;

    /**
     * Only forSkinType calls this. Every argument is an int taken by position, so two swapped ids
     * compile unnoticed and show the wrong colour.
     */
    private SkinData(String skinType, int textColor, int backgroundColor, int buttonColor, int buttonDarkColor,
                     int iconColor, int toolbarColor, int menuOpenedColor, int lockAnimationTextColor,
                     int lockAnimationBackgroundColor, int splashBackgroundColor, int progressBarSkinResource,
                     int resetButtonDrawable, int splashVideo) {
        this.skinType = skinType;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.buttonColor = buttonColor;
        this.buttonDarkColor = buttonDarkColor;
        this.iconColor = iconColor;
        this.toolbarColor = toolbarColor;
        this.menuOpenedColor = menuOpenedColor;
        this.lockAnimationTextColor = lockAnimationTextColor;
        this.lockAnimationBackgroundColor = lockAnimationBackgroundColor;
        this.splashBackgroundColor = splashBackgroundColor;
        this.progressBarSkinResource = progressBarSkinResource;
        this.resetButtonDrawable = resetButtonDrawable;
        this.splashVideo = splashVideo;
    }

    /**
     * Only the exact value "DARK" gives the dark skin; anything else (null included) gives the
     * light one.
     */
    public static SkinData forSkinType(String skinType) {
        if (SKIN_DARK.equals(skinType)) {
            // Dark skin: colorSkinDark serves as the background, toolbar and splash background,
            // with white text and icons.
            return new SkinData(SKIN_DARK,
                                android.R.color.white,
                                R.color.colorSkinDark,
                                R.color.colorPink,
                                R.color.colorDarkGray,
                                android.R.color.white,
                                R.color.colorSkinDark,
                                R.color.colorPink,
                                R.color.color_lock_dark_mode,
                                R.color.lock_gray_background,
                                R.color.colorSkinDark,
                                R.drawable.shape_workout_progress_bar_night,
                                R.drawable.rounded_reset_button_blue,
                                R.raw.splash_video_dark);
        }
        // Light skin: black text on white with dark-gray icons. The pink button and menu colours
        // and the dark-gray button colour are the same in both skins.
        return new SkinData(SKIN_LIGHT,
                            android.R.color.black,
                            android.R.color.white,
                            R.color.colorPink,
                            R.color.colorDarkGray,
                            R.color.colorDarkGray,
                            R.color.colorToolbar,
                            R.color.colorPink,
                            R.color.color_lock_light_mode,
                            R.color.color_lock_background,
                            R.color.splashColor,
                            R.drawable.shape_workout_progress_bar_day,
                            R.drawable.rounded_reset_button_pink,
                            R.raw.splash_video_light);
    }

    /**
     * Resolved afresh on every call and not cached. While RunningApp.getApp() is still unset,
     * before RunningApp.onCreate, there is no context to resolve against.
     */
    private static int color(@ColorRes int colorRes) {
        return ContextCompat.getColor(RunningApp.getApp(), colorRes);
    }

    /**
     * Gives "LIGHT" or "DARK" only, matching the constants above.
     */
    public String getSkinType() {
        return skinType;
    }

    /**
     * Black on the light skin and white on the dark one, the opposite of the background.
     */
    public int getTextColor() {
        return color(textColor);
    }

    public int getBackgroundColor() {
        return color(backgroundColor);
    }

    public int getButtonColor() {
        return color(buttonColor);
    }

    public int getButtonDarkColor() {
        return color(buttonDarkColor);
    }

    public int getIconColor() {
        return color(iconColor);
    }

    public int getToolbarColor() {
        return color(toolbarColor);
    }

    public int getMenuOpenedColor() {
        return color(menuOpenedColor);
    }

    public int getLockAnimationTextColor() {
        return color(lockAnimationTextColor);
    }

    public int getLockAnimationBackgroundColor() {
        return color(lockAnimationBackgroundColor);
    }

    public int getSplashBackgroundColor() {
        return color(splashBackgroundColor);
    }

    /**
     * Drawable ids are returned as stored, and the caller loads the drawable itself, unlike the
     * colour getters.
     */
    @DrawableRes
    public int getProgressBarSkinResource() {
        return progressBarSkinResource;
    }

    @DrawableRes
    public int getResetButtonDrawable() {
        return resetButtonDrawable;
    }

    /**
     * The raw resource id of the splash video; SplashActivity appends it to an
     * android.resource:// URI.
     */
    public int getSplashVideo() {
        return splashVideo;
    }
}
