/*
 * Decides whether each consent key allows its SDK to start, from the int stored under that key. A
 * stored 1 always allows it and a stored 0 never does. A stored -1, meaning never chosen, allows
 * it only once all_terms_accepted is true. Example: terms_flurry never written with
 * all_terms_accepted false gives false; the same key with the flag true gives true.
 */
package com.c25k.reboot.consentmanagement;

import android.content.Context;

import com.c25k.reboot.RunningApp;
import com.c25k.reboot.utils.SharedPreferencesUtils;

public class ConsentManagementSDKState {

    public static boolean isFacebookAccepted() {
        return canSDKBeInitialized(RunningApp.getApp(), SharedPreferencesUtils.getInstance().get("terms_facebook", -1));
    }

    public static boolean isFlurryAccepted() {
        return canSDKBeInitialized(RunningApp.getApp(), SharedPreferencesUtils.getInstance().get("terms_flurry", -1));
    }

    public static boolean isFirebaseCrashlyticsAccepted() {
        return canSDKBeInitialized(RunningApp.getApp(), SharedPreferencesUtils.getInstance().get("terms_firebase_crashlytics", -1));
    }

    public static boolean isFirebaseAnalyticsAccepted() {
        return canSDKBeInitialized(RunningApp.getApp(), SharedPreferencesUtils.getInstance().get("terms_firebase_analytics", -1));
    }

    public static boolean isAppiraterAccepted() {
        return canSDKBeInitialized(RunningApp.getApp(), SharedPreferencesUtils.getInstance().get("terms_appirater", -1));
    }

    /**
     * If RunningApp.getApp() returns null, this uses the strict rule, where only an explicit 1
     * allows the SDK.
     */
    private static boolean canSDKBeInitialized(Context context, int isSDKTermsAccepted) {
        boolean canBeInitialized;
        if (context != null && SharedPreferencesUtils.getInstance().get("all_terms_accepted", false)) {
            canBeInitialized = isSDKTermsAccepted == 1 || isSDKTermsAccepted == -1;
        } else {
            canBeInitialized = isSDKTermsAccepted == 1;
        }
        return canBeInitialized;
    }
}
