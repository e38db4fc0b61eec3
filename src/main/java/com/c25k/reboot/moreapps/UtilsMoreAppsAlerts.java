/*
 * Records, by item name, which more apps items the user has seen, in a private preferences file.
 * saveAlert sets a name's flag, and isAlertSaved reads it back with false as the default. A null
 * context or name writes nothing and reads as false.
 */
package com.c25k.reboot.moreapps;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, by name, the more apps items whose "new" badge the user has already seen.
 */
public class UtilsMoreAppsAlerts {

    private static final String PREFERENCES_NAME = "more_apps_alerts";

    public static void saveAlert(Context context, String name) {
        if (context == null || name == null) {
            return;
        }
        // Items that share a name share one flag.
        getPreferences(context).edit().putBoolean(name, true).apply();
    }

    static boolean isAlertSaved(Context context, String name) {
        return context != null && name != null && getPreferences(context).getBoolean(name, false);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
