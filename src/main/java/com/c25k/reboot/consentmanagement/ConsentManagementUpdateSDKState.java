/*
 * Writes one consent int per preference key without checking it, so any int passed in is stored as
 * it is. Callers in the builder pass 1 or 0, and the keys must match those read by
 * ConsentManagementSDKState and ConsentItemsBuilder.
 */
package com.c25k.reboot.consentmanagement;

import com.c25k.reboot.utils.SharedPreferencesUtils;

public class ConsentManagementUpdateSDKState {

    /**
     * terms_facebook is read by isFacebookAccepted. It is not among the keys getValue or
     * isAllTermsApproved look at.
     */
    public static void updateFacebookState(int isSDKAccepted) {
        SharedPreferencesUtils.getInstance().set("terms_facebook", isSDKAccepted);
    }

    public static void updateFlurryState(int isSDKAccepted) {
        SharedPreferencesUtils.getInstance().set("terms_flurry", isSDKAccepted);
    }

    public static void updateFirebaseCrashlyticsState(int isSDKAccepted) {
        SharedPreferencesUtils.getInstance().set("terms_firebase_crashlytics", isSDKAccepted);
    }

    public static void updateFirebaseAnalyticsState(int isSDKAccepted) {
        SharedPreferencesUtils.getInstance().set("terms_firebase_analytics", isSDKAccepted);
    }

    public static void updateAppiraterState(int isSDKAccepted) {
        SharedPreferencesUtils.getInstance().set("terms_appirater", isSDKAccepted);
    }

    public static void updateGoogleAnalyticsState(int isSDKAccepted) {
        SharedPreferencesUtils.getInstance().set("terms_google_analytics", isSDKAccepted);
    }
}
