package com.c25k.reboot.moreapps;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Fetches the banner (panel) images of the apps into Glide's cache, which PhotosPagerAdapter loads
 * them from: execute(apps, startIndex).
 */
public class DownloadBannerImagesAsyncTask extends AsyncTask<Object, Void, Void> {

    @Override
    @SuppressWarnings("unchecked")
    protected Void doInBackground(Object... params) {
        ArrayList<App> apps = new ArrayList<>((ArrayList<App>) params[0]);
        int startIndex = (Integer) params[1];

        for (int i = startIndex; i < apps.size(); i++) {
            DownloadIconsAsyncTask.downloadImage(apps.get(i).getPanelImage());
        }
        return null;
    }
}
