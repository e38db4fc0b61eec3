package com.c25k.reboot.music.workout;

import android.media.MediaPlayer;

import com.c25k.reboot.RunningApp;
import com.c25k.reboot.utils.LogService;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Plays the workout's alert clips one after another, and keeps a silent player running while a
 * workout is in progress so that the app holds an audio session between alerts.
 */
public class WorkoutAlertManager {
    private static final String TAG = WorkoutAlertManager.class.getSimpleName();

    private static WorkoutAlertManager instance;

    /**
     * Clips waiting to be played, in order. Alerts set up while others are still playing are
     * queued behind them, so none is cut off.
     */
    private final ArrayDeque<Integer> alertQueue = new ArrayDeque<>();
    private MediaPlayer alertPlayer;
    private MediaPlayer mutePlayer;

    private WorkoutAlertManager() {
    }

    public static synchronized WorkoutAlertManager getInstance() {
        if (instance == null) {
            instance = new WorkoutAlertManager();
        }
        return instance;
    }

    /**
     * Queues the given raw clips and starts playing them if nothing is playing yet.
     */
    public synchronized void setupAlert(ArrayList<Integer> rawIds) {
        if (rawIds == null || rawIds.isEmpty()) {
            return;
        }
        for (Integer rawId : rawIds) {
            if (rawId != null && rawId != 0) {
                alertQueue.add(rawId);
            }
        }
        if (alertPlayer == null) {
            playNextAlert();
        }
    }

    /**
     * Plays the head of the queue; when it completes, or cannot be played, the next one follows.
     */
    private synchronized void playNextAlert() {
        releaseAlertPlayer();
        while (!alertQueue.isEmpty()) {
            int rawId = alertQueue.poll();
            MediaPlayer player = MediaPlayer.create(RunningApp.getApp(), rawId);
            if (player == null) {
                LogService.log(TAG, "Cannot play alert " + rawId);
                continue;
            }
            player.setOnCompletionListener(mp -> playNextAlert());
            player.setOnErrorListener((mp, what, extra) -> {
                LogService.log(TAG, "Alert playback error " + what + " " + extra);
                playNextAlert();
                return true;
            });
            alertPlayer = player;
            player.start();
            return;
        }
    }

    private void releaseAlertPlayer() {
        if (alertPlayer != null) {
            alertPlayer.setOnCompletionListener(null);
            alertPlayer.setOnErrorListener(null);
            alertPlayer.release();
            alertPlayer = null;
        }
    }

    /**
     * Starts the silent looping player once; repeated calls keep the one already running.
     */
    public synchronized void playMuteAlert() {
        if (mutePlayer != null) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(RunningApp.getApp(), WorkoutAlertUtils.WORKOUT_ALERT_BEEP);
        if (player == null) {
            LogService.log(TAG, "Cannot start the mute alert");
            return;
        }
        player.setVolume(0f, 0f);
        player.setLooping(true);
        mutePlayer = player;
        player.start();
    }

    /**
     * Stops only the silent player; alerts already queued still play to the end.
     */
    public synchronized void stopMuteAlert() {
        if (mutePlayer != null) {
            try {
                mutePlayer.stop();
            } catch (IllegalStateException e) {
                LogService.log(TAG, e.getLocalizedMessage());
            }
            mutePlayer.release();
            mutePlayer = null;
        }
    }
}
