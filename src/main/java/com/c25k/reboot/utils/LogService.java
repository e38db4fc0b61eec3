package com.c25k.reboot.utils;

import android.util.Log;

/**
 * The app's debug log: one line per call, under the caller's tag.
 */
public class LogService {

    private LogService() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
