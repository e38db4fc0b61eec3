package com.c25k.reboot.database;

import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.database.models.Task;
import com.c25k.reboot.map.MapManager;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads and updates the programme's exercises in Realm. Every write runs in its own transaction on
 * the given Realm. Exercises are kept in id order, which is the programme's order.
 */
public class DatabaseHelper {
    private static final String TAG = DatabaseHelper.class.getSimpleName();

    private static final String JOGGING = "jogging";
    private static final String CROSS_TRAIN = "cross-train";
    private static final String EMPTY_ROUTE = "[]";

    /**
     * "Week 3 Day 2", "week 3, day 2" and similar, with the two numbers captured.
     */
    private static final Pattern WEEK_DAY_PATTERN = Pattern.compile("(?i)week\\s*(\\d+)\\s*,?\\s*day\\s*(\\d+)");

    /**
     * Copies the bundled programme on first use and fills Realm from it when Realm holds no tasks
     * yet. The helper's SQLite handle is closed afterwards; Realm keeps the data.
     */
    public static void setupDatabase(Realm realm) {
        DatabaseOpenHelper databaseOpenHelper = new DatabaseOpenHelper(realm);
        databaseOpenHelper.close();
    }

    /**
     * Null when no exercise has this id.
     */
    public static Exercise getExerciseById(Realm realm, int id) {
        return realm.where(Exercise.class).equalTo("id", id).findFirst();
    }

    /**
     * The first exercise, in programme order, among those the user's state unlocks (as the day
     * list shows them) that is not finished. When every one of them is finished this is the last
     * of them, so callers always get an exercise while the programme is stored.
     */
    public static Exercise getNextExercise(Realm realm) {
        RealmResults<Exercise> exercises = ExerciseManager.getAllExercises(realm);
        for (Exercise exercise : exercises) {
            if (exercise.getIsFinished() != 1) {
                return exercise;
            }
        }
        return exercises.isEmpty() ? null : exercises.last();
    }

    /**
     * The finished exercise with the latest completion date; on equal dates the later one in the
     * programme. Null while nothing is finished.
     */
    public static Exercise getLatestCompletedExercise(Realm realm) {
        Exercise latest = null;
        for (Exercise exercise : realm.where(Exercise.class).equalTo("isFinished", 1).findAll()) {
            if (latest == null || exercise.getCompletionDate() >= latest.getCompletionDate()) {
                latest = exercise;
            }
        }
        return latest;
    }

    /**
     * The id of the programme's last exercise, or -1 when none is stored.
     */
    public static int getLatestExerciseId(Realm realm) {
        RealmResults<Exercise> exercises = realm.where(Exercise.class).findAll();
        return exercises.isEmpty() ? -1 : exercises.last().getId();
    }

    public static int getNumberOfWeeks(Realm realm) {
        int weeks = 0;
        for (Exercise exercise : realm.where(Exercise.class).findAll()) {
            weeks = Math.max(weeks, exercise.getWeek());
        }
        return weeks;
    }

    /**
     * Clears the progress of every exercise: the programme starts over.
     */
    public static void resetAllWorkouts(Realm realm) {
        final RealmResults<Exercise> exercises = realm.where(Exercise.class).findAll();
        realm.executeTransaction(r -> {
            for (Exercise exercise : exercises) {
                clearProgress(exercise);
            }
        });
    }

    public static void setExerciseUnlocked(Realm realm, Exercise exercise) {
        if (exercise == null) {
            return;
        }
        realm.executeTransaction(r -> exercise.setIsUnlocked(1));
    }

    /**
     * Records a workout finished on this device: its date, steps and route. A null route is stored
     * as an empty one.
     */
    public static void setExerciseCompleted(Realm realm, Exercise exercise, long completionDate, int steps, ArrayList<LatLng> route) {
        if (exercise == null) {
            return;
        }
        final String routeJson = getRouteJson(route);
        realm.executeTransaction(r -> {
            exercise.setIsFinished(1);
            exercise.setCompletionDate(completionDate);
            exercise.setSteps(steps);
            exercise.setRoute(routeJson);
        });
    }

    /**
     * Records a workout as received from another device, including whether it counts as finished.
     */
    public static void setExerciseCompleted(Realm realm, Exercise exercise, long completionDate, String calories,
                                            ArrayList<LatLng> route, int steps, int completed) {
        if (exercise == null) {
            return;
        }
        final String routeJson = getRouteJson(route);
        realm.executeTransaction(r -> {
            exercise.setIsFinished(completed);
            exercise.setCompletionDate(completionDate);
            exercise.setCalories(calories);
            exercise.setRoute(routeJson);
            exercise.setSteps(steps);
        });
    }

    /**
     * Marks an exercise done without a tracked workout; steps and route stay as they are.
     */
    public static void setExerciseCompletedManually(Realm realm, Exercise exercise, long completionDate) {
        if (exercise == null) {
            return;
        }
        realm.executeTransaction(r -> {
            exercise.setIsFinished(1);
            exercise.setCompletionDate(completionDate);
        });
    }

    /**
     * Clears the progress of this one exercise.
     */
    public static void resetCompletedExercises(Realm realm, Exercise exercise) {
        if (exercise == null) {
            return;
        }
        realm.executeTransaction(r -> clearProgress(exercise));
    }

    private static void clearProgress(Exercise exercise) {
        exercise.setIsFinished(0);
        exercise.setCompletionDate(0);
        exercise.setSteps(0);
        exercise.setCalories(null);
        exercise.setRoute(EMPTY_ROUTE);
    }

    private static String getRouteJson(ArrayList<LatLng> route) {
        return MapManager.prepareRouteLocations(route != null ? route : new ArrayList<>());
    }

    /**
     * Older data stored the activity of cross-training days as jogging. On days whose description
     * speaks of cross-training, jogging tasks become cross-train tasks. Runs once.
     */
    public static void updateJoggingToCrossTraining(Realm realm) {
        final RealmResults<Exercise> exercises = realm.where(Exercise.class).findAll();
        realm.executeTransaction(r -> {
            for (Exercise exercise : exercises) {
                String description = exercise.getDescription();
                if (description == null || exercise.getTask() == null
                        || !description.toLowerCase(Locale.US).replace("-", " ").contains("cross train")) {
                    continue;
                }
                for (Task task : exercise.getTask()) {
                    if (JOGGING.equals(task.getName())) {
                        task.setName(CROSS_TRAIN);
                        LogService.log(TAG, "Task " + task.getId() + " is now " + CROSS_TRAIN);
                    }
                }
            }
        });
        SharedPreferencesUtils.getInstance().set("update_jogging_to_cross_training", false);
    }

    /**
     * Numbers each exercise's runs as "k of n", the form the progress text and the spoken run
     * count read. Runs once.
     */
    public static void update10KDescription(Realm realm) {
        final RealmResults<Exercise> exercises = realm.where(Exercise.class).findAll();
        realm.executeTransaction(r -> {
            for (Exercise exercise : exercises) {
                if (exercise.getTask() == null) {
                    continue;
                }
                int runs = 0;
                for (Task task : exercise.getTask()) {
                    if (JOGGING.equals(task.getName())) {
                        runs++;
                    }
                }
                int run = 0;
                for (Task task : exercise.getTask()) {
                    if (JOGGING.equals(task.getName())) {
                        run++;
                        task.setCount(run + " of " + runs);
                    }
                }
            }
        });
        SharedPreferencesUtils.getInstance().set("update_task_count", false);
    }

    /**
     * Tidies the spacing of exercise descriptions: repeated spaces become one, and spaces before
     * punctuation are dropped. Runs once.
     */
    public static void updateC25KTypoInTaskDescription(Realm realm) {
        final RealmResults<Exercise> exercises = realm.where(Exercise.class).findAll();
        realm.executeTransaction(r -> {
            for (Exercise exercise : exercises) {
                String description = exercise.getDescription();
                if (description == null) {
                    continue;
                }
                String fixed = description.replaceAll(" {2,}", " ").replaceAll(" +([.,;:!?])", "$1").trim();
                if (!fixed.equals(description)) {
                    exercise.setDescription(fixed);
                }
            }
        });
        SharedPreferencesUtils.getInstance().set("update_task_description_typo", false);
    }

    /**
     * Where a description names its week and day, the numbers are made to match the exercise's
     * own week and day. Runs once.
     */
    public static void updateMarathonTrainerAppTypoInWeekDay(Realm realm) {
        final RealmResults<Exercise> exercises = realm.where(Exercise.class).findAll();
        realm.executeTransaction(r -> {
            for (Exercise exercise : exercises) {
                String description = exercise.getDescription();
                if (description == null) {
                    continue;
                }
                Matcher matcher = WEEK_DAY_PATTERN.matcher(description);
                if (!matcher.find()) {
                    continue;
                }
                if (Integer.parseInt(matcher.group(1)) != exercise.getWeek() || Integer.parseInt(matcher.group(2)) != exercise.getDay()) {
                    String fixed = description.substring(0, matcher.start())
                            + String.format(Locale.US, "Week %d, Day %d", exercise.getWeek(), exercise.getDay())
                            + description.substring(matcher.end());
                    exercise.setDescription(fixed);
                }
            }
        });
        SharedPreferencesUtils.getInstance().set("update_marathon_trainer_week_typo", false);
    }
}
