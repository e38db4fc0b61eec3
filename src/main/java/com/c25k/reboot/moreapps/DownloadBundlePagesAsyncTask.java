package com.c25k.reboot.moreapps;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Fetches each bundle page's background and button images into Glide's cache, which
 * BundlePageCreator loads them from: execute(bundlePages, startIndex).
 */
public class DownloadBundlePagesAsyncTask extends AsyncTask<Object, Void, Void> {

    @Override
    @SuppressWarnings("unchecked")
    protected Void doInBackground(Object... params) {
        ArrayList<BundlePage> bundlePages = new ArrayList<>((ArrayList<BundlePage>) params[0]);
        int startIndex = (Integer) params[1];

        for (int i = startIndex; i < bundlePages.size(); i++) {
            BundlePage bundlePage = bundlePages.get(i);
            DownloadIconsAsyncTask.downloadImage(bundlePage.getBackgroundUrl());
            for (BundleButton button : bundlePage.getButtons()) {
                DownloadIconsAsyncTask.downloadImage(button.getImageUrl());
            }
        }
        return null;
    }
}
