package com.c25k.reboot.moreapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.c25k.reboot.R;
import com.c25k.reboot.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/**
 * The more apps screen lists what the cached more apps plist holds, and the cache is what
 * UtilsMoreApps falls back to when no fresh copy can be had.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {

    private static final String PLIST = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<plist version=\"1.0\"><dict>"
            + "<key>subscriptions</key><array>"
            + "<dict><key>name</key><string>All access</string><key>image</key><string></string></dict>"
            + "</array>"
            + "<key>apps</key><array>"
            + "<dict><key>name</key><string>Ten K</string><key>url</key><string>market://details?id=ten.k</string>"
            + "<key>new</key><integer>1</integer></dict>"
            + "<dict><key>name</key><string>Yoga</string><key>url</key><string>market://details?id=yoga</string></dict>"
            + "</array>"
            + "<key>quote</key><string>Keep going</string>"
            + "</dict></plist>";

    @Test
    public void listsTheCachedApps() {
        SharedPreferencesUtils.getInstance().set("more_apps", PLIST);

        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // One subscription and two apps, in the icon list and in the banner alike.
        RecyclerView list = activity.findViewById(R.id.recyclerViewApps);
        assertEquals(3, list.getAdapter().getItemCount());
        ViewPager banner = activity.findViewById(R.id.imagePanel);
        assertEquals(3, banner.getAdapter().getCount());
    }

    @Test
    public void tappingABundleClearsThatBundlesBadge() {
        // One subscription, then two new bundles, then the apps: the second position is the first bundle.
        SharedPreferencesUtils.getInstance().set("more_apps", PLIST.replace("<key>quote</key>",
                "<key>bundles</key><array>"
                        + "<dict><key>name</key><string>Run pack</string><key>new</key><integer>1</integer></dict>"
                        + "<dict><key>name</key><string>Walk pack</string><key>new</key><integer>1</integer></dict>"
                        + "</array><key>quote</key>"));

        MoreAppsActivity activity = openAndTapRow(1);

        assertTrue(UtilsMoreAppsAlerts.isAlertSaved(activity, "Run pack"));
        assertFalse(UtilsMoreAppsAlerts.isAlertSaved(activity, "Walk pack"));
    }

    @Test
    public void tappingTheFirstAppClearsItsBadge() {
        // No subscriptions and no bundles: the first position is the first app.
        SharedPreferencesUtils.getInstance().set("more_apps", PLIST.replaceFirst("<array>.*?</array>", "<array></array>"));

        MoreAppsActivity activity = openAndTapRow(0);

        assertTrue(UtilsMoreAppsAlerts.isAlertSaved(activity, "Ten K"));
    }

    @Test
    public void cachedCopyIsKeptWhenNoFreshCopyArrives() {
        Context context = ApplicationProvider.getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        SharedPreferencesUtils.getInstance().set("more_apps", PLIST);
        SharedPreferencesUtils.getInstance().set("more_apps_timestamp", 0L);

        // Offline, a stale cache is still used.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(PLIST, UtilsMoreApps.requestMoreAppsPlist());

        // Online, but the download comes back empty (the fetch is sent to a closed local proxy
        // port, so nothing leaves the machine): the cache is not overwritten, and it is read again
        // until the next download is due.
        String host = System.getProperty("https.proxyHost");
        String port = System.getProperty("https.proxyPort");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        try {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                    NetworkInfo.State.CONNECTED));
            assertNull(UtilsMoreApps.requestMoreAppsPlist());
        } finally {
            restore("https.proxyHost", host);
            restore("https.proxyPort", port);
        }
        assertEquals(PLIST, SharedPreferencesUtils.getInstance().get("more_apps", ""));
        assertEquals(PLIST, UtilsMoreApps.requestMoreAppsPlist());
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    private static MoreAppsActivity openAndTapRow(int position) {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewApps);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }
}
