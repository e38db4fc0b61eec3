package com.c25k.reboot.ad;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.Utils;

/**
 * Keeps the home screen's banner place. No ad SDK is built in: while the user's state has ads, a
 * plain placeholder banner fills the place; for subscribers the place stays empty.
 */
public class AdManagerActivity extends BaseActivity {

    private static final String TAG = AdManagerActivity.class.getSimpleName();

    /**
     * Height of a standard phone banner, in dp.
     */
    private static final int BANNER_HEIGHT_DP = 50;

    private FrameLayout adViewContainer;
    private View adView;

    /**
     * Remembers the banner's container and returns the height in dp that the banner takes: the
     * banner's height while ads are shown, 0 otherwise.
     */
    public int initAd(FrameLayout adViewContainer) {
        this.adViewContainer = adViewContainer;
        return Utils.hasAds() ? BANNER_HEIGHT_DP : 0;
    }

    /**
     * Puts the placeholder banner in the container while ads are shown; otherwise clears it.
     */
    public void loadAdView() {
        if (adViewContainer == null) {
            return;
        }
        if (!Utils.hasAds()) {
            removeAdView();
            return;
        }
        if (adView == null) {
            adView = new View(this);
            adView.setBackgroundColor(Color.LTGRAY);
        }
        if (adView.getParent() == null) {
            int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BANNER_HEIGHT_DP, getResources().getDisplayMetrics());
            adViewContainer.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        }
        adViewContainer.setVisibility(View.VISIBLE);
        LogService.log(TAG, "Banner placeholder shown");
    }

    /**
     * Takes the banner out, for instance once the user has subscribed.
     */
    public void removeAdView() {
        if (adViewContainer == null) {
            return;
        }
        adViewContainer.removeAllViews();
        adViewContainer.setVisibility(View.GONE);
        adView = null;
    }
}
