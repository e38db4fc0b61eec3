package com.talvato.android.quinoa.lib.notifications;

import android.content.SharedPreferences;

import com.talvato.android.quinoa.lib.GlobalGson;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.notifications.external.NotificationPrefs;

/**
 * Utility Class For Managing Saving and Retrieving of the Notification Preferences
 */
public class NotificationPrefsManager
{
    static final String PREFS_STORE = "NotificationPrefsManager";
    static final String PREFS_KEY = "notification_prefs";

    private SharedPreferences preferences;

    /**
     * Create repository for notification preferences
     * @param quinoaContext Quinoa Context
     */
    public NotificationPrefsManager(final QuinoaContext quinoaContext)
    {
        // Multi-process store, so preferences saved here can be read under the same store name
        // from the app's other processes.
        this.preferences = quinoaContext.getMultiProcessSharedPreferences(PREFS_STORE);
    }

    /**
     * Save the notification preferences
     * @param notificationPrefs Notification Preferences to save
     * @return the result of SharedPreferences.Editor#commit()
     */
    public boolean saveNotificationPrefs(final NotificationPrefs notificationPrefs)
    {
        String notificationPrefsString = GlobalGson.INSTANCE.toJson(notificationPrefs);
        // commit() writes synchronously, so a false return means this write did not reach storage.
        return preferences.edit().putString(PREFS_KEY, notificationPrefsString).commit();
    }

    /**
     * Get the saved notification preferences
     * @return the saved Notification Preferences.  If nothing has been previously saved, then
     * return NotificationPrefs.INVALID_NOTIFICATION_PREFS
     */
    NotificationPrefs getNotificationPrefs()
    {
        String notificationPrefsString = preferences.getString(PREFS_KEY, null);
        // A missing key means nothing was ever saved. Callers get the INVALID sentinel instead of
        // null.
        if (notificationPrefsString == null)
        {
            return NotificationPrefs.INVALID_NOTIFICATION_PREFS;
        }
        return GlobalGson.INSTANCE.fromJson(notificationPrefsString, NotificationPrefs.class);
    }
}
