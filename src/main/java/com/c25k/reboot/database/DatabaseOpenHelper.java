/*
 * Copies a prebuilt SQLite workout database from the app assets to the database directory on first
 * run. It then adds any missing exercise columns and imports the tasks and exercises into Realm.
 * The constructor drives all of this: it checks whether the file exists, records a purchase flag
 * in shared preferences the first time, copies the asset if needed, and calls
 * openDatabaseAndSetupRealm. The sqLiteDatabase field is the handle every reader and writer uses,
 * and several methods replace it. Tasks must reach Realm before exercises are read, because each
 * exercise is linked to its tasks by a Realm query on exercise_id.
 */
package com.c25k.reboot.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.c25k.reboot.RunningApp;
import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.database.models.Task;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.SharedPreferencesUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "c13k.sqlite";
    private static final String C25K_DATABASE_NAME = "c25k.sqlite";
    /**
     * When the version stored in the file is lower, SQLiteOpenHelper calls onUpgrade on the next
     * open; files below 2 get the Realm import there.
     */
    private static final int DB_VERSION = 2;

    private static final String TAG = DatabaseOpenHelper.class.getSimpleName();
    /**
     * checkIfDataBaseExists leaves this assigned but closed, onCreate and onUpgrade overwrite it,
     * and openDatabaseAndSetupRealm reopens it when it is null or closed.
     */
    private SQLiteDatabase sqLiteDatabase;
    private Realm realm;

    DatabaseOpenHelper(Realm realm) {
        super(RunningApp.getApp(), DB_NAME, null, DB_VERSION);
        // realm must be set before any getReadableDatabase call below, because that call can run
        // onUpgrade, which writes through this field.
        this.realm = realm;

        // Both purchase flags are written only while the checkup flag is false, so only the first
        // construction records them.
        boolean isDone = SharedPreferencesUtils.getInstance().get("is_half_marathon_purchase_checkup_done", false);
        // If the file is already on the device, the first checkup records the purchase flag as
        // true; if the file is missing, it records false.
        if (checkIfDataBaseExists()) {
            LogService.log(TAG, "Database exist");
            if(!isDone) {
                SharedPreferencesUtils.getInstance().set("is_half_marathon_purchase_checkup_done", true);
                SharedPreferencesUtils.getInstance().set("is_half_marathon_already_purchased", true);
            }

            sqLiteDatabase = getReadableDatabase();
            openDatabaseAndSetupRealm();
        } else {
            LogService.log(TAG, "Database doesn't exist");
            if(!isDone) {
                SharedPreferencesUtils.getInstance().set("is_half_marathon_purchase_checkup_done", true);
                SharedPreferencesUtils.getInstance().set("is_half_marathon_already_purchased", false);
            }
            // The asset copy has to be on disk before openDatabaseAndSetupRealm opens the path
            // through SQLiteOpenHelper.
            createDataBase();
            openDatabaseAndSetupRealm();
        }
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen() && DB_NAME.equals(C25K_DATABASE_NAME))
            readCalories();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        this.sqLiteDatabase = sqLiteDatabase;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        sqLiteDatabase = db;
        if (oldVersion < 2) {
            final ArrayList<Task> tasks = getAllTasks();
            if (tasks != null) {
                final List<Exercise> exercises = getAllExercises();
                realm.beginTransaction();
                realm.insertOrUpdate(tasks);
                realm.insertOrUpdate(exercises);
                realm.commitTransaction();

                LogService.log(TAG, "Realm data");
                LogService.log(TAG, realm.where(Task.class).findAll().toString());
                LogService.log(TAG, realm.where(Exercise.class).findAll().toString());
            }
        }
    }

    /**
     * Copies databases/DB_NAME from the assets in 1 KB chunks; an IOException is only logged, and
     * whatever was already written stays on disk.
     */
    private void createDataBase() {
        // The parent directory may not exist on a fresh install, and FileOutputStream cannot
        // create a file there without it.
        RunningApp.getApp().getDatabasePath(DB_NAME).getParentFile().mkdirs();
        try (InputStream myInput = RunningApp.getApp().getAssets().open("databases/" + DB_NAME);
             OutputStream myOutput = new FileOutputStream(RunningApp.getApp().getDatabasePath(DB_NAME).getPath())) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        } catch (IOException e) {
            LogService.log(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Opens the file read-only and closes it at once; a missing or unreadable file throws an
     * SQLException subclass and the method returns false.
     */
    private boolean checkIfDataBaseExists() {
        try {
            sqLiteDatabase = SQLiteDatabase.openDatabase(RunningApp.getApp().getDatabasePath(DB_NAME).getPath(), null,
                    SQLiteDatabase.OPEN_READONLY);
            sqLiteDatabase.close();
            return sqLiteDatabase != null;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Adds route and is_unlocked to exercise when they are absent, logging and skipping any
     * failure. Then it either imports everything if Realm has no tasks, or relinks tasks if the
     * first exercise's task list is empty.
     */
    private void openDatabaseAndSetupRealm() {
        if (sqLiteDatabase == null || !sqLiteDatabase.isOpen()) {
            sqLiteDatabase = getReadableDatabase();
        }
        if (DB_NAME.equals(C25K_DATABASE_NAME) && columnExists(sqLiteDatabase, "calories")) {
            try {
                sqLiteDatabase.execSQL("ALTER TABLE exercise ADD COLUMN calories TEXT DEFAULT 0");
            } catch (Exception ex) {
                Log.e("Calories column", ex.getMessage());
                LogService.log(TAG, ex.getLocalizedMessage());
            }
        }
        if (!columnExists(sqLiteDatabase, "route")) {
            try {
                sqLiteDatabase.execSQL("ALTER TABLE exercise ADD COLUMN route TEXT DEFAULT 0");
            } catch (Exception ex) {
                LogService.log(TAG, "Adding route column: " + ex.getLocalizedMessage());
            }
        }
        if (!columnExists(sqLiteDatabase, "is_unlocked")) {
            try {
                sqLiteDatabase.execSQL("ALTER TABLE exercise ADD COLUMN is_unlocked INTEGER DEFAULT 0");
            } catch (Exception ex) {
                Log.e("Is uncloked column", ex.getMessage());
                LogService.log(TAG, ex.getLocalizedMessage());
            }
        }
        final RealmResults<Task> tasksRealm = realm.where(Task.class).findAll();
        boolean isTaskNull = tasksRealm == null || tasksRealm.isEmpty();
        if (isTaskNull) {
            // The transaction opens before getAllTasks because that method cancels it if the
            // SQLite read fails; the isInTransaction check then skips the commit.
            realm.beginTransaction();
            final ArrayList<Task> tasks = getAllTasks();
            if (tasks != null && realm.isInTransaction()) {
                realm.insertOrUpdate(tasks);
                // Exercises are read only after the tasks are inserted, because getAllExercises
                // finds each exercise's tasks in Realm by exercise_id.
                final List<Exercise> exercisesSql = getAllExercises();
                realm.insertOrUpdate(exercisesSql);
                realm.commitTransaction();
            }
        } else {
            final RealmResults<Exercise> exercises = realm.where(Exercise.class).findAll();
            // Only the first exercise is checked: an empty but non-null task list there triggers a
            // relink of all exercises.
            if (exercises != null && !exercises.isEmpty() && exercises.get(0) != null) {
                boolean isEmptyTasks = exercises.get(0).getTask() != null && exercises.get(0).getTask().isEmpty();
                if (isEmptyTasks)
                    setupTasksForExercises();
            }
        }
    }

    /**
     * Deletes the file and runs the constructor again, which copies the asset anew and repeats the
     * column and Realm setup.
     */
    private void recreateDatabase() {
        RunningApp.getApp().deleteDatabase(DB_NAME);
        new DatabaseOpenHelper(realm);
    }

    /**
     * Rebuilds every exercise's task list in one transaction, so exercise 4 gets all tasks whose
     * exercise_id is 4, and an exercise with no matching tasks gets an empty list.
     */
    private void setupTasksForExercises() {
        final RealmResults<Exercise> exercises = realm.where(Exercise.class).findAll();
        if (exercises != null) {
            realm.executeTransaction(realm -> {
                for (Exercise ex : exercises) {
                    final RealmResults<Task> tasks = realm.where(Task.class).equalTo("exercise_id", ex.getId()).findAll();
                    final RealmList<Task> tasksList = new RealmList<>();
                    tasksList.addAll(tasks.subList(0, tasks.size()));
                    ex.setTask(tasksList);
                }
            });
        }
    }

    /**
     * Get all tasks
     */
    private ArrayList<Task> getAllTasks() {
        // Values are read by position, so this order fixes the cursor indexes below: 0 id, 1 name,
        // 2 count, 3 duration, 4 exercise_id.
        final String[] columns = {"id", "name", "count", "duration", "exercise_id"};
        final ArrayList<Task> tasksInfoList = new ArrayList<>();

        if (sqLiteDatabase != null) {
            try {
                final Cursor cursor = sqLiteDatabase.query("task",
                        columns, null, null, null, null, null);

                // The loop runs getCount times and moves to the next row after each one; an empty
                // table returns an empty list.
                if (cursor.moveToFirst()) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        final int id = cursor.getInt(0);
                        final String name = cursor.getString(1);
                        final String count = cursor.getString(2);
                        final int duration = cursor.getInt(3);
                        final int exercise_id = cursor.getInt(4);

                        final Task taskInfo = new Task();
                        taskInfo.setId(id);
                        taskInfo.setName(name);
                        taskInfo.setCount(count);
                        taskInfo.setDuration(duration);
                        taskInfo.setExercise_id(exercise_id);

                        tasksInfoList.add(taskInfo);

                        cursor.moveToNext();
                    }
                }
                cursor.close();
            } catch (SQLiteException ex) {
                if (realm != null && realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                recreateDatabase();
            }
        }
        return tasksInfoList;
    }

    /**
     * Get all exercises (Workouts)
     */
    private List<Exercise> getAllExercises() {
        // Rows are taken in the order the query returns them, with no ORDER BY, and the week
        // markers below depend on that order.
        final List<Exercise> exercisesList = new ArrayList<>();
        if (sqLiteDatabase != null) {
            // The optional columns come after the eight fixed ones, so indexes 0 to 7 stay fixed
            // and the optional columns are looked up by name.
            final boolean hasCaloriesColumn = columnExists(sqLiteDatabase, "calories");
            final boolean hasUnlockedColumn = columnExists(sqLiteDatabase, "is_unlocked");
            final boolean hasRouteColumn = columnExists(sqLiteDatabase, "route");
            final ArrayList<String> columns = new ArrayList<>();
            columns.add("id");
            columns.add("description");
            columns.add("day");
            columns.add("week");
            columns.add("duration");
            columns.add("is_finished");
            columns.add("completion_date");
            columns.add("steps");

            if (hasCaloriesColumn)
                columns.add("calories");
            if (hasUnlockedColumn)
                columns.add("is_unlocked");
            if (hasRouteColumn)
                columns.add("route");

            final Cursor cursor = sqLiteDatabase.query("exercise",
                    columns.toArray(new String[columns.size()]), null, null, null, null, null, null);

            if (cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    final int id = cursor.getInt(0);
                    final String description = cursor.getString(1);
                    final int day = cursor.getInt(2);
                    final int week = cursor.getInt(3);
                    final int duration = cursor.getInt(4);
                    final int isFinished = cursor.getInt(5);
                    final long completionDate = cursor.getLong(6);
                    final int steps = cursor.getInt(7);

                    // Links come only from tasks already in Realm; if tasks were not imported
                    // first, the list is empty.
                    final RealmResults<Task> taskResults = realm.where(Task.class).equalTo("exercise_id", id).findAll();
                    final RealmList<Task> taskList = new RealmList<>();
                    taskList.addAll(taskResults.subList(0, taskResults.size()));

                    final Exercise exerciseInfo = new Exercise();
                    exerciseInfo.setId(id);
                    exerciseInfo.setDescription(description);
                    exerciseInfo.setDay(day);
                    exerciseInfo.setWeek(week);
                    exerciseInfo.setDuration(duration);
                    exerciseInfo.setIsFinished(isFinished);
                    exerciseInfo.setCompletionDate(completionDate);
                    exerciseInfo.setTask(taskList);
                    exerciseInfo.setSteps(steps);
                    if (hasCaloriesColumn)
                        exerciseInfo.setCalories(cursor.getString(cursor.getColumnIndex("calories")));
                    if (hasUnlockedColumn)
                        exerciseInfo.setIsUnlocked(cursor.getInt(cursor.getColumnIndex("is_unlocked")));
                    if (hasRouteColumn)
                        exerciseInfo.setRoute(cursor.getString(cursor.getColumnIndex("route")));

                    // When this row's week differs from the previous exercise's week, the previous
                    // exercise gets lastExercise 1. With weeks 1,1,1,2 the third exercise is
                    // marked, and the final row is never marked here.
                    if (!exercisesList.isEmpty()) {
                        if (exercisesList.get(exercisesList.size() - 1).getWeek() != week)
                            exercisesList.get(exercisesList.size() - 1).setLastExercise(1);
                    }

                    exercisesList.add(exerciseInfo);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        // The second-to-last exercise gets lastWorkout 1, but only when there are at least three;
        // with five exercises that is index 3.
        if (exercisesList.size() > 2)
            exercisesList.get(exercisesList.size() - 2).setLastWorkout(1);
        return exercisesList;
    }

    /**
     * Reads calories/c25k_calories.xml and passes the text of each real element to addCalorie,
     * counting from 0, so the third value goes to the exercise with id 2. A parse or read error is
     * logged and stops the loop, but earlier updates are kept.
     */
    private void readCalories() {
        try {
            final XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            final XmlPullParser myParser = xmlFactoryObject.newPullParser();
            myParser.setInput(RunningApp.getApp().getAssets().open("calories/" + "c25k_calories.xml"), null);
            int event = myParser.getEventType();
            int index = 0;
            boolean inRealTag = false;
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if (myParser.getName() != null && myParser.getName().equals("real")) {
                        inRealTag = true;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if (myParser.getName() != null && myParser.getName().equals("real")) {
                        inRealTag = false;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if (inRealTag && myParser.getText() != null) {
                        addCalorie(index, myParser.getText());
                        index++;
                    }
                }
                event = myParser.next();
            }
        } catch (XmlPullParserException | IOException ex) {
            LogService.log(TAG, ex.getLocalizedMessage());
        }
    }

    /**
     * Writes the value to the calories column of the row whose id equals exerciseId. Nothing
     * happens when the column is missing or the handle is closed, and an id with no matching row
     * updates nothing.
     */
    private void addCalorie(int exerciseId, String calorie) {
        try {
            boolean hasCalories = columnExists(sqLiteDatabase, "calories");
            if (hasCalories) {
                ContentValues values = new ContentValues();
                values.put("calories", calorie);
                if (sqLiteDatabase.isOpen())
                    sqLiteDatabase.update("exercise", values, "id = ?",
                            new String[]{String.valueOf(exerciseId)});
            }
        } catch (SQLiteException ex) {
            LogService.log(TAG, ex.getLocalizedMessage());
        }
    }

    /**
     * Looks at the column names returned by a full select on exercise; it returns false if the
     * column is absent or the query throws, for example when the table does not exist.
     */
    private boolean columnExists(SQLiteDatabase db, String columnName) {
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM exercise", null);
            int index = cursor.getColumnIndex(columnName);
            if (index < 0) {
                cursor.close();
                return false;
            } else {
                cursor.close();
                return true;
            }
        } catch (SQLException ex) {
            LogService.log(TAG, ex.getLocalizedMessage());
        }
        return false;
    }
}
