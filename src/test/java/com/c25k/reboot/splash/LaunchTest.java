package com.c25k.reboot.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.c25k.reboot.R;
import com.c25k.reboot.consentmanagement.ConsentManagementActivity;
import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.home.MainActivity;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.workout.WorkoutAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The launch job: a fresh install starts at the splash screen, whose gates (splash video, user type,
 * consent list, expired-user check) open the home screen; offline the user counts as EU and has not
 * answered, so the consent screen opens over home.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void freshInstallOpensHomeWithUnlockedDaysThenConsent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        Intent home = launchSplash(app);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(SharedPreferencesUtils.getInstance().get("first_install", true));

        Activity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Intent consent = settle(app);
        assertNotNull("the consent screen opens for an EU user who has not answered", consent);
        assertEquals(ConsentManagementActivity.class.getName(), consent.getComponent().getClassName());

        // An unpaid user sees week 1 and week 2 day 1 of the programme.
        RecyclerView days = main.findViewById(R.id.recyclerViewWorkouts);
        List<String> shown = new ArrayList<>();
        for (Exercise exercise : ((WorkoutAdapter) days.getAdapter()).getData()) {
            shown.add(exercise.getWeek() + "." + exercise.getDay());
        }
        assertEquals(List.of("1.1", "1.2", "1.3", "1.4", "1.5", "2.1"), shown);

        // The next launch of the same install is not the first: home is asked to show the tips.
        Intent secondHome = launchSplash(app);
        assertTrue(secondHome.getBooleanExtra(MainActivity.KEY_SHOW_TIPS_SCREEN, false));
    }

    private static Intent launchSplash(Application app) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The host plays the splash video to its end.
        VideoView video = splash.findViewById(R.id.videoViewSplash);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        Intent started = settle(app);
        assertNotNull("the splash screen opens home once its gates finish", started);
        return started;
    }

    /** Runs the main looper while background work (the offline EU check) finishes. */
    private static Intent settle(Application app) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
