/*
 * Base activity that gives the app's screens shared start-up, subscription, location, analytics
 * and storage behaviour. A fresh start sets up Firebase Analytics, the SDK consent state and a
 * login progress dialog; a start from saved state instead relaunches SplashActivity and finishes.
 * Buying goes through purchaseInfiniteMusic: it first restores existing subscriptions, and
 * otherwise fetches the products filtered by user rules and buys the one at the requested
 * position, or a fallback SKU. A successful purchase reaches billingUpdateListener, which may show
 * a confirmation dialog whose sign-in result comes back through onActivityResult. Static fields
 * such as isPurchaseCheckupInProgress, the location lists and the notification data are shared by
 * every activity that extends this one.
 */
package com.c25k.reboot.home;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.ad.AdActivity;
import com.c25k.reboot.billing.BillingManager;
import com.c25k.reboot.consentmanagement.SDKTermsSetupManager;
import com.c25k.reboot.consentmanagement.UserType;
import com.c25k.reboot.database.DatabaseBackup;
import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.firebase.FirebaseEventTracking;
import com.c25k.reboot.gpx.GPXExportManager;
import com.c25k.reboot.moreapps.App;
import com.c25k.reboot.moreapps.BundlePage;
import com.c25k.reboot.notification.GetNotificationSettingsAsyncTask;
import com.c25k.reboot.notification.NotificationSettingsData;
import com.c25k.reboot.notification.NotificationTopicManager;
import com.c25k.reboot.promoholiday.CkPromoHolidayDataKt;
import com.c25k.reboot.settings.utils.SettingsHelper;
import com.c25k.reboot.sharesubscription.SubscriptionManager;
import com.c25k.reboot.sharesubscription.authentication.AuthenticationManager;
import com.c25k.reboot.splash.SplashActivity;
import com.c25k.reboot.subscription.ExpiredUserPromotionalPopup;
import com.c25k.reboot.subscription.SubscriptionUserRulesFilter;
import com.c25k.reboot.subscription.confirmation.SubscriptionConfirmationDialogFragment;
import com.c25k.reboot.subscription.unlocking.AppUnlockingBehavior;
import com.c25k.reboot.utils.ActivityNavigationManager;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.PermissionUtils;
import com.c25k.reboot.utils.ProgressDialogUtils;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.utils.Utils;
import com.c25k.reboot.view.CustomAlertDialogBuilder;
import com.c25k.reboot.view.SimpleAlertDialogBuilder;
import com.c25k.reboot.workout.WorkoutServiceManager;
import com.c25k.reboot.workout.WorkoutUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.zenlabs.subscription.SubscriptionItem;
import com.zenlabs.subscription.billing.PurchaseListener;
import com.zenlabs.subscription.core.PurchaseData;
import com.zenlabs.subscription.promotions.BannerPromoHolidayUpdater;
import com.zenlabs.subscription.promotions.DefaultSubsConfigParser;
import com.zenlabs.subscription.promotions.PromoHolidayDialogFragment;
import com.zenlabs.subscription.promotions.SubsConfigData;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BaseActivity extends AdActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    public static final int NR_OF_SAVED_MIXES = 10;

    public static String quote;
    public static String tip;
    public static UserType userType;
    public static ArrayList<App> subscriptions = new ArrayList();
    public static ArrayList<App> apps = new ArrayList();
    public static ArrayList<BundlePage> bundlePages = new ArrayList();
    public static ArrayList<LatLng> locationsList = new ArrayList();
    public static ArrayList<Location> routeLocationsList = new ArrayList<>();
    /**
     * Static and shared across activities, but never written here; while true,
     * purchaseInfiniteMusic and showPromoScreen with fromDrawer set show a "synchronization in
     * progress" dialog instead of continuing.
     */
    public static boolean isPurchaseCheckupInProgress = false;
    public static WorkoutServiceManager workoutServiceManager;
    /**
     * Assigned only on the fresh-start branch of onCreate, so it stays null in an instance
     * restored from saved state.
     */
    public ProgressDialog googleLoginProgressDialog;

    /**
     * Set true in onResume and false in onPause, except in a restored instance, where onPause
     * leaves it unchanged.
     */
    private boolean isVisible = false;
    private CustomAlertDialogBuilder alertDialog;

    /**
     * Null until initializeBillingManager runs, which is why the restore callback in
     * onActivityResult checks it first.
     */
    public BillingManager billingManager;

    public static final int NUMBER_OF_DAYS_TO_SHOW_PROMO_NOTIFICATION = 14;

    public static NotificationSettingsData notificationSettingsData;

    /**
     * Set true when a purchase flow starts and never reset in this class.
     */
    public boolean isSubscriptionStartedNow = false;

    // Firebase Analytics
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * True only when onCreate received a saved state; that instance redirects to the splash screen
     * and finishes.
     */
    protected boolean RECREATED = false;

    public static final int REQUEST_CODE_ENABLE_LOCATION = 124;

    public static final int REQUEST_CODE_TURN_ON_GPS = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null savedInstanceState means the activity is being restored. Rather than
        // rebuilding, it starts SplashActivity in a cleared task and finishes, leaving
        // firebaseAnalytics and googleLoginProgressDialog null.
        if (savedInstanceState != null) {
            RECREATED = true;

            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);

            initSDKs();

            googleLoginProgressDialog = ProgressDialogUtils.createProgressDialog(this);

            LogService.log(TAG, "oncreate called");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        setScreenStatus();

        // Runs on every resume as well as in onCreate, so Crashlytics and Analytics are updated
        // each time the activity comes back to the foreground.
        initSDKs();

        isVisible = true;
    }

    @Override
    protected void onPause() {
        if (RECREATED) {
            super.onPause();
        } else {
            super.onPause();
            isVisible = false;
        }
    }

    @Override
    protected void onDestroy() {
        if (RECREATED) {
            super.onDestroy();
        } else {
            super.onDestroy();
        }
    }

    /**
     * Updates the Firebase Crashlytics and Analytics state.
     */
    private void initSDKs() {
        SDKTermsSetupManager.updateFirebaseCrashlyticsState();
        SDKTermsSetupManager.updateFirebaseAnalyticsState();
    }

    /**
     * Initialize Google Play Billing with {@link BillingManager}
     */
    protected void initializeBillingManager() {
        // Keeps one BillingManager per activity; later calls do nothing.
        if (billingManager == null) {
            billingManager = new BillingManager();

            // Passes firebaseAnalytics as it stands, so this should run after a fresh-start
            // onCreate, where that field is set.
            billingManager.init(this, firebaseAnalytics, billingUpdateListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("ACTIVITY_REQUEST_CODE", "  onActivityResult in Base " + requestCode);

        // 20311 is the request code that the confirmation dialog's sign-in uses. After the
        // authentication result is handled, purchases are restored through the billing manager if
        // one exists.
        if (requestCode == 20311) {
            AuthenticationManager.handleActivityResult(data, BaseActivity.this, true, () -> {
                if (billingManager != null) {
                    billingManager.restorePurchases(BaseActivity.this);
                }
            });
        } else if (requestCode == 20310) {
            AuthenticationManager.handleActivityResult(data, BaseActivity.this, true, () -> {
                if (!Utils.hasSubscription()) {
                    showPromoHolidayBanner(true);
                    executeExpiredUserPromotion();
                }
            });
        }

    }

    public final void showPromoHolidayBanner(boolean checkIfShownFromPrefs) {
        BannerPromoHolidayUpdater promoHolidayUpdater = new BannerPromoHolidayUpdater(this);

        // With checkIfShownFromPrefs false, the already-displayed check is skipped and the remote
        // requirement is always queried.
        if (checkIfShownFromPrefs && promoHolidayUpdater.alreadyDisplayed())
            return;

        promoHolidayUpdater.isBannerPromoHolidayRequired(isRequired -> {
            if (isRequired) {
                PromoHolidayDialogFragment dialog = PromoHolidayDialogFragment.Companion.getInstance(CkPromoHolidayDataKt.getConfigRootKey(), DefaultSubsConfigParser.INSTANCE);
                dialog.setClaimListener(
                        () -> {
                            // Opens the subscription screen as if from the drawer with request
                            // code 502, so it is blocked while a purchase check is in progress.
                            showPromoScreen(true, false, 502, false);
                            return null;
                        }
                );
                dialog.show(getSupportFragmentManager(), "");
            }
            return null;
        });
    }

    /**
     * Returns true as soon as the expired-offer preference is set, before the asynchronous product
     * fetch completes, so true does not mean a popup was actually shown.
     */
    public final boolean executeExpiredUserPromotion() {
        if (SharedPreferencesUtils.getInstance().get("subscription_user_expired_offer", false)) {
            com.zenlabs.subscription.SubscriptionManager.INSTANCE.getAvailableProducts(subsConfigData -> {
                List<SubsConfigData> filteredRules = SubscriptionUserRulesFilter.INSTANCE.filterWithUserRules(subsConfigData);

                // An empty filtered list shows nothing. Otherwise only the first rule is
                // displayed.
                if (filteredRules.isEmpty()) {
                    return null;
                }

                ExpiredUserPromotionalPopup exp = ExpiredUserPromotionalPopup.Companion.getInstance();
                exp.setData(filteredRules.get(0));
                exp.setOnStartPurchaseFlow(rule -> {
                    // Buys the product at the rule's position, with the current three-month SKU as
                    // the fallback if no product matches that position.
                    purchaseInfiniteMusic(rule.getPosition(), SubscriptionManager.getCurrentThreeMonthsSku());
                    return null;
                });
                exp.show(getSupportFragmentManager(), "");
                return null;
            });

            return true;
        }

        return false;
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * used when user click at purchase subscription while we synchronize his products
     */
    public void showSubscriptionSynchronizationInProgressDialog() {
        SimpleAlertDialogBuilder.showAlertDialog(this,
                null,
                getString(R.string.alert_subscription_synchronization_is_in_progress),
                RunningApp.getApp().getString(R.string.text_ok),
                (dialog, which) -> dialog.dismiss());
    }

    public void purchaseInfiniteMusic(int position, String sku) {
        if (isPurchaseCheckupInProgress) {
            showSubscriptionSynchronizationInProgressDialog();
        } else {
            isSubscriptionStartedNow = true;

            // Tries to restore existing subscriptions for the current Firebase user before selling
            // a new one. A non-empty result unlocks the features without buying again.
            com.zenlabs.subscription.SubscriptionManager.INSTANCE.restoreSubs(this, FirebaseAuth.getInstance().getUid(), products -> {

                if (!products.isEmpty()) {
                    // An empty list with isNewPurchase false; with the listener defined here, that
                    // shows no dialog and starts no sign-in.
                    billingUpdateListener.onPurchasesUpdated(new ArrayList<>(), false);
                    AppUnlockingBehavior.INSTANCE.unlockSubscriptionFeatures();
                    NotificationTopicManager.subscribeToTopic("subscribed_user_topic_android");

                    return null;
                } else {
                    NotificationTopicManager.subscribeToTopic("new_user_topic_android");

                    // The listener is created before the asynchronous fetch so the callback can
                    // pass it on.
                    PurchaseListener listener = getPurchaseListener();

                    com.zenlabs.subscription.SubscriptionManager.INSTANCE.getAvailableProducts(subsConfigDataList -> {
                        List<SubsConfigData> filteredRules = SubscriptionUserRulesFilter.INSTANCE.filterWithUserRules(subsConfigDataList);

                        SubscriptionItem subscriptionItem = null;

                        // Takes the first filtered product whose position matches. For example,
                        // position 2 among products at positions 1 and 2 gives the second one's
                        // product id and offer tags. If none matches, it buys the given sku with
                        // no offer tags.
                        for (SubsConfigData product : filteredRules) {
                            if (product.getPosition() == position) {
                                subscriptionItem = new SubscriptionItem(product.getProductId(), product.getOfferTags());
                                break;
                            }
                        }

                        buySubscription(subscriptionItem == null ? new SubscriptionItem(sku, new ArrayList<>()) : subscriptionItem, listener);
                        return null;
                    });

                    return null;
                }

            });
        }
    }

    private void buySubscription(SubscriptionItem item, PurchaseListener listener) {
        com.zenlabs.subscription.SubscriptionManager.INSTANCE.buySubscription(this, item, FirebaseAuth.getInstance().getUid(), listener);
    }

    public PurchaseListener getPurchaseListener() {
        return new PurchaseListener() {
            @Override
            public void onPurchaseSuccessfully(PurchaseData purchaseData) {
                List<PurchaseData> list = new ArrayList<>();
                list.add(purchaseData);

                // Marks the subscription in preferences before notifying. isNewPurchase is true
                // only when this activity is a MainActivity, so only there does the confirmation
                // dialog appear.
                SharedPreferencesUtils.getInstance().set("zen_music_subscription", true);
                billingUpdateListener.onPurchasesUpdated(list, BaseActivity.this instanceof MainActivity);
                NotificationTopicManager.subscribeToTopic("subscribed_user_topic_android");

                AppUnlockingBehavior.INSTANCE.unlockSubscriptionFeatures();
            }

            @Override
            public void onPurchaseError(Throwable throwable) {
                //do nothing here
            }
        };
    }

    public BillingManager.BillingUpdateListener billingUpdateListener = new BillingManager.BillingUpdateListener() {
        @Override
        public void onBillingClientSetupFinished() {
            LogService.log(TAG, "onBillingClientSetupFinished");
        }

        @Override
        public void onPurchasesUpdated(List<PurchaseData> purchases, boolean isNewPurchase) {
            // Only a new purchase starts Google sign-in setup and the confirmation dialog;
            // restores and other updates are only received.
            if (isNewPurchase) {
                AuthenticationManager.initGoogleAuthentication(BaseActivity.this);
                showSubscriptionConfirmationDialog();
            }
        }

    };

    protected void showSubscriptionConfirmationDialog() {
        SubscriptionConfirmationDialogFragment subscriptionConfirmationDialogFragment = new SubscriptionConfirmationDialogFragment(() -> {
            // With no signed-in Firebase user, starts the subscription sign-in under 20311; its
            // result is handled in onActivityResult, which then restores purchases.
            if (FirebaseAuth.getInstance().getUid() == null) {
                SubscriptionManager.initSubscription(this, 20311, false);
            }

            return null;
        });

        // commitAllowingStateLoss lets the dialog be added from an asynchronous billing callback
        // even after the activity state is saved; in that case the dialog may be lost when the
        // state is restored.
        getSupportFragmentManager().beginTransaction().add(subscriptionConfirmationDialogFragment, "").commitAllowingStateLoss();
    }

    public void showPromoScreen(boolean fromDrawer, boolean isSubscChanged,
                                int requestCode, boolean justShowOnLunch) {
        // Only calls from the drawer are blocked during a purchase check. Other callers always
        // open the subscription activity.
        if (fromDrawer) {
            if (isPurchaseCheckupInProgress) {
                showSubscriptionSynchronizationInProgressDialog();
            } else {
                ActivityNavigationManager.startSubscriptionActivity(this, isSubscChanged, requestCode, justShowOnLunch);
            }
        } else {
            ActivityNavigationManager.startSubscriptionActivity(this, isSubscChanged, requestCode, justShowOnLunch);
        }
    }


    /**
     * provides a lazily created instance of {@link CustomAlertDialogBuilder},
     * that's used to showCustomDialog alert
     *
     * @return alertDialog
     */
    public CustomAlertDialogBuilder getAlertDialog() {
        // Built on the first call and reused for the rest of this activity's life.
        if (alertDialog == null) {
            alertDialog = new CustomAlertDialogBuilder(this);
        }
        return alertDialog;
    }

    public void setScreenStatus() {
        SettingsHelper.setScreenAlwaysOn(this);
    }


    /**
     * Send Firebase Analytics event
     */
    public void trackEvent(String eventName, String eventDescription) {
        // Sends the description with a single space as the last argument.
        FirebaseEventTracking.trackEvent(this,
                eventName,
                eventDescription,
                " ");
    }

    /**
     * Stores the finish_week_1_day_3 flag and sends it as a Firebase Analytics user property
     */
    public void trackExerciseEvent(Exercise completedExercise, boolean isExerciseCompleted) {
        // Passes only for a completed exercise at week 1 day 3 or later. The flag is only ever set
        // to true, and the property sent is the value read back from preferences.
        if (completedExercise != null && isExerciseCompleted && ((completedExercise.getWeek() == 1 && completedExercise.getDay() >= 3) || (completedExercise.getWeek() > 1))) {
            SharedPreferencesUtils.getInstance().set("finish_week_1_day_3", isExerciseCompleted);
            FirebaseEventTracking.addFirebaseAnalyticsUserProperty(BaseActivity.this, FirebaseAnalytics.getInstance(BaseActivity.this),
                    "finish_week_1_day_3",
                    Boolean.toString(SharedPreferencesUtils.getInstance().get("finish_week_1_day_3", false)));
        }
    }

    /**
     * Checks the location permissions (coarse with fine location, plus background location on Android Q)
     * through {@link PermissionUtils}.
     *
     * @param permissionListener receives the permission result
     */
    public void checkLocationPermissions(PermissionUtils.PermissionListener permissionListener) {
        // Coarse goes with fine: from Android 12 a fine request without coarse is ignored.
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

        // On Android 10 only, background location is requested together with fine location
        // under request code 243; later versions ignore such a combined request.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        }

        PermissionUtils.checkPermissions(this,
                permissions,
                243, permissionListener);
    }


    /**
     * Checks whether GPS is enabled or not
     */
    public boolean isGPSEnabled() {

        LocationManager locationManager = (LocationManager) this
                .getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS disabled.
        if (locationManager != null) {
            return locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return false;

    }

    /**
     * Redirect user to gps setting screen to turn on
     */
    public void checkGPS(GPSPermissionListener gpsPermissionListener) {
        // When GPS is on, the listener is called right away. Otherwise a dialog is shown, and
        // "turn on" opens the location settings under REQUEST_CODE_TURN_ON_GPS. onActivityResult
        // in this class handles only 20310 and 20311, so a subclass has to handle that code to
        // learn the outcome.
        if (isGPSEnabled()) {
            gpsPermissionListener.onGPSEnabled();
        } else {
            WorkoutUtils.showEnableGPSDialog(this, new WorkoutUtils.GPSStatusListener() {

                @Override
                public void turnOn() {
                    Intent gpsOptionsIntent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(gpsOptionsIntent, REQUEST_CODE_TURN_ON_GPS);
                }

                @Override
                public void cancel() {
                    gpsPermissionListener.cancelGPSEnable();
                }
            });
        }
    }

    /**
     * track gps sattus( enabled or disabled) to firebase analytics
     */
    public void trackGPSStateFirebaseEvent() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // A null manager is reported as "disabled".
        if (manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            FirebaseEventTracking.trackEvent(this,
                    "gps_track_enable",
                    "enabled",
                    " ");
        } else {
            FirebaseEventTracking.trackEvent(this,
                    "gps_track_enable",
                    "disabled",
                    " ");
        }

    }


    public interface GPSPermissionListener {
        void onGPSEnabled();

        void cancelGPSEnable();
    }

    /**
     * Checks that the given realm is not null and more than one local realm instance is open.
     */
    public boolean canCloseRealm(Realm realm) {
        // Realm.getLocalInstanceCount counts the instances open on the calling thread for the
        // app's configuration. For example, a count of 1 gives false, and 2 gives true because
        // another instance stays open after this one closes.
        if (realm != null && Realm.getLocalInstanceCount(RunningApp.getApp().getRealmConfiguration()) > 1) {
            return true;
        }

        return false;
    }

    /***
     * Display AlertDialog for rewardable video ad
     * @param rewardableVideoAdDialogManager
     */
    public void showRewardableVideoDialog(RewardableVideoAdDialogManager rewardableVideoAdDialogManager) {
        trackFirebaseRewardableVideoEvent("GoogleRewardableVideoAd_Alert_Shown");
        // The title and message come from preferences, with the string resources as defaults.
        SimpleAlertDialogBuilder.showAlertDialog(this,
                SharedPreferencesUtils.getInstance().get("track_stats_for_free_title", getString(R.string.text_rewardable_video_track_your_stats)),
                SharedPreferencesUtils.getInstance().get("track_stats_for_free_message", getString(R.string.text_rewardable_video_message)),
                getString(R.string.yes),
                getString(R.string.no),
                (dialog, which) -> {
                    trackFirebaseRewardableVideoEvent("GoogleRewardableVideoAd_Alert_Yes");
                    // A null manager is allowed; the Yes and No events are still tracked.
                    if (rewardableVideoAdDialogManager != null) {
                        rewardableVideoAdDialogManager.onYesClicked();
                    }
                },
                (dialog, which) -> {
                    trackFirebaseRewardableVideoEvent("GoogleRewardableVideoAd_Alert_No");
                    if (rewardableVideoAdDialogManager != null) {
                        rewardableVideoAdDialogManager.onNoClicked();
                    }
                });
    }


    /***
     * Inner interface to preform actions when yes/no button pressed
     */
    public interface RewardableVideoAdDialogManager {
        void onYesClicked();

        void onNoClicked();
    }

    /**
     * Track analytics for rewarable video
     *
     * @param eventType values are GoogleRewardableVideoAd_Alert_Shown, GoogleRewardableVideoAd_Alert_Yes, GoogleRewardableVideoAd_Alert_No
     */
    public void trackFirebaseRewardableVideoEvent(String eventType) {
        FirebaseEventTracking.trackEvent(this,
                eventType,
                "",
                "");
    }

    public void handleDynamicLink() {
        // The dynamic link is only logged and is not acted on. A success with null data logs just
        // "success".
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        LogService.log("DYNAMIC_LINK", "success");
                        if (pendingDynamicLinkData != null) {
                            LogService.log("DYNAMIC_LINK", "success" + "  " + pendingDynamicLinkData.getLink());
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        LogService.log("DYNAMIC_LINK", "onFailure" + "  " + e.getLocalizedMessage());
                    }

                });
    }

    /**
     * Get notification details from plist if required
     *
     * @param skipLoad True to skip loading the plist settings
     */
    public void getNotificationDetailsFromPlist(Boolean skipLoad) {

        // A stored 0 means the settings were never loaded, which forces a load. The limit is 14
        // days, or 1,209,600,000 ms; a last time 15 days ago exceeds it and triggers a load.
        long lastNotificationTime = SharedPreferencesUtils.getInstance().get("promote_app_notification_time", 0l);
        long numberOfMilliSeconds = TimeUnit.DAYS.toMillis(NUMBER_OF_DAYS_TO_SHOW_PROMO_NOTIFICATION);
        long currentDifferenceInTime = System.currentTimeMillis() - lastNotificationTime;

        // Following condition will give us
        // 1. Download notification settings from plist for first-time
        // 2. Download notification settings from plist if we exceed NUMBER_OF_DAYS_TO_SHOW_PROMO_NOTIFICATION
        if (!skipLoad &&
                (lastNotificationTime == 0 ||
                        currentDifferenceInTime > numberOfMilliSeconds)
        ) {

            // The flag is set true before the download starts. skipLoad true, or a recent load,
            // always sets it false.
            SharedPreferencesUtils.getInstance().set("show_promote_app_notification", true);

            GetNotificationSettingsAsyncTask getNotificationSettingsAsyncTask =
                    new GetNotificationSettingsAsyncTask("https://www.app.example/config/AndroidNotificationSettings.plist");
            // Runs in the background, so this method returns before the settings arrive.
            getNotificationSettingsAsyncTask.execute();

        } else {
            SharedPreferencesUtils.getInstance().set("show_promote_app_notification", false);
        }
    }

    public void backupDatabase() {
        boolean isPermissionGranted;

        // On Android 11 and later, backup depends on all-files access; earlier versions check
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            isPermissionGranted = Environment.isExternalStorageManager();
        } else {
            isPermissionGranted = PermissionUtils.isPermissionGranted(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        boolean createDatabaseBackup = SharedPreferencesUtils.getInstance().get("create_database_backup", false);
        Log.d("BACKUP_DB", "backupDatabase " +isPermissionGranted + " " +createDatabaseBackup);

        // Backup runs only when both the permission and the create_database_backup preference are
        // true.
        if (isPermissionGranted  && createDatabaseBackup) {
            DatabaseBackup.backupDatabaseData();
        }
    }

    /**
     * The routeLocationsList parameter hides the static field of the same name, so the list passed
     * in is the one exported.
     */
    public void exportGpxFile(String startTimeForFileName, String fileDescription, ArrayList<Location> routeLocationsList) {
        boolean isPermissionGranted;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later this is fixed at false, so only the "not granted" log line
            // runs there.
            isPermissionGranted = false;
        } else {
            isPermissionGranted = PermissionUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (isPermissionGranted) {
            LogService.log(TAG, "Storage permission granted. Export GPX file");
            // Creating gpx xml files
            GPXExportManager.exportFileToGPS(startTimeForFileName, fileDescription, routeLocationsList);
        } else {
            LogService.log(TAG, "Storage permission is not granted");
        }
    }
}
