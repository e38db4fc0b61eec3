package com.c25k.reboot.moreapps;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.utils.LogService;

import java.util.ArrayList;

/**
 * Fetches the list icons of the more apps screen into Glide's cache, which AppAdapter loads them
 * from: execute(bundlePages, apps, subscriptions, startIndex). Each list is read from startIndex
 * on.
 */
public class DownloadIconsAsyncTask extends AsyncTask<Object, Void, Void> {

    private static final String TAG = DownloadIconsAsyncTask.class.getSimpleName();

    @Override
    @SuppressWarnings("unchecked")
    protected Void doInBackground(Object... params) {
        ArrayList<BundlePage> bundlePages = new ArrayList<>((ArrayList<BundlePage>) params[0]);
        ArrayList<App> apps = new ArrayList<>((ArrayList<App>) params[1]);
        ArrayList<App> subscriptions = new ArrayList<>((ArrayList<App>) params[2]);
        int startIndex = (Integer) params[3];

        for (int i = startIndex; i < bundlePages.size(); i++) {
            downloadImage(bundlePages.get(i).getIconUrl());
        }
        for (int i = startIndex; i < apps.size(); i++) {
            downloadImage(apps.get(i).getImage());
        }
        for (int i = startIndex; i < subscriptions.size(); i++) {
            downloadImage(subscriptions.get(i).getImage());
        }
        return null;
    }

    /**
     * Blocks until the image is in Glide's disk cache. A failed download is only logged; the
     * adapters then fetch the image themselves when they show it.
     */
    static void downloadImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Glide.with(RunningApp.getApp()).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            LogService.log(TAG, "Image not downloaded: " + url + " " + e);
        }
    }
}
