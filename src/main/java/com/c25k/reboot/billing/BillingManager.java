package com.c25k.reboot.billing;

import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.utils.LogService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.zenlabs.subscription.SubscriptionManager;
import com.zenlabs.subscription.core.PurchaseData;

import java.util.List;

/**
 * Reports the purchases the store knows for this user to a screen. Purchases themselves go through
 * {@link SubscriptionManager}; this class only restores them, so every list it reports counts as
 * already purchased, never as a new purchase.
 */
public class BillingManager {

    private static final String TAG = BillingManager.class.getSimpleName();

    private BillingUpdateListener billingUpdateListener;

    /**
     * Each call replaces the listener, reports the set-up as finished and restores the purchases.
     * firebaseAnalytics may be null (a recreated activity passes null); a restore sends no event.
     */
    public void init(BaseActivity activity, FirebaseAnalytics firebaseAnalytics, BillingUpdateListener billingUpdateListener) {
        this.billingUpdateListener = billingUpdateListener;

        LogService.log(TAG, "Billing set-up finished");
        billingUpdateListener.onBillingClientSetupFinished();

        restorePurchases(activity);
    }

    /**
     * Asks the store for the signed-in user's purchases (the uid is null when nobody is signed in)
     * and hands them to the listener given to init. Does nothing before init.
     */
    public void restorePurchases(BaseActivity activity) {
        if (billingUpdateListener == null) {
            LogService.log(TAG, "restorePurchases called before init");
            return;
        }
        final BillingUpdateListener listener = billingUpdateListener;
        SubscriptionManager.INSTANCE.restoreSubs(activity, FirebaseAuth.getInstance().getUid(), purchases -> {
            LogService.log(TAG, "Restored purchases: " + purchases.size());
            listener.onPurchasesUpdated(purchases, false);
            return null;
        });
    }

    public interface BillingUpdateListener {
        void onBillingClientSetupFinished();

        /**
         * isNewPurchase is true only for a purchase made just now; restored purchases pass false.
         */
        void onPurchasesUpdated(List<PurchaseData> purchases, boolean isNewPurchase);
    }
}
