/*
 * Fetches a JSON document from the given URL off the main thread, reads one key under its "state"
 * object into a boolean stored in shared preferences as "xmode_is_enabled", then notifies an
 * optional listener on the main thread. If the request yields null, nothing is stored and the
 * listener is not called.
 */
package com.c25k.reboot.xmode;

import android.os.AsyncTask;

import com.c25k.reboot.utils.ApiUtils;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.SharedPreferencesUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class GetXModeDataAsyncTask extends AsyncTask<Object, Void, String> {
    private final static String TAG = GetXModeDataAsyncTask.class.getName();

    private String xmodeUrl;
    private XModeSettingsManager xmodeSettingsManager;

    public GetXModeDataAsyncTask(String xmodeUrl, XModeSettingsManager xmodeSettingsManager) {
        this.xmodeUrl = xmodeUrl;
        this.xmodeSettingsManager = xmodeSettingsManager;
    }

    @Override
    protected String doInBackground(Object... params) {
        LogService.log(TAG, "doInBackground() called with: params = [" + Arrays.toString(params) + "]");

        return ApiUtils.request(xmodeUrl);
    }

    @Override
    protected void onPostExecute(String s) {
        if(s != null) {
            LogService.log(TAG, s + " ");
            try {
                JSONObject topLevel = new JSONObject(s);
                JSONObject state = topLevel.getJSONObject("state");
                // optString returns an empty string for a missing key, so only the exact value "0"
                // turns the flag off; an absent key enables it.
                boolean isPink = !state.optString("com.c13_1forpink2").equals("0");
                SharedPreferencesUtils.getInstance().set("xmode_is_enabled", isPink);
                if(xmodeSettingsManager != null) {
                    xmodeSettingsManager.onResponse();
                }
            } catch (JSONException e) {
                // A parse failure still notifies the listener, but the stored flag keeps its
                // previous value.
                if(xmodeSettingsManager != null) {
                    xmodeSettingsManager.onResponse();
                }
                LogService.log(TAG, e.getMessage());
            }
        }
    }

    /**
     * Callback run after each non-null response, whether or not it parsed.
     */
    public interface XModeSettingsManager {
        void onResponse();
    }
}
