package com.c25k.reboot;

import android.app.Activity;
import android.text.TextUtils;

import com.c25k.reboot.utils.LogService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the "track your stats for free" texts from Firebase Remote Config. The listener is always
 * called once: with the fetched values, with the last fetched ones when fetching fails, or with
 * the app's own texts when Remote Config is not available.
 */
public class RemoteConfigManager {

    private static final String TAG = RemoteConfigManager.class.getSimpleName();

    private static final String KEY_TRACK_STATS_FOR_FREE_TITLE = "track_stats_for_free_title";
    private static final String KEY_TRACK_STATS_FOR_FREE_MESSAGE = "track_stats_for_free_message";

    private RemoteConfigManager() {
    }

    public interface RemoteConfigListener {
        void onRemoteConfigFetched(String trackStatsForFreeTitle, String trackStatsForFreeMessage);
    }

    public static void setup(Activity activity, RemoteConfigListener listener) {
        String defaultTitle = activity.getString(R.string.text_rewardable_video_track_your_stats);
        String defaultMessage = activity.getString(R.string.text_rewardable_video_message);

        FirebaseRemoteConfig remoteConfig;
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance();
        } catch (RuntimeException e) {
            // No Firebase app in this process: the app's own texts are used.
            LogService.log(TAG, "Remote config not available: " + e.getLocalizedMessage());
            listener.onRemoteConfigFetched(defaultTitle, defaultMessage);
            return;
        }

        Map<String, Object> defaults = new HashMap<>();
        defaults.put(KEY_TRACK_STATS_FOR_FREE_TITLE, defaultTitle);
        defaults.put(KEY_TRACK_STATS_FOR_FREE_MESSAGE, defaultMessage);
        remoteConfig.setDefaultsAsync(defaults);

        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, task -> {
            if (!task.isSuccessful()) {
                LogService.log(TAG, "Remote config fetch failed: " + task.getException());
            }
            // After a failed fetch these are the last activated values, or the defaults.
            String title = remoteConfig.getString(KEY_TRACK_STATS_FOR_FREE_TITLE);
            String message = remoteConfig.getString(KEY_TRACK_STATS_FOR_FREE_MESSAGE);
            listener.onRemoteConfigFetched(TextUtils.isEmpty(title) ? defaultTitle : title,
                                           TextUtils.isEmpty(message) ? defaultMessage : message);
        });
    }
}
