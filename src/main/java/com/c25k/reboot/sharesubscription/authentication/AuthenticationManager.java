/*
 * Signs a user in with Google, turns the Google ID token into a Firebase credential, and can then
 * restore the user's subscriptions. initGoogleAuthentication must run first, because it fills the
 * two static fields that the sign-in, sign-out and Firebase steps check before doing anything. The
 * caller starts the sign-in screen with signInWithGoogle and passes the returned Intent to
 * handleActivityResult. That method logs into the achievements API and then into Firebase, and
 * when asked it hands over to getActiveSubscriptions. Failures end in an alert, and success ends
 * in the SubscriptionVerificationListener callback.
 */
package com.c25k.reboot.sharesubscription.authentication;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.notification.NotificationTopicManager;
import com.c25k.reboot.sharesubscription.SubscriptionManager;
import com.c25k.reboot.subscription.unlocking.AppUnlockingBehavior;
import com.c25k.reboot.utils.ProgressDialogUtils;
import com.c25k.reboot.view.SimpleAlertDialogBuilder;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.zenlabs.achievements.api.Achievements;

public class AuthenticationManager {

    private static String TAG = AuthenticationManager.class.getSimpleName();

    /**
     * Request codes for startActivityForResult; Android hands the same code back with the sign-in
     * result.
     */
    public static final int RC_GOOGLE_SIGN_IN = 20310;
    public static final int RC_GOOGLE_RE_SIGN_IN = 20311;
    /**
     * The {@link GoogleSignInClient} which has been initiated
     */
    private static GoogleSignInClient googleSignInClient;
    /**
     * The {@link FirebaseAuth} instance which has been initiated
     */
    private static FirebaseAuth auth;

    /**
     * Requests an ID token as well as the email, since the Firebase and achievements steps both
     * need the token. Calling this again replaces both static fields.
     */
    public static void initGoogleAuthentication(Activity activity) {
        googleSignInClient = GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                                            .requestIdToken(RunningApp.getApp().getString(R.string.default_web_client_id))
                                                            .requestEmail()
                                                            .build());
        auth = FirebaseAuth.getInstance();

    }

    /**
     * While googleSignInClient is null, meaning before initGoogleAuthentication, nothing happens
     * and not even the dialog is shown. The result comes back later to the activity together with
     * requestCode.
     */
    public static void signInWithGoogle(Activity activity, ProgressDialog googleLoginProgressDialog, int requestCode) {
        if (googleSignInClient != null) {
            if (googleLoginProgressDialog != null) {
                googleLoginProgressDialog.show();
            }
            activity.startActivityForResult(googleSignInClient.getSignInIntent(), requestCode);
        }
    }

    /**
     * Signs out of Firebase, then the Google client, then achievements, and only then reports
     * onSignedOut. If the fields are not set up, it sets them up for the next attempt and reports
     * onSignedOutError without signing anything out.
     */
    public static void signOutWithGoogle(Activity activity, SignOutListener signOutListener) {
        if (auth != null && googleSignInClient != null) {
            Log.d(TAG, "Google sign out");
            auth.signOut();
            googleSignInClient.signOut();
            Achievements.INSTANCE.googleLogout();
            signOutListener.onSignedOut();
        } else {
            initGoogleAuthentication(activity);
            signOutListener.onSignedOutError();
        }
    }

    /**
     * Takes the Intent returned from the sign-in screen. getResult throws ApiException when Google
     * sign-in failed, and the user then sees an alert instead of the Firebase step.
     */
    public static void handleActivityResult(Intent data, BaseActivity activity, boolean showSubscriptionRestoredMessage, SubscriptionVerificationListener subscriptionVerificationListener) {
        // start signing process
        // The Task returned from this call is always completed, no need to attach a listener.
        if (activity.googleLoginProgressDialog != null) {
            activity.googleLoginProgressDialog.dismiss();
        }

        // From here the callees own this dialog, and each branch below, in firebaseAuthWithGoogle
        // or in getActiveSubscriptions, dismisses it.
        final ProgressDialog subscriptionRestoringProgressDialog = ProgressDialogUtils.createAndShowProgressDialog(activity);

        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            // A null account only closes the dialog, so neither an alert nor the listener reaches
            // the caller.
            if (account != null) {
                setupAchievementGoogleLogin(account);
                firebaseAuthWithGoogle(account, activity, subscriptionVerificationListener, subscriptionRestoringProgressDialog, showSubscriptionRestoredMessage);
            } else {
                subscriptionRestoringProgressDialog.dismiss();
            }
        } catch (ApiException e) {
            // Google Sign In failed, update UI appropriately
            Log.d(TAG, "Google sign in failed", e);

            subscriptionRestoringProgressDialog.dismiss();

            handleSubscriptionVerificationError(activity, RunningApp.getApp().getString(R.string.alert_google_sign_in_failed));
        }
    }

    /**
     * A null token skips the achievements login, but the Firebase sign-in is still attempted with
     * it.
     */
    private static void setupAchievementGoogleLogin(GoogleSignInAccount account) {
        // setup google account
        if (account.getIdToken() != null) {
            Achievements.INSTANCE.setupGoogleLogin(account.getIdToken());
        }
    }

    /**
     * The completion listener is scoped to the activity, so the Tasks API drops it if the activity
     * stops before Firebase answers.
     */
    private static void firebaseAuthWithGoogle(GoogleSignInAccount acct, BaseActivity activity, SubscriptionVerificationListener listener,
                                               ProgressDialog subscriptionRestoringProgressDialog,
                                               boolean showSubscriptionRestoredMessage) {
        // Passes null for the access token, so only the ID token is used.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        if (auth != null) {
            auth.signInWithCredential(credential)
                    .addOnCompleteListener(activity, task -> {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            Log.d(TAG, "signInWithCredential:success");
                            // When true, the subscription lookup takes over the dialog and shows a
                            // result alert. When false, verification finishes at once with no
                            // lookup.
                            if (showSubscriptionRestoredMessage) {
                                getActiveSubscriptions(activity, subscriptionRestoringProgressDialog, listener, true, null);
                            } else {
                                subscriptionRestoringProgressDialog.dismiss();
                                listener.onSubscriptionVerificationFinished();
                            }
                        } else {
                            // If sign in fails, display a message to the user.
                            Log.d(TAG, "signInWithCredential:failure", task.getException());
                            subscriptionRestoringProgressDialog.dismiss();
                            handleSubscriptionVerificationError(activity, RunningApp.getApp().getString(R.string.alert_authentication_failed));
                        }
                    });
        } else {
            // auth is null only if initGoogleAuthentication never ran, and this is reported as an
            // authentication failure.
            subscriptionRestoringProgressDialog.dismiss();
            handleSubscriptionVerificationError(activity, RunningApp.getApp().getString(R.string.alert_authentication_failed));
        }
    }

    /**
     * Restores purchases for the current Firebase uid. The callback dismisses the dialog, clears
     * the purchase-checkup flag, picks a notification topic, informs subscriptionListener and
     * finally the verification listener. The dialog and both listeners may be null.
     */
    public static void getActiveSubscriptions(BaseActivity activity, ProgressDialog subscriptionRestoringProgressDialog,
                                              final SubscriptionVerificationListener subscriptionVerificationListener,
                                              boolean showSubscriptionRestoredMessage, SubscriptionManager.SubscriptionListener subscriptionListener) {
        com.zenlabs.subscription.SubscriptionManager.INSTANCE.restoreSubs(activity, FirebaseAuth.getInstance().getUid(), (purchasedProducts) -> {
            if (subscriptionRestoringProgressDialog != null) {
                subscriptionRestoringProgressDialog.dismiss();
            }
            BaseActivity.isPurchaseCheckupInProgress = false;

            String alertMessage = activity.getString(R.string.alert_no_active_subscription);

            // Any non-empty product list counts as subscribed: features are unlocked and the alert
            // text changes, while an empty list keeps the "no active subscription" text.
            if (!purchasedProducts.isEmpty()) {
                AppUnlockingBehavior.INSTANCE.unlockSubscriptionFeatures();

                NotificationTopicManager.subscribeToTopic("subscribed_user_topic_android");
                alertMessage = activity.getString(R.string.alert_active_subscription);
            } else {
                NotificationTopicManager.subscribeToTopic("new_user_topic_android");
            }

            if (subscriptionListener != null) {
                subscriptionListener.onSubscriptionDetected(!purchasedProducts.isEmpty());
            }

            // With the message shown, onSubscriptionVerificationFinished waits until the user taps
            // OK.
            if (showSubscriptionRestoredMessage) {
                SimpleAlertDialogBuilder.showAlertDialog(activity,
                        null,
                        alertMessage,
                        activity.getString(R.string.text_ok),
                        (dialog, which) -> {
                            if (subscriptionVerificationListener != null) {
                                subscriptionVerificationListener.onSubscriptionVerificationFinished();
                            }
                        });
            } else {
                if (subscriptionVerificationListener != null) {
                    subscriptionVerificationListener.onSubscriptionVerificationFinished();
                }
            }
            // The callback type needs a return value, so null is returned.
            return null;
        });
    }

    /**
     * Shows an alert whose OK button only closes it. No listener is called, so a caller waiting on
     * SubscriptionVerificationListener gets no callback after a failure.
     */
    private static void handleSubscriptionVerificationError(BaseActivity activity, String alertMessage) {
        SimpleAlertDialogBuilder.showAlertDialog(activity,
                null,
                alertMessage,
                RunningApp.getApp().getString(R.string.text_ok),
                (dialog, which) -> dialog.dismiss());
    }


    /**
     * A signOutWithGoogle call ends in exactly one of these two methods.
     */
    public interface SignOutListener {
        void onSignedOut();

        void onSignedOutError();
    }

    /**
     * Called after a successful verification, and never on the error paths above.
     */
    public interface SubscriptionVerificationListener {
        void onSubscriptionVerificationFinished();
    }
}
