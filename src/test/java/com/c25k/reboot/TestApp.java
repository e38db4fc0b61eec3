package com.c25k.reboot;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import androidx.test.core.app.ApplicationProvider;

import com.c25k.reboot.splash.SplashActivity;
import com.c25k.reboot.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** What the tests share to run the app as its host does. */
public final class TestApp {

    private TestApp() {
    }

    /**
     * The app binds its preferences file once per process; a test class's JVM hosts one app per
     * test, so the binding of an earlier test (with what it stored) is dropped for this test's app.
     */
    public static void freshPreferences() throws ReflectiveOperationException {
        Field instance = SharedPreferencesUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SharedPreferencesUtils.getInstance().init(ApplicationProvider.getApplicationContext());
    }

    /** Starts the launcher's splash screen, plays its video to the end and returns what it opens. */
    public static Intent launchSplash(Application app) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The host plays the splash video to its end.
        VideoView video = splash.findViewById(R.id.videoViewSplash);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        Intent started = settle(app);
        assertNotNull("the splash screen opens home once its gates finish", started);
        return started;
    }

    /** Runs the main looper while background work (the offline EU check) finishes. */
    public static Intent settle(Application app) throws InterruptedException {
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
