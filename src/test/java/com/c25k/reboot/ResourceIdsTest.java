package com.c25k.reboot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import com.c25k.reboot.databinding.ActivitySplashBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The compiled resources carry the ids that the hand-written R.java names: a first-commit binding
 * inflates its layout and finds its views through those ids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void splashBindingInflatesThroughRJavaIds() {
        Context context = ApplicationProvider.getApplicationContext();
        context.setTheme(R.style.AppTheme);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.videoViewSplash);
        assertEquals(R.id.rootSplash, binding.getRoot().getId());
        assertEquals("activity_splash", context.getResources().getResourceEntryName(R.layout.activity_splash));
    }
}
