package com.c25k.reboot.music.workout;

import android.media.AudioAttributes;
import android.media.SoundPool;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.SharedPreferencesUtils;

/**
 * Plays the short UI click. The clip is loaded once, when the manager is first used; a click
 * requested before loading has finished is skipped.
 */
public class SoundPoolManager {
    private static final String TAG = SoundPoolManager.class.getSimpleName();

    private static SoundPoolManager instance;

    private final SoundPool soundPool;
    private final int clickSoundId;
    private boolean isClickLoaded = false;

    private SoundPoolManager() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build();
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            isClickLoaded = status == 0;
            if (!isClickLoaded) {
                LogService.log(TAG, "Click sound failed to load: " + status);
            }
        });
        clickSoundId = soundPool.load(RunningApp.getApp(), R.raw.click, 1);
    }

    public static synchronized SoundPoolManager getInstance() {
        if (instance == null) {
            instance = new SoundPoolManager();
        }
        return instance;
    }

    /**
     * Plays the click while the UI sound setting is on (the default).
     */
    public void playSound() {
        if (!SharedPreferencesUtils.getInstance().get(SharedPreferencesUtils.UI_SOUND_FX_STATUS, true)) {
            return;
        }
        if (isClickLoaded) {
            soundPool.play(clickSoundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
