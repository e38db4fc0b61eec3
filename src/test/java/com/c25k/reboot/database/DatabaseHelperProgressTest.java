package com.c25k.reboot.database;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.c25k.reboot.RunningApp;
import com.c25k.reboot.TestApp;
import com.c25k.reboot.database.models.Exercise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/**
 * Completing a day moves the programme on to the next day, and the progress is still there when
 * the app starts again and reads its store back. A database kept from an older version, with a
 * route but without the later exercise columns, is read into the store too.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperProgressTest {

    private static final String ROUTE = "[{\"latitude\":52.52,\"longitude\":13.405}]";

    @Test
    public void completedDayMovesNextExerciseOnAcrossARestart() {
        Realm realm = Realm.getDefaultInstance();
        DatabaseHelper.setupDatabase(realm);
        Exercise first = DatabaseHelper.getNextExercise(realm);
        assertEquals(0, first.getId());

        DatabaseHelper.setExerciseCompleted(realm, first, 1_700_000_000_000L, 4200, null);
        assertEquals(1, DatabaseHelper.getNextExercise(realm).getId());
        realm.close();

        // A new start of the app opens a fresh Realm that reads the stored data back.
        RunningApp.getApp().onCreate();
        Realm reopened = Realm.getDefaultInstance();
        try {
            Exercise next = DatabaseHelper.getNextExercise(reopened);
            assertEquals(1, next.getId());
            assertEquals(1, next.getWeek());
            assertEquals(2, next.getDay());
            Exercise done = DatabaseHelper.getExerciseById(reopened, 0);
            assertEquals(1, done.getIsFinished());
            assertEquals(1_700_000_000_000L, done.getCompletionDate());
            assertEquals(4200, done.getSteps());
        } finally {
            reopened.close();
        }
    }

    @Test
    public void olderDatabaseWithARouteButWithoutTheLaterColumnsIsRead() throws ReflectiveOperationException {
        TestApp.freshPreferences();
        RunningApp app = RunningApp.getApp();
        app.getDatabasePath("c13k.sqlite").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("c13k.sqlite"), null);
        old.execSQL("CREATE TABLE exercise (id INTEGER PRIMARY KEY, description TEXT, day INTEGER, week INTEGER,"
                + " duration INTEGER, is_finished INTEGER, completion_date INTEGER, steps INTEGER, route TEXT)");
        old.execSQL("CREATE TABLE task (id INTEGER PRIMARY KEY, name TEXT, count TEXT, duration INTEGER, exercise_id INTEGER)");
        old.execSQL("INSERT INTO exercise VALUES (0, 'Walk and run', 1, 1, 1800, 1, 1700000000000, 4200, '" + ROUTE + "')");
        old.execSQL("INSERT INTO task VALUES (0, 'Warmup', '1', 300, 0)");
        old.setVersion(2);
        old.close();

        Realm realm = Realm.getDefaultInstance();
        try {
            DatabaseHelper.setupDatabase(realm);
            Exercise done = DatabaseHelper.getExerciseById(realm, 0);
            assertEquals(1_700_000_000_000L, done.getCompletionDate());
            assertEquals(4200, done.getSteps());
            assertEquals(ROUTE, done.getRoute());
            assertEquals(1, done.getTask().size());
        } finally {
            realm.close();
        }
    }
}
