package com.c25k.reboot.rateme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import androidx.test.core.app.ApplicationProvider;

import com.c25k.reboot.R;
import com.c25k.reboot.consentmanagement.ConsentManagementActivity;
import com.c25k.reboot.home.MainActivity;
import com.c25k.reboot.splash.SplashActivity;
import com.c25k.reboot.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * The rate prompt of the second opening (case 6): the user accepted every consent on the first
 * opening; on the second, home (started as the splash starts it) asks to rate once.
 */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        freshPreferences();
    }

    /** The accepted consent stays with this test: the next test's app binds its own preferences. */
    @After
    public void tearDown() throws ReflectiveOperationException {
        preferencesInstance().set(null, null);
    }

    @Test
    public void secondOpeningAsksToRateOnce() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();

        // First opening: the consent screen opens over home and the user accepts all.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, launchSplash(app)).setup();
        Intent consent = settle(app);
        assertNotNull(consent);
        Robolectric.buildActivity(ConsentManagementActivity.class, consent).setup().get()
                .findViewById(R.id.btnAcceptAllAndContinue).performClick();
        home.pause().stop().destroy();
        assertEquals(0, rateDialogs());

        // Second opening.
        home = Robolectric.buildActivity(MainActivity.class, launchSplash(app)).setup();
        settle(app);
        assertEquals(1, rateDialogs());
        home.pause().stop().destroy();
    }

    private static int rateDialogs() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog
                    && "Rate this app".contentEquals(((ShadowAlertDialog) shadowOf(dialog)).getTitle())) {
                count++;
            }
        }
        return count;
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

    /**
     * The app binds its preferences file once per process; this JVM hosts one app per test, so
     * the binding of an earlier test (with its stored answers) is dropped for this test's app.
     */
    private static void freshPreferences() throws ReflectiveOperationException {
        preferencesInstance().set(null, null);
        SharedPreferencesUtils.getInstance().init(ApplicationProvider.getApplicationContext());
    }

    private static Field preferencesInstance() throws NoSuchFieldException {
        Field instance = SharedPreferencesUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        return instance;
    }
}
