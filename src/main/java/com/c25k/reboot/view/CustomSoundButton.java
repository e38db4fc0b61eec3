package com.c25k.reboot.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.c25k.reboot.music.workout.SoundPoolManager;

/**
 * A Button that plays the UI click sound when tapped (SoundPoolManager plays it only while
 * the UI sounds setting is on).
 */
public class CustomSoundButton extends AppCompatButton {

    public CustomSoundButton(Context context) {
        super(context);
    }

    public CustomSoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The click sounds only for a view that reacts to taps.
     */
    @Override
    public boolean performClick() {
        if (hasOnClickListeners()) {
            SoundPoolManager.getInstance().playSound();
        }
        return super.performClick();
    }
}
