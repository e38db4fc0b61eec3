package com.c25k.reboot.notification;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.utils.ApiUtils;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.plist.xml.parser.Dict;
import com.plist.xml.parser.PList;
import com.plist.xml.parser.PListXMLHandler;
import com.plist.xml.parser.PListXMLParser;

/**
 * Downloads the workout notification settings plist and hands them to
 * BaseActivity.notificationSettingsData. The plist's root dict holds the NotificationSettingsData
 * fields under their own names ("type", "notificationExtraText", "workoutPromotedAppExtraText",
 * "workoutPromotedAppExtraContent", "workoutPromotedAppUrl"); a missing key reads as "". The
 * download time is stored as promote_app_notification_time, which BaseActivity uses to fetch the
 * settings again after some days. When the download or parsing fails, nothing is set or stored,
 * and the workout notification keeps its standard form.
 */
public class GetNotificationSettingsAsyncTask extends AsyncTask<Void, Void, NotificationSettingsData> {
    private static final String TAG = GetNotificationSettingsAsyncTask.class.getSimpleName();

    private static final String KEY_TYPE = "type";
    private static final String KEY_NOTIFICATION_EXTRA_TEXT = "notificationExtraText";
    private static final String KEY_PROMOTED_APP_EXTRA_TEXT = "workoutPromotedAppExtraText";
    private static final String KEY_PROMOTED_APP_EXTRA_CONTENT = "workoutPromotedAppExtraContent";
    private static final String KEY_PROMOTED_APP_URL = "workoutPromotedAppUrl";

    private final String url;

    public GetNotificationSettingsAsyncTask(String url) {
        this.url = url;
    }

    @Override
    protected NotificationSettingsData doInBackground(Void... params) {
        String plist = ApiUtils.request(url);
        if (TextUtils.isEmpty(plist)) {
            LogService.log(TAG, "No notification settings downloaded from " + url);
            return null;
        }

        try {
            PListXMLParser parser = new PListXMLParser();
            parser.setHandler(new PListXMLHandler());
            parser.parse(plist);

            PList result = ((PListXMLHandler) parser.getHandler()).getPlist();
            if (result == null || !(result.getRootElement() instanceof Dict)) {
                LogService.log(TAG, "Notification settings plist has no root dict");
                return null;
            }

            Dict dict = (Dict) result.getRootElement();
            return new NotificationSettingsData(
                    getString(dict, KEY_TYPE),
                    getString(dict, KEY_NOTIFICATION_EXTRA_TEXT),
                    getString(dict, KEY_PROMOTED_APP_EXTRA_TEXT),
                    getString(dict, KEY_PROMOTED_APP_EXTRA_CONTENT),
                    getString(dict, KEY_PROMOTED_APP_URL));
        } catch (Exception e) {
            LogService.log(TAG, "Couldn't parse the notification settings: " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(NotificationSettingsData notificationSettingsData) {
        if (notificationSettingsData == null) {
            return;
        }

        LogService.log(TAG, "Notification settings: " + notificationSettingsData);
        BaseActivity.notificationSettingsData = notificationSettingsData;
        SharedPreferencesUtils.getInstance().set(SharedPreferencesUtils.SHARED_PREF_PROMOTE_APP_NOTIFICATION_TIME, System.currentTimeMillis());
    }

    private static String getString(Dict dict, String key) {
        if (dict.getConfigMap() == null || !dict.getConfigMap().containsKey(key)) {
            return "";
        }
        String value = dict.getConfiguration(key).getValue();
        return value == null ? "" : value;
    }
}
