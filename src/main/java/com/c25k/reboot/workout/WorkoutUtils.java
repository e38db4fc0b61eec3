/*
 * Static helpers for the workout screens. They map task type strings to localized labels,
 * background images and voice alert ids, total workout durations, and format seconds as mm:ss.
 * They also turn step counts into distance and calories using the height, weight and unit settings
 * read from shared preferences. A WorkoutDataType chosen for a display slot decides whether time,
 * distance or calorie text is shown, and getWorkoutDataType maps a track type index onto those
 * constants. WorkoutMsg holds the integer commands sent to the workout service, and
 * getNextAlertSoundIndex keeps a rotating counter in preferences, so picking alerts writes state.
 */
package com.c25k.reboot.workout;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.database.models.Task;
import com.c25k.reboot.music.workout.WorkoutAlertUtils;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.utils.Utils;

import io.realm.RealmResults;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

public class WorkoutUtils {
    private static final String TAG = WorkoutUtils.class.getSimpleName();
    /**
     * Task type names. The label and background lookups compare them in lower case, while
     * getWorkoutAlerts and the duration helpers compare them exactly.
     */
    public static final String JOGGING = "jogging";
    public static final String WARMUP = "warmup";
    public static final String COOLDOWN = "cooldown";
    public static final String CROSS_TRAIN = "cross-train";
    public static final String CROSS = "cross";
    public static final String WALKING = "walking";
    public static final String HALFWAY = "halfway";
    public static final String START = "start";

    public enum WORKOUT_STATE {RESUME, PAUSE, START, END}

    public interface GPSStatusListener {
        void turnOn();

        void cancel();
    }

    /**
     * Matches case-insensitively; a null, empty or unknown type yields an empty string.
     */
    public static String getWorkoutType(String type) {
        String msg = "";
        if (TextUtils.isEmpty(type)) return msg;

        switch (type.toLowerCase()) {
            case JOGGING:
                msg = RunningApp.getApp().getString(R.string.text_jogging);
                break;

            case WARMUP:
                msg = RunningApp.getApp().getString(R.string.text_warmup);
                break;

            case COOLDOWN:
                msg = RunningApp.getApp().getString(R.string.text_cool_down);
                break;

            case CROSS_TRAIN:
                msg = RunningApp.getApp().getString(R.string.text_cross_train);
                break;

            case CROSS:
                msg = RunningApp.getApp().getString(R.string.text_cross);
                break;

            case WALKING:
                msg = RunningApp.getApp().getString(R.string.text_walking);
                break;
        }

        return msg;
    }

    /**
     * Picks an adapter position to scroll to so that the last completed exercise sits away from
     * the list edges. With nothing laid out (last visible below 0), it returns the index minus 2,
     * floored at 0. When the index is strictly inside the visible range, it moves past the nearer
     * edge: with first 3 and last 8, index 4 returns 2 and index 7 returns 9. An index deeper
     * inside, such as 5, returns unchanged.
     */
    public static int getScrollingPosition(int lastCompletedIndex, RealmResults<Exercise> exercises, LinearLayoutManager layoutManager) {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (lastVisibleItemPosition < 0) {
            return lastCompletedIndex > 2 ? lastCompletedIndex - 2 : 0;
        }

        if (lastCompletedIndex > firstVisibleItemPosition && lastCompletedIndex < lastVisibleItemPosition) {
            int diff = lastCompletedIndex - firstVisibleItemPosition;
            if (diff == 2) {
               return lastCompletedIndex - 1;
            }
            if (diff == 1) {
                return lastCompletedIndex - 2;
            }
            diff = lastVisibleItemPosition - lastCompletedIndex;
            if (diff == 2) {
                return lastCompletedIndex + 1;
            }
            if (diff == 1) {
                return lastCompletedIndex + 2;
            }
        } else if((exercises != null && exercises.size() - lastCompletedIndex <= 2)) {
            return exercises.size();
        } else if(lastCompletedIndex > 1) {
            if (lastCompletedIndex > firstVisibleItemPosition) {
                return lastCompletedIndex + 2;
            } else {
                return lastCompletedIndex - 2;
            }
        }

        return lastCompletedIndex;
    }

    /**
     * Sums task durations when the workout has tasks. Otherwise it multiplies getDuration() by 60
     * and truncates, so 25.5 gives 1530.
     */
    public static int getWorkoutDurationInSeconds(Exercise workout) {
        int totalDurationInSeconds = 0;
        if (workout.getTask() != null && !workout.getTask().isEmpty()) {
            for (Task task : workout.getTask()) {
                totalDurationInSeconds += task.getDuration();
            }
        } else {
            int duration = (int) (workout.getDuration() * 60.0);
            return duration;
        }

        return totalDurationInSeconds;
    }

    /**
     * Skips tasks named exactly warmup or cooldown; the comparison is case-sensitive and needs
     * non-null names. A workout without tasks returns its full converted duration.
     */
    public static int getWorkoutDurationInSecondsExceptWarmupAndCooldown(Exercise workout) {
        int totalDurationInSeconds = 0;
        if (workout.getTask() != null && !workout.getTask().isEmpty()) {
            for (Task task : workout.getTask()) {
                if (!task.getName().equals(WARMUP) && !task.getName().equals(COOLDOWN)) {
                    totalDurationInSeconds += task.getDuration();
                }
            }
        } else {
            int duration = (int) (workout.getDuration() * 60.0);
            return duration;
        }

        return totalDurationInSeconds;
    }

    /**
     * Pads minutes and seconds to two digits: 5 gives "00:05", 75 gives "01:15" and 600 gives
     * "10:00". Minutes are not capped, so 6000 gives "100:00".
     */
    public static String convertSecondsToMinutes(int seconds) {
        if (seconds < 60) {
            if (seconds < 10) {
                return "00:0" + seconds;
            }
            return "00:" + seconds;
        }

        int minutes = seconds / 60;
        StringBuilder stringBuilder = new StringBuilder();
        if (minutes < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(minutes).append(":");

        seconds = seconds % 60;
        if (seconds < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(seconds);

        return stringBuilder.toString();
    }

    /**
     * A null type throws on toLowerCase; unknown types fall back to the warmup background.
     */
    @DrawableRes
    public static int getWorkoutBackgroundDrawable(String type) {
        switch (type.toLowerCase()) {
            case JOGGING:
                return R.drawable.bg_jogging;

            case CROSS_TRAIN:
            case CROSS:
            case WARMUP:
                return R.drawable.bg_warmup;

            case WALKING:
                return R.drawable.bg_walking;

            case COOLDOWN:
                return R.drawable.bg_cooldown;

            default:
               return R.drawable.bg_warmup;
        }
    }

    /**
     * Unlike the plain version, walking uses the warmup blurred image here.
     */
    @DrawableRes
    public static int getWorkoutBlurredBackgroundDrawable(String type) {
        switch (type.toLowerCase()) {
            case JOGGING:
                return R.drawable.bg_jogging_blurred;

            case CROSS_TRAIN:
            case CROSS:
            case WALKING:
            case WARMUP:
                return R.drawable.bg_warmup_blurred;

            case COOLDOWN:
                return R.drawable.bg_cooldown_blurred;

            default:
                return R.drawable.bg_warmup_blurred;
        }
    }

    /**
     * Builds the ordered list of alert ids to play when a task starts. The switch is
     * case-sensitive and needs a non-null name; an unmatched name gives an empty list.
     */
    static ArrayList<Integer> getWorkoutAlerts(Task task, int exerciseIndex, int taskIndex) {
        ArrayList<Integer> listIds = new ArrayList<>();
        switch (task.getName()) {
            case WALKING:
                listIds.add(WorkoutAlertUtils.WORKOUT_ALERT_WALKING);
                break;

            case CROSS_TRAIN:
            case CROSS:
                if (!Utils.isChineseLocalization()) {
                    listIds.add(WorkoutAlertUtils.WORKOUT_ALERT_CROSS_TRAIN);
                }
                break;

            case WARMUP:
                // the welcome alert must play before whole workout or first time when alarm starts
                if ((!Utils.isChineseLocalization()) && (exerciseIndex == 1 && taskIndex == 1)) {
                    listIds.add(WorkoutAlertUtils.WORKOUT_ALERT_WELCOME);
                }
                if (exerciseIndex != 1 || taskIndex != 1) {
                    // Every other warmup gets one of the rotating start clips. The call advances
                    // the stored counter, so successive warmups pick different clips.
                    listIds.add(WorkoutAlertUtils.WORKOUT_ALERT_START[getNextAlertSoundIndex(START)]);
                }
                listIds.add(WorkoutAlertUtils.WORKOUT_ALERT_WARMUP);
                break;

            case JOGGING:
                listIds.add(WorkoutAlertUtils.WORKOUT_ALERT_BEGIN_RUNNING_FOR);
                if (!Utils.isChineseLocalization()) {
                    // Duration clips follow the begin-running alert only when not using Chinese
                    // localization.
                    listIds.addAll(WorkoutAlertUtils.getNumberOfDurationAlert(task.getDuration(), task.getCount()));
                }
                break;

            case COOLDOWN:
                listIds.add(WorkoutAlertUtils.WORKOUT_ALERT_COOLDOWN);
                break;

        }

        return listIds;
    }


    /**
     * Returns the stored index and saves the next one modulo 5, so successive calls cycle through
     * 0 to 4: a stored 4 returns 4 and saves 0. Arrays indexed with the result need at least five
     * entries.
     */
    public static int getNextAlertSoundIndex(String key) {
        SharedPreferencesUtils sh = SharedPreferencesUtils.getInstance();
        int index = sh.get(key, 0);
        sh.set(key, (index + 1) % 5);
        return index;
    }

    /**
     * The "units" preference, true by default, selects miles; otherwise the result is in
     * kilometres. With 1000 steps and a height of 170, calculateDistance gives about 84830. The
     * miles branch divides that by 100 to 848.3 and multiplies to about 0.527, while the km branch
     * divides by 1000 and then by 100 to 0.8483.
     */
    public static float getDistance(double stepCount) {
        boolean unitSetting = SharedPreferencesUtils.getInstance().get("units", true);
        float distance = calculateDistance(stepCount);

        if (unitSetting) {
            // convert to meters
            distance = distance / 100;

            // convert to miles
            distance = distance * 0.000621371F;
        } else {
            // convert to km
            distance /= 1000;
            distance = distance / 100;
        }

        return distance;
    }

    /**
     * Uses the same raw distance divided by 100000: 84830 with a weight of 70 gives 0.8483 × 70 ×
     * 1.2345679 ≈ 73.31.
     */
    public static double getCalories(double stepCount) {
        float distance = calculateDistance(stepCount);

        // convert to km
        distance = distance / 100000;

        double userWeight = SharedPreferencesUtils.getInstance().getHeightWeightSettings().getWeight();
        return distance * userWeight * 1.2345679012345678;
    }

    /**
     * Multiplies the step count by 0.499 times the stored height using BigDecimal and returns a
     * float. A height of 170 gives a step length of about 84.83, so 1000 steps give about 84830.
     */
    private static float calculateDistance(double stepCount) {
        double stepLength = SharedPreferencesUtils.getInstance().getHeightWeightSettings().getHeight();
        stepLength *= 0.499F;
        BigDecimal steps = BigDecimal.valueOf(stepCount);
        BigDecimal stepSize = BigDecimal.valueOf(stepLength);
        BigDecimal bigDecimalDistance = steps.multiply(stepSize);
        return bigDecimalDistance.floatValue();
    }

    public static long getCompletionDate() {
        return System.currentTimeMillis();
    }

    /**
     * Formats in the device's default time zone with a two-digit year.
     */
    static String formatCompletionDate(long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        return DateFormat.format("MM/dd/yy", cal).toString();
    }

    /**
     * Formats to two decimals with the default locale, so the decimal separator can vary. The unit
     * label follows the same preference that getDistance uses.
     */
    public static String getWorkoutDistance(double stepCount) {
        float mMilesValue = getDistance(stepCount);
        String mMilesString;
        boolean unitSetting = SharedPreferencesUtils.getInstance().get("units", true);
        if (unitSetting) {
            mMilesString = RunningApp.getApp().getString(R.string.text_distance_in_mile, String.format("%.2f", mMilesValue));
        } else {
            mMilesString = RunningApp.getApp().getString(R.string.text_distance_in_km, String.format("%.2f", mMilesValue));
        }

        LogService.log(TAG, mMilesString);
        return mMilesString;
    }

    /**
     * TIME, or any unknown type, returns defaultValue unchanged.
     */
    public static String getWorkoutDescriptionBasedOnType(@WorkoutDataType int trackType, String defaultValue) {
        String value;
        switch (trackType) {
            case WorkoutDataType.DISTANCE:
                value = RunningApp.getApp().getString(R.string.text_distance);
                break;
            case WorkoutDataType.CALORIES:
                value = RunningApp.getApp().getString(R.string.text_calories);
                break;
            case WorkoutDataType.TIME:
            default:
                value = defaultValue;
                break;
        }

        return value;
    }

    /**
     * For TIME the passed value comes back as is, so callers supply the time text themselves.
     */
    public static String getWorkoutValueBasedOnType(@WorkoutDataType int trackType, double stepsCount, String value) {
        switch (trackType) {
            case WorkoutDataType.DISTANCE:
                value = getWorkoutDistance(stepsCount);
                break;
            case WorkoutDataType.CALORIES:
                value = getFormattedCalories(stepsCount);
                break;
            case WorkoutDataType.TIME:
            default:
                break;

        }
        return value;
    }

    public static String getFormattedCalories(double stepCount) {
        return String.format("%.2f", getCalories(stepCount));
    }

    /**
     * Puts an HTML link to the privacy policy in place of the {privacy_policy} placeholder in the
     * question text. Because the dialog cannot be cancelled, it closes only through yes or no, and
     * each button dismisses it and calls the listener once.
     */
    public static void showEnableGPSDialog(Activity activity, GPSStatusListener listener) {
        String privacyPolicy = "<a href=\"https://www.policyhost.example/privacy-policy/\">" + RunningApp.getApp().getString(R.string.privacy_policy) + "</a>";
        String gpsQuestion = RunningApp.getApp().getString(R.string.gps_question).replace("{privacy_policy}", privacyPolicy);
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setPositiveButton(activity.getString(R.string.yes), (dialogInterface, which) -> {
            dialogInterface.dismiss();
            listener.turnOn();
        }).setNegativeButton(activity.getString(R.string.no), (dialogInterface, which) -> {
            dialogInterface.dismiss();
            listener.cancel();
        });

        dialog.setMessage(Html.fromHtml(gpsQuestion, 0));
        AlertDialog alert = dialog.create();
        alert.setCancelable(false);
        // show() has to come before the message view lookup that follows, because that view exists
        // only once the dialog is built. Setting the movement method on it makes the link respond
        // to taps.
        alert.show();
        ((TextView) alert.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Selects which value a display slot shows; the annotation is kept only at source level for
     * lint checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WorkoutDataType.TIME, WorkoutDataType.DISTANCE, WorkoutDataType.CALORIES})
    public @interface WorkoutDataType {
        int TIME = 0;
        int DISTANCE = 1;
        int CALORIES = 2;
    }

    /**
     * Integer commands sent to the workout service in the KEY_WORKOUT_STATUS_DATA extra.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WorkoutMsg.NEXT_WORKOUT, WorkoutMsg.PREVIOUS_WORKOUT, WorkoutMsg.PAUSE_WORKOUT, WorkoutMsg.RESUME_WORKOUT, WorkoutMsg.END_WORKOUT, WorkoutMsg.START_STEP_COUNTER, WorkoutMsg.STOP_SERVICE})
    public @interface WorkoutMsg {
        int NEXT_WORKOUT = 0;
        int PREVIOUS_WORKOUT = 1;
        int PAUSE_WORKOUT = 2;
        int RESUME_WORKOUT = 3;
        int END_WORKOUT = 4;
        int START_STEP_COUNTER = 5;
        int STOP_SERVICE = 6;
    }

    /**
     * Maps a track type index onto WorkoutDataType values that are offset by one: 0 gives DISTANCE
     * (1), 1 gives CALORIES (2), and any other value, 2 included, gives TIME.
     */
    public static int getWorkoutDataType(int trackType) {
        int value;
        switch (trackType) {
            case 0:
                value = WorkoutDataType.DISTANCE;
                break;
            case 1:
                value = WorkoutDataType.CALORIES;
                break;
            default:
                value = WorkoutDataType.TIME;
                break;
        }

        return value;
    }

}
