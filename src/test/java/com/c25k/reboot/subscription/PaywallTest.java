package com.c25k.reboot.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.c25k.reboot.R;
import com.c25k.reboot.database.DatabaseHelper;
import com.c25k.reboot.database.ExerciseManager;
import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.home.MainActivity;
import com.c25k.reboot.workout.WorkoutAdapter;
import com.c25k.reboot.workout.WorkoutService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * An unpaid user opens the paywall from home's Go Pro row; neither a purchase nor a restore there
 * unlocks the paid days, and once every free day is done home stays on a free day.
 */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    private static final List<String> FREE_DAYS = List.of("1/1", "1/2", "1/3", "1/4", "1/5", "2/1");

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void unpaidUserStaysOnTheFreeDays() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowEnvironment.addExternalDir("storage");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // The Go Pro row shows its card; the card's button opens the paywall.
        RecyclerView list = home.findViewById(R.id.recyclerViewWorkouts);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter) list.getAdapter();
        RecyclerView.ViewHolder goPro = rows.createViewHolder(list, 0);
        rows.bindViewHolder(goPro, FREE_DAYS.size());
        goPro.itemView.performClick();
        home.findViewById(R.id.buttonGoProBackgroundView).performClick();
        Intent paywall = shadowOf(home).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), paywall.getComponent().getClassName());

        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class, paywall).setup().get();
        idle();
        subscription.findViewById(R.id.threeMonthsSubscriptionLayout).performClick();
        idle();
        subscription.findViewById(R.id.restorePurchasesTextView).performClick();
        idle();
        assertTrue(shownMessages().contains(app.getString(R.string.alert_no_active_subscription)));
        assertFalse(ExerciseManager.areWorkoutsUnlocked());
        assertEquals(FREE_DAYS, weekDays(((WorkoutAdapter) list.getAdapter()).getData()));

        // Every free day done: a new home screen still selects a free day, and START (after the
        // reset question for a finished day) runs that day, never a paid one.
        Realm realm = Realm.getDefaultInstance();
        List<Integer> freeIds = new ArrayList<>();
        for (Exercise exercise : ExerciseManager.getAllExercises(realm)) {
            freeIds.add(exercise.getId());
            DatabaseHelper.setExerciseCompletedManually(realm, exercise, System.currentTimeMillis());
        }
        realm.close();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Services the screens started so far are not what START starts.
        while (shadowOf(app).getNextStartedService() != null) ;
        next.findViewById(R.id.btnStartWorkout).performClick();
        idle();
        AlertDialog reset = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.alert_reset_already_done_workout), message(reset));
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WorkoutService.class.getName(), started.getComponent().getClassName());
        assertTrue(freeIds.contains(started.getIntExtra("EXERCISE_ID", -1)));
    }

    private static List<String> shownMessages() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) messages.add(message((AlertDialog) dialog));
        }
        return messages;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static List<String> weekDays(List<Exercise> exercises) {
        List<String> weekDays = new ArrayList<>();
        for (Exercise exercise : exercises) weekDays.add(exercise.getWeek() + "/" + exercise.getDay());
        return weekDays;
    }

    /** Runs the main looper past the 50 ms the app's alert dialogs wait before showing. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
