/*
 * Guards analytics calls behind a consent check: init, startSession, endSession and logEvent each
 * first call isFlurryTermsAccepted. That check passes for everyone except EU users, who need
 * consent recorded in the consent-management state. init sets the user ID and builds the agent
 * with crash capture, background-session metrics, verbose logging and all performance metrics.
 * logEvent prefixes event names and sends them only while a session is active.
 */
package com.c25k.reboot.flurry;

import android.content.Context;
import android.util.Log;

import com.c25k.reboot.consentmanagement.ConsentManagementSDKState;
import com.c25k.reboot.consentmanagement.UserType;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.UserIdUtils;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;

public class FlurryEventManager {

    public static final String FLURRY_LOG_EVENT_SHOW_TIP_SCREEN = "android_show_tip_screen";
    public static final String FLURRY_LOG_EVENT_TIP_SCREEN_ON = "android_tip_screen_on";
    public static final String FLURRY_LOG_EVENT_TIP_SCREEN_OFF = "android_tip_screen_off";

    private static final String TAG = "FlurryEventManager";

    public static void init(Context context) {
        if (isFlurryTermsAccepted()) {
            // The external user ID is set before the agent is built.
            FlurryAgent.setUserId(UserIdUtils.getExternalUserId());
            new FlurryAgent.Builder()
                    .withDataSaleOptOut(false)
                    .withCaptureUncaughtExceptions(true)
                    .withIncludeBackgroundSessionsInMetrics(true)
                    .withLogLevel(Log.VERBOSE)
                    .withPerformanceMetrics(FlurryPerformance.ALL)
                    .build(context, "YOUR_FLURRY_API_KEY");
        }
        // This call runs whether or not consent was given.
        updateFlurryState();
    }

    public static void startSession(Context context) {
        if (isFlurryTermsAccepted()) {
            try {
                FlurryAgent.onStartSession(context);
            } catch (IllegalStateException e) {
                // When the session start throws IllegalStateException, init is run again and the
                // message is logged; the session start is not retried in this call.
                FlurryEventManager.init(context);
                LogService.log(TAG, e.getMessage());
            }
        }
    }

    public static void endSession(Context context) {
        if (isFlurryTermsAccepted()) {
            try {
                FlurryAgent.onEndSession(context);
            } catch (IllegalStateException e) {
                LogService.log(TAG, e.getMessage());
            }
        }
    }

    public static void logEvent(String eventName) {
        if (isFlurryTermsAccepted()) {
            if (FlurryAgent.isSessionActive()) {
                // For example, FLURRY_LOG_EVENT_TIP_SCREEN_ON is sent as
                // "com.c13_1forpink2_pro_android_tip_screen_on"; events logged with no active
                // session are silently dropped.
                FlurryAgent.logEvent("com.c13_1forpink2_pro_" + eventName);
                LogService.log(TAG, "Logging event:com.c13_1forpink2_pro_" + eventName);
            }
        }
    }

    private static boolean isFlurryTermsAccepted() {
        boolean isTermsAccepted = true;
        // userType is a static field on BaseActivity. Any value other than EU_USER, including
        // null, counts as accepted.
        if (BaseActivity.userType == UserType.EU_USER) {
            isTermsAccepted = ConsentManagementSDKState.isFlurryAccepted();
        }
        return isTermsAccepted;
    }

    public static void updateFlurryState() {
        isFlurryTermsAccepted();
    }

    private static void setOptIn() {
        FlurryAgent.setDataSaleOptOut(false);
    }

    private static void setOptOut() {
        FlurryAgent.setDataSaleOptOut(true);
    }
}
