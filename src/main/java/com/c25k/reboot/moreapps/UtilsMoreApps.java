package com.c25k.reboot.moreapps;

import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.utils.Utils;

import java.util.Calendar;

public class UtilsMoreApps {
    /**
     * Returns the plist text, or null when it is missing or empty. Timestamps are in seconds, and
     * two days is 172800.
     */
    public static String requestMoreAppsPlist() {
        Calendar calendar = Calendar.getInstance();
        long currentTimeStamp = calendar.getTimeInMillis() / 1000L;
        long cachedTimeStamp = SharedPreferencesUtils.getInstance().get("more_apps_timestamp", -1L);

        String timeStampLink = "";

        String result = null;

        // Use the cached plist for up to two days, or whenever there is no network
        if (cachedTimeStamp >= 0 && currentTimeStamp - cachedTimeStamp <= 2 * 60 * 60 * 24 || !Utils.hasNetworkConnection()) {
            result = SharedPreferencesUtils.getInstance().get("more_apps", "");
        } else {
            // The seconds value makes each request URL distinct.
            timeStampLink = "?t=" + currentTimeStamp;
            result = Utils.readFile("https://config.example/config/MoreAppsData.plist" + timeStampLink);
            if (result != null && result.length() > 0) {
                SharedPreferencesUtils.getInstance().set("more_apps", result);
            }
            // The timestamp is saved even when the download failed, so the old cache is served
            // for the next two days.
            SharedPreferencesUtils.getInstance().set("more_apps_timestamp", currentTimeStamp);
        }

        if (result == null || result.length() == 0) {
            result = null;
        }

        return result;
    }
}
