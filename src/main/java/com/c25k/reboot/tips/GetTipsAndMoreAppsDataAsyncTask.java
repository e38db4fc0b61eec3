package com.c25k.reboot.tips;

import android.os.AsyncTask;

import com.c25k.reboot.RunningApp;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.moreapps.MoreAppsManager;
import com.c25k.reboot.moreapps.UtilsMoreApps;
import com.c25k.reboot.utils.LogService;
import com.plist.xml.parser.Array;
import com.plist.xml.parser.Dict;
import com.plist.xml.parser.PList;
import com.plist.xml.parser.PListXMLHandler;
import com.plist.xml.parser.PListXMLParser;

/**
 * Loads the more apps plist (downloaded at most every two days, otherwise cached) off the main
 * thread and fills the shared lists, quote and tip of BaseActivity with it on the main thread. With
 * no plist (offline and nothing cached) they keep their values. The plist root holds the arrays
 * subscriptions, apps and bundles (see MoreAppsManager) and the strings quote and tip.
 */
public class GetTipsAndMoreAppsDataAsyncTask extends AsyncTask<Void, Void, GetTipsAndMoreAppsDataAsyncTask.Result> {

    private static final String TAG = GetTipsAndMoreAppsDataAsyncTask.class.getSimpleName();

    @Override
    protected Result doInBackground(Void... voids) {
        String plist = UtilsMoreApps.requestMoreAppsPlist();
        if (plist == null) {
            LogService.log(TAG, "No more apps data");
            return null;
        }
        try {
            PListXMLParser parser = new PListXMLParser();
            parser.setHandler(new PListXMLHandler());
            parser.parse(plist);
            PList p = ((PListXMLHandler) parser.getHandler()).getPlist();
            Dict root = (Dict) p.getRootElement();

            Array subscriptions = root.getConfigurationArray("subscriptions");
            MoreAppsManager manager = new MoreAppsManager(RunningApp.getApp(),
                    subscriptions == null ? new Array() : subscriptions,
                    root.getConfigurationArray("apps"),
                    root.getConfigurationArray("bundles"));

            Result result = new Result();
            result.manager = manager;
            result.quote = root.getConfiguration("quote") != null ? root.getConfiguration("quote").getValue() : null;
            result.tip = root.getConfiguration("tip") != null ? root.getConfiguration("tip").getValue() : null;
            return result;
        } catch (Throwable t) {
            LogService.log(TAG, "More apps data not parsed: " + t);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        if (result == null) {
            return;
        }
        BaseActivity.subscriptions = result.manager.getSubscriptions();
        BaseActivity.apps = result.manager.getApps();
        BaseActivity.bundlePages = result.manager.getBundlePages();
        BaseActivity.quote = result.quote;
        BaseActivity.tip = result.tip;
    }

    static class Result {
        MoreAppsManager manager;
        String quote;
        String tip;
    }
}
