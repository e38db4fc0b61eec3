// Stand-in for com.google.firebase.messaging.FirebaseMessaging of Firebase Cloud Messaging (not the library itself).
// The served library starts only inside a FirebaseApp, which needs the google-services build plugin's values and
// Google's servers; here there is no messaging server, so every request fails, as it does on a device offline.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * The task has failed with an IOException: no messaging server to subscribe with.
     */
    public Task<Void> subscribeToTopic(String topic) {
        return unavailable();
    }

    /**
     * The task has failed with an IOException: no messaging server to unsubscribe with.
     */
    public Task<Void> unsubscribeFromTopic(String topic) {
        return unavailable();
    }

    /**
     * The task has failed with an IOException: no registration token can be had.
     */
    public Task<String> getToken() {
        return unavailable();
    }

    private static <T> Task<T> unavailable() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
