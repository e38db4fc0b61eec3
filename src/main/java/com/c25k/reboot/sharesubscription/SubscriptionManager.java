/*
 * Static helpers for sharing subscriptions through Google sign-in with Firebase.
 * initSubscriptionVerification uses a shared-preferences flag to offer sign-in only once. The
 * first call sets the flag and goes to initSubscription; every later call sets up Google
 * authentication and asks AuthenticationManager for active subscriptions, reporting through
 * SubscriptionListener. It also builds the logged-in settings dialog and holds the fixed SKU
 * strings used to recognise subscriptions.
 */
package com.c25k.reboot.sharesubscription;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.sharesubscription.authentication.AuthenticationManager;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.view.SimpleAlertDialogBuilder;
import com.google.firebase.auth.FirebaseAuth;

public class SubscriptionManager {

    public static void initSubscriptionVerification(BaseActivity activity, boolean hasPurchases, SubscriptionListener subscriptionListener) {
        // The flag defaults to false, so the first call on a fresh install takes this branch. The
        // flag is set before sign-in starts, so a cancelled sign-in is not offered again on the
        // next call.
        if (!SharedPreferencesUtils.getInstance().get("if_firebase_login_checked", false)) {
            //the user wasn't asked to log in yet
            SharedPreferencesUtils.getInstance().set("if_firebase_login_checked", true);
            //log in with Google
            SubscriptionManager.initSubscription(activity, 20310, hasPurchases);
        } else {
            //the user was asked already - let's validate the sub
            AuthenticationManager.initGoogleAuthentication(activity);
            // Static flag on BaseActivity, set before the subscription query starts; nothing in
            // this class clears it.
            BaseActivity.isPurchaseCheckupInProgress = true;
            AuthenticationManager.getActiveSubscriptions(activity, null, null, false, subscriptionListener);
        }
    }

    public static void initSubscription(BaseActivity activity, int requestCodeAuthentication, boolean hasPurchases) {
        // Set up before either branch, so both the dialog's log-in button and the direct path can
        // start sign-in.
        AuthenticationManager.initGoogleAuthentication(activity);

        // if user already has purchases, a dialog explaining Google authentication is shown
        if (hasPurchases) {
            // The log-in button starts sign-in with the same request code. Cancel dismisses the
            // dialog and instead shows the holiday promo banner and runs the expired-user
            // promotion.
            SimpleAlertDialogBuilder.showAlertDialog(
                    activity,
                    RunningApp.getApp().getString(R.string.text_subscription_sharing),
                    RunningApp.getApp().getString(R.string.alert_synchronize_shared_subscriptions),
                    RunningApp.getApp().getString(R.string.text_log_in),
                    RunningApp.getApp().getString(R.string.text_cancel),
                    (dialogInterface, which) -> AuthenticationManager.signInWithGoogle(activity, activity.googleLoginProgressDialog, requestCodeAuthentication),
                    (dialogInterface, which) -> {
                        dialogInterface.dismiss();

                        activity.showPromoHolidayBanner(true);
                        activity.executeExpiredUserPromotion();
                    });
        } else {
            // Without purchases there is nothing to explain, so sign-in starts at once.
            AuthenticationManager.signInWithGoogle(activity, activity.googleLoginProgressDialog, requestCodeAuthentication);
        }
    }

    public static void showSubscriptionSettingsLoggedInAlertDialog(BaseActivity activity, DialogInterface.OnClickListener onClickListener) {
        // With no activity there is nothing to attach the dialog to, so nothing is shown.
        if (activity == null) {
            return;
        }

        // The email of the current Firebase user fills the description text.
        String userEmail = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        String alertText = activity.getString(R.string.text_logged_in_state_description, userEmail);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.text_subscription_sharing);
        builder.setMessage(alertText)
                .setPositiveButton(R.string.text_log_out_from_google, onClickListener)
                .setNegativeButton(R.string.text_cancel, null);

        AlertDialog alertDialog = builder.create();
        // Not cancelable, so only the buttons close it; the cancel button has no listener and only
        // dismisses.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Fixed SKU strings, returned as they are.
     */
    public static String getCurrentThreeMonthsSku() {
        return "standard_unlock_zen3_months_14_99";
    }

    public static String getCurrentAnnualSku() {
        return "standard_unlock_zen_yearly_49_99";
    }

    /**
     * Exact, case-sensitive match against four fixed product ids; any other string returns false.
     */
    public static boolean checkSubscriptionSku(String sku) {
        return sku.equals("unlock_zen_power_playlist_one_month") || sku.equals("unlock_zen_power_playlist_annual")
                || sku.equals("zen_unlimited_pass_monthly") || sku.equals("zen_unlimited_pass_yearly");
    }

    /**
     * Passed to getActiveSubscriptions by initSubscriptionVerification to report whether the user
     * is subscribed.
     */
    public interface SubscriptionListener {
        void onSubscriptionDetected(boolean userIsSubscribed);
    }
}
