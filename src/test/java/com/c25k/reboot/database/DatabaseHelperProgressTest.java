package com.c25k.reboot.database;

import static org.junit.Assert.assertEquals;

import com.c25k.reboot.RunningApp;
import com.c25k.reboot.database.models.Exercise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/**
 * Completing a day moves the programme on to the next day, and the progress is still there when
 * the app starts again and reads its store back.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperProgressTest {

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
}
