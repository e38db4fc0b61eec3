package com.c25k.reboot.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.c25k.reboot.R;
import com.c25k.reboot.database.DatabaseHelper;
import com.c25k.reboot.home.MainActivity;
import com.c25k.reboot.music.workout.WorkoutAlertUtils;
import com.c25k.reboot.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Week 1 day 1 run from the home screen's start button: the service started by the screen runs
 * warmup, run and cooldown in order with each task's spoken cues, GPS fixes make the day's route,
 * and the end of the last task marks the day completed and home describes the next day.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutServiceTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final List<String> clips = new ArrayList<>();

    @Test
    public void serviceRunsTheDaysTasksInOrderAndCompletesTheDay() throws Exception {
        // Every clip handed to the player is recorded; none is playable, so the queue drains at once.
        List<Integer> rawIds = rawIds();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            for (int rawId : rawIds) {
                if (source.equals(clip(rawId))) clips.add(app.getResources().getResourceEntryName(rawId));
            }
            return null;
        });
        // As on a device, there is a shared storage volume (the backup check at the end asks).
        ShadowEnvironment.addExternalDir("storage");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // START asks for location through the app's own request; the user grants exactly what it asks.
        activity.findViewById(R.id.btnStartWorkout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(WorkoutService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(WorkoutService.class, start).create().startCommand(0, 1);
        try {
            // Warmup of the programme's first day: beep, welcome, warmup (then the silent player).
            assertClips(WorkoutAlertUtils.WORKOUT_ALERT_BEEP, WorkoutAlertUtils.WORKOUT_ALERT_WELCOME,
                    WorkoutAlertUtils.WORKOUT_ALERT_WARMUP, WorkoutAlertUtils.WORKOUT_ALERT_BEEP);

            // The service's own one-second timer (a java.util.Timer, on the wall clock, which
            // Robolectric's clock does not drive) counts the warmup down on the screen.
            TextView elapsed = activity.findViewById(R.id.txtViewElapsedTime);
            for (int i = 0; i < 100 && !elapsed.getText().toString().matches("00:0[1-9]"); i++) {
                Thread.sleep(50);
                idle();
            }
            assertTrue(elapsed.getText().toString(), elapsed.getText().toString().matches("00:0[1-9]"));

            // Next task: the 30-minute run, announced with its spoken duration.
            activity.findViewById(R.id.imgViewNextExercise).performClick();
            idle();
            // "Begin running for" "30" "minutes"; the only run of the day gets no "run 1 of 1".
            assertClips(WorkoutAlertUtils.WORKOUT_ALERT_BEEP,
                    WorkoutAlertUtils.WORKOUT_ALERT_BEGIN_RUNNING_FOR, R.raw.sound_30, R.raw.minutes);
            assertEquals(activity.getString(R.string.text_jogging),
                    ((TextView) activity.findViewById(R.id.txtViewWorkoutType)).getText().toString());

            // GPS fixes come through the platform location manager while the run goes on.
            LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            for (int i = 0; i < 100 && WorkoutService.routeCoordinatesList.isEmpty(); i++) {
                shadowOf(locationManager).simulateLocation(fix(52.52 + i * 0.0001));
                Thread.sleep(50);
                idle();
            }

            activity.findViewById(R.id.imgViewNextExercise).performClick();
            idle();
            assertClips(WorkoutAlertUtils.WORKOUT_ALERT_BEEP, WorkoutAlertUtils.WORKOUT_ALERT_COOLDOWN);

            // Past the last task the workout ends and the screen stores the day as completed.
            activity.findViewById(R.id.imgViewNextExercise).performClick();
            idle();
            assertClips(WorkoutAlertUtils.WORKOUT_ALERT_WORKOUT_COMPLETE);
            Realm realm = Realm.getDefaultInstance();
            assertEquals(1, DatabaseHelper.getExerciseById(realm, 0).getIsFinished());
            String route = DatabaseHelper.getExerciseById(realm, 0).getRoute();
            assertTrue(route, route.contains("\"latitude\":52.52"));
            assertEquals(1, DatabaseHelper.getNextExercise(realm).getId());
            // Home describes the newly selected day.
            assertEquals(DatabaseHelper.getExerciseById(realm, 1).getDescription(),
                    ((TextView) activity.findViewById(R.id.txtViewWorkoutDescription)).getText().toString());
            realm.close();
            assertTrue(SharedPreferencesUtils.getInstance().get("should_open_share_screen", false));
        } finally {
            // Pausing cancels the service's timer thread, whatever state the test ended in.
            WorkoutServiceManager.getInstance().sendWorkoutMessage(2, app);
            idle();
        }
    }

    private static Location fix(double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(13.405);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private DataSource clip(int rawId) {
        return DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + rawId);
    }

    private static List<Integer> rawIds() throws IllegalAccessException {
        List<Integer> ids = new ArrayList<>();
        for (Field field : R.raw.class.getFields()) ids.add(field.getInt(null));
        return ids;
    }

    private void assertClips(Integer... rawIds) {
        List<String> expected = new ArrayList<>();
        for (int rawId : rawIds) expected.add(app.getResources().getResourceEntryName(rawId));
        assertEquals(expected, new ArrayList<>(clips));
        clips.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
