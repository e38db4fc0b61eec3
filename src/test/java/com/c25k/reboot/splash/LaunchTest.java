package com.c25k.reboot.splash;

import static com.c25k.reboot.TestApp.freshPreferences;
import static com.c25k.reboot.TestApp.launchSplash;
import static com.c25k.reboot.TestApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.c25k.reboot.R;
import com.c25k.reboot.consentmanagement.ConsentManagementActivity;
import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.home.MainActivity;
import com.c25k.reboot.tips.TipsScreenActivity;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.workout.WorkoutAdapter;

import org.junit.Before;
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

    @Before
    public void setUp() throws ReflectiveOperationException {
        freshPreferences();
    }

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

        // The next launch of the same install is not the first, but too early for the tips screen.
        Intent secondHome = launchSplash(app);
        assertFalse(secondHome.getBooleanExtra(MainActivity.KEY_SHOW_TIPS_SCREEN, false));
    }

    @Test
    public void tipsScreenFollowsItsSwitchAndOpensOnceADay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils preferences = SharedPreferencesUtils.getInstance();
        // The tips come from a fresh cached more apps plist; the install is past its early launches.
        preferences.set("more_apps", "<plist version=\"1.0\"><dict><key>quote</key><string>Keep going</string></dict></plist>");
        preferences.set("more_apps_timestamp", System.currentTimeMillis() / 1000L);
        preferences.set("first_install", false);
        preferences.set("NUMBER_OF_LAUNCHES", TipsScreenActivity.SHOW_FIRST_TIPS_SCREEN_AFTER_LAUNCH_NUMBER);

        preferences.set("tips", false);
        assertNull(launchHomeForTips(app));

        preferences.set("tips", true);
        Intent tips = launchHomeForTips(app);
        assertNotNull(tips);
        Robolectric.buildActivity(TipsScreenActivity.class, tips).setup();
        assertNull("not again the same day", launchHomeForTips(app));
    }

    /** Launches the app to home and answers the tips screen that home opens, or null. */
    private static Intent launchHomeForTips(Application app) throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class, launchSplash(app)).setup();
        // Home opens the tips screen and then the consent screen (EU user offline) as it is created.
        Intent tips = null;
        for (Intent started = settle(app); started != null; started = shadowOf(app).getNextStartedActivity()) {
            if (started.getComponent().getClassName().equals(TipsScreenActivity.class.getName())) {
                tips = started;
            }
        }
        return tips;
    }
}
