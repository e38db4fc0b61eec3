/*
 * Builds the social media links the app opens. For Facebook it returns the app's deep link when
 * the Facebook package can be resolved and a web page otherwise. It chooses between two brand web
 * pages from the build's application ID.
 */
package com.c25k.reboot.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.c25k.reboot.RunningApp;

public class SocialMediaUtils {

    private static final String C25K_FACEBOOK_APP_URL = "fb://page/100000000000001";
    private static final String C25K_FACEBOOK_WEB_PAGE_URL = "https://facebook.com/examplerunning";
    private static final String C25K_TWITTER_URL = "https://twitter.com/examplerunning";

    private static final String ZENLABS_FITNESS_TWITTER_URL =  "https://twitter.com/examplefitness";
    private static final String ZENLABS_FITNESS_INSTAGRAM_URL =  "https://instagram.com/examplerunning";

    private static final String ZENLABS_FITNESS_FACEBOOK_APP_URL =  "fb://page/100000000000002";
    private static final String ZENLABS_FITNESS_FACEBOOK_WEB_PAGE_URL =  "https://facebook.com/examplerunning";

    /**
     * Any failure while looking up the Facebook package, such as the app not being installed,
     * falls back to the web page; the deep link returned is the C25K one whichever brand is built.
     */
    public static String getFacebookUrl() {
        String pageUrl = getFacebookWebPageUrl();

        // Open the Facebook app page only when the Facebook app is installed
        try {
            PackageInfo packageInfo = RunningApp.getApp().getPackageManager().getPackageInfo(
                    "com.facebook.katana", 1);
            // A package that lists no activities is treated as unusable, so the web URL is
            // returned instead.
            return packageInfo.activities == null ? pageUrl : C25K_FACEBOOK_APP_URL;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return pageUrl;
        }
    }

    public static String getFacebookWebPageUrl() {
        // isC25KApp decides the brand by comparing BuildConfig.APPLICATION_ID with fixed package
        // IDs.
        return Utils.isC25KApp() ? C25K_FACEBOOK_WEB_PAGE_URL : ZENLABS_FITNESS_FACEBOOK_WEB_PAGE_URL;
    }

    public static String getTwitterUrl() {
        return C25K_TWITTER_URL;
    }

    public static String getInstagramUrl() {
        return ZENLABS_FITNESS_INSTAGRAM_URL;
    }
}
