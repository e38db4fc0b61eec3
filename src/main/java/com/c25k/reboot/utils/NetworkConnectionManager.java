/*
 * Checks the device's active network through the system connectivity service, logs the answer and
 * reports it to the listener by calling exactly one of its two methods. With a null listener the
 * check and the log line still happen.
 */
package com.c25k.reboot.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.c25k.reboot.RunningApp;

/**
 * Tells the caller whether a network connection is available.
 */
public class NetworkConnectionManager {

    private static final String TAG = NetworkConnectionManager.class.getSimpleName();

    private NetworkConnectionManager() {
    }

    public interface InternetAvailableListener {
        void onConnectionAvailable();

        void onConnectionError();
    }

    /**
     * Answers at once, on the calling thread, from the device's active network.
     */
    public static void checkNetworkConnection(InternetAvailableListener listener) {
        boolean connected = isNetworkConnected();
        LogService.log(TAG, "Network connection available: " + connected);
        if (listener == null) {
            return;
        }
        if (connected) {
            listener.onConnectionAvailable();
        } else {
            listener.onConnectionError();
        }
    }

    /**
     * A connecting network counts as connected.
     */
    private static boolean isNetworkConnected() {
        // The service comes from the application object, so callers need no Context of their own;
        // a missing service counts as no connection.
        ConnectivityManager connectivityManager = (ConnectivityManager) RunningApp.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network (null) means not connected.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
