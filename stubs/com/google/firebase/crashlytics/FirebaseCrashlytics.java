// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics of Firebase Crashlytics (not the library itself).
// The served library refuses to start without the Crashlytics build plugin's build id and a FirebaseApp; here no
// crash report is collected or sent.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing is collected here whichever way it is set.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
