package com.c25k.reboot.rateme;

import static com.c25k.reboot.TestApp.launchSplash;
import static com.c25k.reboot.TestApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.c25k.reboot.R;
import com.c25k.reboot.consentmanagement.ConsentManagementActivity;
import com.c25k.reboot.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rate prompt of the second opening (case 6): the user accepted every consent on the first
 * opening; on the second, home (started as the splash starts it) asks to rate once.
 */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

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
}
