/*
 * Tests the consent screen under Robolectric. Before each test, the stored preferences are reset,
 * there is no active network and the user type is set to EU. Each test builds the screen, clicks
 * its buttons or list rows, and idles the main looper so posted work runs. It then checks the
 * per-SDK answers that ConsentManagementSDKState reads back, and the all-terms check. The Flurry
 * test depends on order: the declined answer is checked before the accepted one.
 */
package com.c25k.reboot.consentmanagement;

import static com.c25k.reboot.TestApp.freshPreferences;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.c25k.reboot.R;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.home.MainActivity;
import com.c25k.reboot.splash.SplashActivity;
import com.flurry.android.FlurryAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The consent screen as the home screen opens it for a user in the EU, offline (so the built-in
 * list of companies is shown): the answers given on it are what the SDKs and the home screen read.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentManagementActivityTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Dropping the earlier preferences binding means each test starts with nothing accepted,
        // which the first assertions of the tests rely on.
        freshPreferences();
        Context context = ApplicationProvider.getApplicationContext();
        // The row positions used below (header at 0, Flurry at 1 and so on) assume the offline,
        // built-in list.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // userType is a static field, so each test sets it again rather than keeping the value
        // another test left.
        BaseActivity.userType = UserType.EU_USER;
    }

    @Test
    public void acceptAllAndContinueStoresEverySdkAsAccepted() {
        ConsentManagementActivity activity = Robolectric.buildActivity(ConsentManagementActivity.class).setup().get();
        assertFalse(ConsentManagementSDKState.isFlurryAccepted());

        activity.findViewById(R.id.btnAcceptAllAndContinue).performClick();
        // Idling runs the work the click posted before the assertions read the stored answers.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertTrue(ConsentManagementSDKState.isFlurryAccepted());
        assertTrue(ConsentManagementSDKState.isFirebaseCrashlyticsAccepted());
        assertTrue(ConsentManagementSDKState.isFirebaseAnalyticsAccepted());
        assertTrue(ConsentManagementSDKState.isAppiraterAccepted());
        assertTrue(isAllTermsApproved(activity));
    }

    @Test
    public void declinedCompaniesStayOff() {
        ConsentManagementActivity activity = Robolectric.buildActivity(ConsentManagementActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerViewConsent);
        // Without a measure and layout pass the RecyclerView creates no view holders, and the row
        // lookups would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertFalse(isAllTermsApproved(activity));

        // Rows: header, Flurry, Crashlytics, Firebase Analytics, Google Analytics, Appirater, location.
        // Flurry is ticked, then un-ticked again; Crashlytics gets "no thanks"; the rest are ticked.
        consentRow(list, 1).checkBoxOk.performClick();
        consentRow(list, 1).checkBoxOk.performClick();
        consentRow(list, 2).checkBoxNoThanks.performClick();
        for (int position = 3; position <= 5; position++) {
            consentRow(list, position).checkBoxOk.performClick();
        }
        // Unlike accept-all, Continue keeps each row's own answer, so Flurry and Crashlytics come
        // out not accepted below.
        activity.findViewById(R.id.btnContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertTrue(isAllTermsApproved(activity));
        assertFalse(ConsentManagementSDKState.isFlurryAccepted());
        assertFalse(ConsentManagementSDKState.isFirebaseCrashlyticsAccepted());
        assertTrue(ConsentManagementSDKState.isFirebaseAnalyticsAccepted());
        assertTrue(ConsentManagementSDKState.isAppiraterAccepted());
    }

    @Test
    public void flurrySessionStartsOnlyWhenFlurryWasAccepted() throws InterruptedException {
        // Flurry, once built, stays built in this JVM: the declined answer is tried first.
        RecyclerView list = Robolectric.buildActivity(ConsentManagementActivity.class).setup().get()
                .findViewById(R.id.recyclerViewConsent);
        // No Continue is pressed here; home is then checked with Flurry still not accepted.
        consentRow(list, 1).checkBoxNoThanks.performClick();
        assertFalse(isFlurrySessionActiveOnHome());

        // A new screen instance is used so accept-all starts from its own fresh rows.
        Robolectric.buildActivity(ConsentManagementActivity.class).setup().get()
                .findViewById(R.id.btnAcceptAllAndContinue).performClick();
        assertTrue(isFlurrySessionActiveOnHome());
    }

    /** The splash's EU check (offline: an EU user) sets the user type; then home is opened. */
    private static boolean isFlurrySessionActiveOnHome() throws InterruptedException {
        // Clearing the type lets the loop below notice when the splash's check has set it again.
        BaseActivity.userType = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits at most 100 rounds of 50 ms, about five seconds. If the check has not finished by
        // then, home is built with the type still null.
        for (int i = 0; i < 100 && BaseActivity.userType == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Home is set up only after the wait, so it sees the type the splash set.
        Robolectric.buildActivity(MainActivity.class).setup();
        return FlurryAgent.isSessionActive();
    }

    private static ConsentItemsAdapter.ConsentViewHolder consentRow(RecyclerView list, int position) {
        // Measuring and laying out again before every lookup means the helper can be called after
        // clicks without depending on an earlier layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return (ConsentItemsAdapter.ConsentViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** The check the home screen makes before opening this screen. */
    private static boolean isAllTermsApproved(ConsentManagementActivity activity) {
        ArrayList<CompanyItem> items = new ArrayList<>();
        // items::addAll gathers whatever the provider hands back, and isAllTermsApproved then
        // judges that list.
        ConsentItemsProvider.INSTANCE.getConsentManagementItems(activity, items::addAll);
        return ConsentItemsBuilder.isAllTermsApproved(items);
    }
}
