/*
 * Pushes the stored consent choices into the Firebase SDKs. Crashlytics collection is only ever
 * switched on here, and only when accepted. Analytics collection is set to match the consent
 * either way. Each method reads the current state from ConsentManagementSDKState, so it must be
 * called again after that state changes.
 */
package com.c25k.reboot.consentmanagement;

import android.content.Context;

import com.c25k.reboot.RunningApp;
import com.c25k.reboot.utils.LogService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SDKTermsSetupManager {

    private static final String TAG = SDKTermsSetupManager.class.getSimpleName();

    public static void updateFirebaseCrashlyticsState() {
        boolean crashlyticsAccepted = ConsentManagementSDKState.isFirebaseCrashlyticsAccepted();
        LogService.log("SDK_STATE", ("Crashlytics state: " + crashlyticsAccepted));
        // When consent is not given nothing is called, so the Crashlytics collection setting is
        // left as it was.
        if (crashlyticsAccepted) {
            LogService.log(TAG, "setupCrashReporting: ENABLE");
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        }
        LogService.log(TAG, "setupCrashReporting: " + crashlyticsAccepted);
    }

    public static void updateFirebaseAnalyticsState() {
        boolean analyticsAccepted = ConsentManagementSDKState.isFirebaseAnalyticsAccepted();

        // Uses the application context from RunningApp for the FirebaseAnalytics instance.
        initFirebaseAnalytics(RunningApp.getApp(), analyticsAccepted);

        LogService.log(TAG, "setupFirebaseTerms: " + analyticsAccepted);
        LogService.log("SDK_STATE", ("Analytics state: " + analyticsAccepted));
    }

    private static void initFirebaseAnalytics(Context context, boolean isEnabled) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        firebaseAnalytics.setAnalyticsCollectionEnabled(isEnabled);
    }
}
