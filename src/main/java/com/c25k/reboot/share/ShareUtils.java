package com.c25k.reboot.share;

import android.content.Context;

import com.c25k.reboot.R;
import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.database.models.Task;
import com.c25k.reboot.workout.WorkoutUtils;

/**
 * Texts of the share screen: the share message and the run, walk and cross-train times of a
 * finished workout.
 */
public class ShareUtils {

    private ShareUtils() {
    }

    /**
     * The message shared with the picture, naming the finished week and day.
     */
    public static String generateShareText(Context context, String week, String day) {
        return context.getString(R.string.text_share_message, week, day);
    }

    /**
     * Total time of the workout's running intervals as "MM:SS", or "" when it has none.
     */
    public static String getRunDuration(Exercise exercise) {
        return formatDuration(getTasksDuration(exercise, WorkoutUtils.JOGGING));
    }

    public static String getWalkDuration(Exercise exercise) {
        return formatDuration(getTasksDuration(exercise, WorkoutUtils.WALKING));
    }

    public static String getCrossTrainDuration(Exercise exercise) {
        return formatDuration(getTasksDuration(exercise, WorkoutUtils.CROSS, WorkoutUtils.CROSS_TRAIN));
    }

    /**
     * Sums the durations (seconds) of the tasks whose name is one of names, ignoring case.
     */
    private static int getTasksDuration(Exercise exercise, String... names) {
        int totalSeconds = 0;
        if (exercise == null || exercise.getTask() == null) {
            return totalSeconds;
        }
        for (Task task : exercise.getTask()) {
            if (task == null || task.getName() == null) {
                continue;
            }
            for (String name : names) {
                if (name.equalsIgnoreCase(task.getName())) {
                    totalSeconds += task.getDuration();
                    break;
                }
            }
        }
        return totalSeconds;
    }

    private static String formatDuration(int seconds) {
        return seconds > 0 ? WorkoutUtils.convertSecondsToMinutes(seconds) : "";
    }
}
