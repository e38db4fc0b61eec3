/*
 * Gives the app one lazily created rewarded-video manager, plus a listener interface for the open,
 * close and reward callbacks. Callers reach it only through getInstance. isRewardedVideoAdReady
 * logs its answer and always returns false, so a caller that checks readiness before display
 * always sees no ad ready.
 */
package com.c25k.reboot.rewardablevideo;

import android.content.Context;

import com.c25k.reboot.utils.LogService;

public class RewardableVideoManager {

    private static final String TAG = "RewardableVideoManager";

    private static RewardableVideoManager instance;

    private RewardedVideoListener rewardedVideoListener;

    private RewardableVideoManager() {
    }


    /**
     * Synchronized so two threads calling at once cannot both see null and each create a separate
     * instance.
     */
    public static synchronized RewardableVideoManager getInstance() {
        if (instance == null) {
            instance = new RewardableVideoManager();
        }
        return instance;
    }


    public void requestRewardableVideo(Context context) {
    }


    public boolean isRewardedVideoAdReady() {
        LogService.log(TAG, "isRewardedVideoAdReady() called " + false);
        return false;
    }


    public void displayVideoAd(RewardedVideoListener rewardedVideoListener) {
    }


    public void pauseVideoAd(Context context) {
    }


    public void resumeVideoAd(Context context) {
    }


    public void destroyVideoAd(Context context) {
    }


    /**
     * Callbacks a caller hands to displayVideoAd, one for each ad event: opened, closed and
     * rewarded.
     */
    public interface RewardedVideoListener {
        void onVideoOpened();
        void onVideoClosed();
        void onVideoRewarded();
    }

}
