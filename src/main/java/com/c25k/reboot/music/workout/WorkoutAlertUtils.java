package com.c25k.reboot.music.workout;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.utils.LogService;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The workout's spoken and beep alerts as raw resource ids, and the composition of the spoken
 * duration and run count from single-word clips.
 */
public class WorkoutAlertUtils {
    private static final String TAG = WorkoutAlertUtils.class.getSimpleName();

    private static final long VIBRATION_DURATION_MS = 500;

    public static final int WORKOUT_ALERT_BEEP = R.raw.alert;
    public static final int WORKOUT_ALERT_WALKING = R.raw.walking;
    public static final int WORKOUT_ALERT_CROSS_TRAIN = R.raw.cross;
    public static final int WORKOUT_ALERT_WELCOME = R.raw.welcome;
    public static final int WORKOUT_ALERT_WARMUP = R.raw.warmup;
    public static final int WORKOUT_ALERT_BEGIN_RUNNING_FOR = R.raw.beginrun;
    public static final int WORKOUT_ALERT_COOLDOWN = R.raw.cooldown;
    public static final int WORKOUT_ALERT_ONE_MINUTE_LEFT = R.raw.one_minute_left;
    public static final int WORKOUT_ALERT_WORKOUT_COMPLETE = R.raw.workout_complete;

    /**
     * Indexed with WorkoutUtils.getNextAlertSoundIndex, which runs modulo 5.
     */
    public static final int[] WORKOUT_ALERT_START = {
            R.raw.start_1, R.raw.start_2, R.raw.start_3, R.raw.start_4, R.raw.start_5};

    public static final int[] WORKOUT_ALERT_HALF_WAY = {
            R.raw.halfway_1, R.raw.halfway_2, R.raw.halfway_3, R.raw.halfway_4, R.raw.halfway_5};

    /**
     * Clips for the numbers 1 to 52, at the index of their number; index 0 has none.
     */
    private static final int[] NUMBERS = {0,
            R.raw.sound_1, R.raw.sound_2, R.raw.sound_3, R.raw.sound_4, R.raw.sound_5,
            R.raw.sound_6, R.raw.sound_7, R.raw.sound_8, R.raw.sound_9, R.raw.sound_10,
            R.raw.sound_11, R.raw.sound_12, R.raw.sound_13, R.raw.sound_14, R.raw.sound_15,
            R.raw.sound_16, R.raw.sound_17, R.raw.sound_18, R.raw.sound_19, R.raw.sound_20,
            R.raw.sound_21, R.raw.sound_22, R.raw.sound_23, R.raw.sound_24, R.raw.sound_25,
            R.raw.sound_26, R.raw.sound_27, R.raw.sound_28, R.raw.sound_29, R.raw.sound_30,
            R.raw.sound_31, R.raw.sound_32, R.raw.sound_33, R.raw.sound_34, R.raw.sound_35,
            R.raw.sound_36, R.raw.sound_37, R.raw.sound_38, R.raw.sound_39, R.raw.sound_40,
            R.raw.sound_41, R.raw.sound_42, R.raw.sound_43, R.raw.sound_44, R.raw.sound_45,
            R.raw.sound_46, R.raw.sound_47, R.raw.sound_48, R.raw.sound_49, R.raw.sound_50,
            R.raw.sound_51, R.raw.sound_52};

    /**
     * Follows "begin running for": the duration, then the position of this run when the workout
     * has more than one. A task of 600 seconds with count "2 of 4" gives "10 minutes, you are on
     * run 2 of 4"; 90 seconds with count "1 of 1" gives "90 seconds".
     *
     * @param durationSeconds the run's length in seconds
     * @param count           the run's position as "k of n"; null or empty says nothing
     */
    public static ArrayList<Integer> getNumberOfDurationAlert(int durationSeconds, String count) {
        ArrayList<Integer> alerts = new ArrayList<>();
        alerts.addAll(getDurationAlert(durationSeconds));
        alerts.addAll(getCountAlert(count));
        return alerts;
    }

    /**
     * Below a minute, and at exactly 90 seconds, the length is said in seconds. Otherwise it is
     * whole minutes followed by any remaining seconds: 150 gives "2 minutes 30 seconds".
     */
    private static ArrayList<Integer> getDurationAlert(int durationSeconds) {
        ArrayList<Integer> alerts = new ArrayList<>();
        if (durationSeconds <= 0) {
            return alerts;
        }
        if (durationSeconds < 60 || durationSeconds == 90) {
            addNumberWithUnit(alerts, durationSeconds, R.raw.seconds);
            return alerts;
        }
        int minutes = durationSeconds / 60;
        int seconds = durationSeconds % 60;
        addNumberWithUnit(alerts, minutes, minutes == 1 ? R.raw.minute : R.raw.minutes);
        if (seconds > 0) {
            addNumberWithUnit(alerts, seconds, R.raw.seconds);
        }
        return alerts;
    }

    /**
     * A number without a clip is left out together with its unit.
     */
    private static void addNumberWithUnit(ArrayList<Integer> alerts, int number, int unit) {
        int numberAlert = getNumberAlert(number);
        if (numberAlert == 0) {
            LogService.log(TAG, "No sound for number " + number);
            return;
        }
        alerts.add(numberAlert);
        alerts.add(unit);
    }

    /**
     * "k of n" becomes "you are on run k of n". A count whose total is 1 is not announced, since
     * the run is the only one.
     */
    private static ArrayList<Integer> getCountAlert(String count) {
        ArrayList<Integer> alerts = new ArrayList<>();
        if (TextUtils.isEmpty(count) || TextUtils.isEmpty(count.trim())) {
            return alerts;
        }
        String[] words = count.trim().toLowerCase(Locale.US).split("\\s+");
        if (words.length == 3 && "of".equals(words[1]) && "1".equals(words[2])) {
            return alerts;
        }
        alerts.add(R.raw.youareonrun);
        for (String word : words) {
            int wordAlert = getWordAlert(word);
            if (wordAlert != 0) {
                alerts.add(wordAlert);
            } else {
                LogService.log(TAG, "No sound for word " + word);
            }
        }
        return alerts;
    }

    private static int getWordAlert(String word) {
        switch (word) {
            case "of":
                return R.raw.of;
            case "running":
                return R.raw.running;
            case "minute":
                return R.raw.minute;
            case "minutes":
                return R.raw.minutes;
            case "seconds":
                return R.raw.seconds;
            default:
                try {
                    return getNumberAlert(Integer.parseInt(word));
                } catch (NumberFormatException e) {
                    return 0;
                }
        }
    }

    /**
     * Clips exist for 1 to 52, 60 and 90; any other number gives 0.
     */
    private static int getNumberAlert(int number) {
        if (number > 0 && number < NUMBERS.length) {
            return NUMBERS[number];
        }
        if (number == 60) {
            return R.raw.sound_60;
        }
        if (number == 90) {
            return R.raw.sound_90;
        }
        return 0;
    }

    public static void vibratePhone() {
        Vibrator vibrator = (Vibrator) RunningApp.getApp().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
