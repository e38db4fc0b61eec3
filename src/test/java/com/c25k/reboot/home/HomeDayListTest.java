package com.c25k.reboot.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.c25k.reboot.R;
import com.c25k.reboot.TestApp;
import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.workout.WorkoutAdapter;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen of an unpaid user lists the programme's free days only (all of week 1 and
 * week 2 day 1, from the bundled programme), followed by the Go Pro row; tapping a day shows
 * that day's description, marking days done records when week 1 day 3 is reached, and new
 * exercises handed to the list are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDayListTest {

    @Test
    public void unpaidUserSeesTheFreeDaysAndTheTappedDaysDescription() throws ReflectiveOperationException {
        TestApp.freshPreferences();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();

        RecyclerView list = activity.findViewById(R.id.recyclerViewWorkouts);
        WorkoutAdapter adapter = (WorkoutAdapter) list.getAdapter();
        List<String> weekDays = new ArrayList<>();
        for (Exercise exercise : adapter.getData()) {
            weekDays.add(exercise.getWeek() + "/" + exercise.getDay());
        }
        assertEquals(List.of("1/1", "1/2", "1/3", "1/4", "1/5", "2/1"), weekDays);
        // One row per free day plus the trailing Go Pro row.
        assertEquals(7, adapter.getItemCount());

        // Bind week 1 day 3's row as the list does, and tap it.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter) adapter;
        RecyclerView.ViewHolder row = rows.createViewHolder(list, 0);
        rows.bindViewHolder(row, 2);
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView description = activity.findViewById(R.id.txtViewWorkoutDescription);
        assertTrue(description.getText().toString(),
                description.getText().toString().startsWith("Start with a brisk five-minute warmup walk. Then run three times for 10 minutes"));
        RecyclerView.ViewHolder last = rows.createViewHolder(list, 0);
        rows.bindViewHolder(last, 6);
        assertEquals(activity.getString(R.string.text_go_pro), ((TextView) last.itemView.findViewById(R.id.txtViewWorkoutWeek)).getText().toString());
    }

    @Test
    public void weekOneDayThreeIsReachedOnlyWhenThatDayIsMarkedDone() throws ReflectiveOperationException {
        TestApp.freshPreferences();
        // As on a device, there is a shared storage volume (marking a day done backs the database up).
        ShadowEnvironment.addExternalDir("storage");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewWorkouts);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter) list.getAdapter();

        // A long press marks a day done: day 1 is not yet day 3, day 3 is.
        for (int position : new int[]{0, 2}) {
            RecyclerView.ViewHolder row = rows.createViewHolder(list, 0);
            rows.bindViewHolder(row, position);
            shadowOf(row.itemView).getOnLongClickListener().onLongClick(row.itemView);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(position == 2, SharedPreferencesUtils.getInstance().get("finish_week_1_day_3", false));
        }
    }

    @Test
    public void updatingTheWorkoutItemsShowsTheNewExercises() throws ReflectiveOperationException {
        TestApp.freshPreferences();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WorkoutAdapter adapter = (WorkoutAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerViewWorkouts)).getAdapter();

        adapter.updateItems(Realm.getDefaultInstance().where(Exercise.class).equalTo("week", 1).findAll());

        // Week 1's five days plus the trailing Go Pro row.
        assertEquals(6, adapter.getItemCount());
    }
}
