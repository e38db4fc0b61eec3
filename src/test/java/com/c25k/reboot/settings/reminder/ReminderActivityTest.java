/*
 * Opens ReminderActivity twice, toggles day rows and takes it through pause, stop and destroy each
 * time. It then reads the alarms that ShadowAlarmManager holds, reduced to days of the week.
 * tapDay lays out the days list so its rows have view holders to click. alarmDays turns trigger
 * times into weekdays, and days builds the expected set.
 */
package com.c25k.reboot.settings.reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.c25k.reboot.R;
import com.c25k.reboot.settings.reminder.adapters.RepeatOnDaysAdapter;
import com.c25k.reboot.settings.reminder.entities.Day;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * The reminder screen saves the chosen days when it closes, and the app then keeps one reminder
 * alarm per chosen day.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderActivityTest {

    @Test
    public void oneAlarmPerChosenDayAndADroppedDayIsCancelled() {
        // Stored defaults: Monday, Wednesday, Friday. The user turns reminders on and adds Tuesday.
        ActivityController<ReminderActivity> controller = Robolectric.buildActivity(ReminderActivity.class).setup();
        controller.get().findViewById(R.id.switchAlarm).performClick();
        tapDay(controller.get(), Day.TUESDAY);
        controller.pause().stop().destroy();

        // Four chosen days give four alarms, one on each weekday.
        assertEquals(days(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.FRIDAY), alarmDays());

        // Opened again, Wednesday is dropped.
        controller = Robolectric.buildActivity(ReminderActivity.class).setup();
        tapDay(controller.get(), Day.WEDNESDAY);
        controller.pause().stop().destroy();

        assertEquals(days(Calendar.MONDAY, Calendar.TUESDAY, Calendar.FRIDAY), alarmDays());
    }

    private static void tapDay(ReminderActivity activity, Day day) {
        // Idles first so the adapter has its data before the list is measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView daysList = activity.findViewById(R.id.rvDaysOfWeek);
        // An exact 1080 x 400 px measure and layout make the RecyclerView create and attach view
        // holders. Without it, findViewHolderForAdapterPosition returns null.
        daysList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        daysList.layout(0, 0, 1080, 400);
        RepeatOnDaysAdapter adapter = (RepeatOnDaysAdapter) daysList.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Compares Day enum constants by identity; every position whose title matches gets
            // clicked.
            if (adapter.getDataSet().get(position).getTitle() == day) {
                daysList.findViewHolderForAdapterPosition(position).itemView.performClick();
            }
        }
        // Lets the work posted by the click handlers run before the caller closes the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Set<Integer> alarmDays() {
        AlarmManager alarmManager = (AlarmManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.ALARM_SERVICE);
        Set<Integer> days = new HashSet<>();
        // Each trigger time is read with Calendar in the default time zone, so its weekday follows
        // that zone.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(alarm.getTriggerAtMs());
            days.add(calendar.get(Calendar.DAY_OF_WEEK));
        }
        // Equal sizes mean no two alarms share a weekday. For example, two Monday alarms would
        // give a list size of 2 but a set size of 1.
        assertEquals(shadowOf(alarmManager).getScheduledAlarms().size(), days.size());
        return days;
    }

    private static Set<Integer> days(Integer... values) {
        // Set equality makes the comparison ignore order.
        return new HashSet<>(Arrays.asList(values));
    }
}
