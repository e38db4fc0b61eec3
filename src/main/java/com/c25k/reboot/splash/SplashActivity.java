/*
 * Shows a splash video while five startup tasks run side by side: user type detection, remote
 * config, the consent data download, the expired-user promotion check and the video itself. Each
 * task's callback sets its own flag and then calls startApplication. That method opens the home
 * screen only once all five flags are true, so the tasks may finish in any order and the last one
 * triggers navigation. On a first launch it also stores default reminders and grandfathering
 * state, and the video may play with sound. A launch from the promo notification forces the
 * expired-user popup.
 */
package com.c25k.reboot.splash;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.c25k.reboot.RemoteConfigManager;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.consentmanagement.ConsentItemsProvider;
import com.c25k.reboot.consentmanagement.ConsentManagementUpdateSDKState;
import com.c25k.reboot.consentmanagement.UserType;
import com.c25k.reboot.consentmanagement.UserTypeDetectionManager;
import com.c25k.reboot.databinding.ActivitySplashBinding;
import com.c25k.reboot.firebase.FirebaseEventTracking;
import com.c25k.reboot.flurry.FlurryEventManager;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.notification.LocalNotificationManager;
import com.c25k.reboot.notification.NotificationPermissionManager;
import com.c25k.reboot.notification.NotificationTopicManager;
import com.c25k.reboot.notification.PromoNotificationManager;
import com.c25k.reboot.settings.reminder.datasource.DefaultReminderDataSource;
import com.c25k.reboot.settings.utils.SettingsHelper;
import com.c25k.reboot.subscription.unlocking.GrandfatheringStateManager;
import com.c25k.reboot.subscription.unlocking.StorageUnlockStateProvider;
import com.c25k.reboot.tips.GetTipsAndMoreAppsDataAsyncTask;
import com.c25k.reboot.utils.ActivityNavigationManager;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.NetworkConnectionManager;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.utils.Utils;
import com.google.firebase.auth.FirebaseAuth;
import com.zenlabs.subscription.SubscriptionManager;
import com.zenlabs.subscription.promotions.ExpiredUserPromotion;

import java.io.File;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {

    private final static String TAG = SplashActivity.class.getSimpleName();

    private ActivitySplashBinding binding;
    /**
     * Read from preferences in onCreate. It turns the video sound on or off and is passed negated
     * to the home screen.
     */
    private boolean isFirstLaunch = true;

    /**
     * These five flags are each set by one startup task's callback, and startApplication needs all
     * of them to be true.
     */
    private boolean isCountryCodeDetected = false;
    private boolean isVideoCompleted = false;
    private boolean isRemoteConfigFetched = false;
    private boolean isConsentDownloaded = false;
    private boolean isExpiredUserPromoChecked = false;

    /**
     * Passed to the expired-user promotion check so that its popup is forced.
     */
    private boolean isExpiredPromoPopupForced = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When RECREATED is set, only the superclass runs and all splash setup is skipped.
        // onStart, onStop and onDestroy make the same check, so the Flurry session calls stay
        // paired.
        if (RECREATED) {
            super.onCreate(savedInstanceState);
            return;
        }

        super.onCreate(savedInstanceState);

        //Force the expired user promo popup when launched from the promo notification
        if ((getIntent().hasExtra("NOTIFICATION_REQUEST_CODE")) && (getIntent().getIntExtra("NOTIFICATION_REQUEST_CODE", LocalNotificationManager.WORKOUT_NOTIFICATION_ID) == LocalNotificationManager.PROMO_NOTIFICATION_ID)) {
            isExpiredPromoPopupForced = true;
        }

        binding = ActivitySplashBinding.inflate(getLayoutInflater());

        //Set up splash screen view
        setContentView(binding.getRoot());

        //Analytics
        setupAnalyticsUserProperties();

        SharedPreferencesUtils.getInstance().handleLaunchNumber();
        StorageUnlockStateProvider.INSTANCE.clearState();

        // A missing key counts as a first launch; startApplication writes it once home opens.
        isFirstLaunch = SharedPreferencesUtils.getInstance().get("first_install", true);

        // The defaults and grandfathering are set up only on a first launch.
        if (isFirstLaunch) {
            setDefaultReminders();
            GrandfatheringStateManager.INSTANCE.setup();
        }

        // The startup tasks begin here. Some may finish at once: a paid build calls
        // startApplication right away, and that call returns without navigating while the other
        // flags are false.
        fetchRemoteConfigData();

        // Must run before playSplashVideo, which reads the skin data to choose the video.
        setAppSkinColor();
        UserTypeDetectionManager.detectUserType(userTypeDetectionListener);
        playSplashVideo();

        startTipsAndConsentDataDownload();
        getNotificationDetailsFromPlist(isFirstLaunch);

        detectPromotionForExpiredUser();
    }

    /**
     * Stores a default reminder and then applies it through SettingsHelper. Without notification
     * permission the method returns early, so no default is stored on that first launch.
     */
    private void setDefaultReminders() {
        if (!NotificationPermissionManager.INSTANCE.isNotificationEnabled(this)) {
            //Reminders are only set when notifications are enabled
            return;
        }
        DefaultReminderDataSource defaultReminderDataSource = new DefaultReminderDataSource();
        defaultReminderDataSource.setDefaultReminder();
        SettingsHelper.setReminder(this);
    }

    @Override
    protected void onStart() {
        if (RECREATED) {
            super.onStart();
            return;
        }

        super.onStart();
        FlurryEventManager.startSession(this);
    }

    @Override
    protected void onStop() {
        if (RECREATED) {
            super.onStop();
            return;
        }

        super.onStop();
        FlurryEventManager.endSession(this);
    }

    @Override
    protected void onDestroy() {
        if (RECREATED) {
            super.onDestroy();
            return;
        }

        super.onDestroy();
        LogService.log("DESTROY", "onDestroy");
    }

    /**
     * Free builds wait for the remote config values, which are cached in preferences. Other builds
     * mark this task as done at once.
     */
    private void fetchRemoteConfigData() {
        if (Utils.isFreeApp()) {
            RemoteConfigManager.setup(this, (trackStatsForFreeTitle, trackStatsForFreeMessage) -> {
                SharedPreferencesUtils.getInstance().set("track_stats_for_free_title", trackStatsForFreeTitle);
                SharedPreferencesUtils.getInstance().set("track_stats_for_free_message", trackStatsForFreeMessage);

                isRemoteConfigFetched = true;

                startApplication();
            });
        } else {
            isRemoteConfigFetched = true;

            startApplication();
        }
    }

    /**
     * Stores the detected type in the static BaseActivity.userType. Non-EU users get state 1 for
     * all five SDKs, while the states of EU users are left unchanged here. The dynamic link is
     * handled before the flag is checked.
     */
    private UserTypeDetectionManager.UserTypeListener userTypeDetectionListener = userType -> {
        BaseActivity.userType = userType;

        isCountryCodeDetected = true;

        if (BaseActivity.userType != UserType.EU_USER) {
            ConsentManagementUpdateSDKState.updateFlurryState(1);
            ConsentManagementUpdateSDKState.updateFirebaseCrashlyticsState(1);
            ConsentManagementUpdateSDKState.updateFirebaseAnalyticsState(1);
            ConsentManagementUpdateSDKState.updateGoogleAnalyticsState(1);
            ConsentManagementUpdateSDKState.updateAppiraterState(1);
        }
        // Only now is the user type known (an unknown type counts as accepted).
        FlurryEventManager.init(this);

        handleDynamicLink();

        startApplication();
    };

    private void setAppSkinColor() {
        RunningApp.getApp().setAppSkinColor(getAppSkinType());

        // Apply root layout background color based on skin theme
        int splashBackgroundColor = RunningApp.getApp().getSkinData().getSplashBackgroundColor();
        binding.rootSplash.setBackgroundColor(splashBackgroundColor);
    }

    private String getAppSkinType() {
        return SharedPreferencesUtils.getInstance().get("SKIN_TYPE", "LIGHT");
    }

    //Play Splash Video Screen
    private void playSplashVideo() {
        // Builds a resource URI from the package name and the skin's video name, joined by
        // File.separator, which is "/" on Android.
        Uri splashUri = Uri.parse("android.resource://" + getPackageName() + File.separator + RunningApp.getApp().getSkinData().getSplashVideo());
        if (splashUri == null) {
            isVideoCompleted = true;

            startApplication();
            return;
        }

        // AUDIOFOCUS_NONE, available from API 26, makes the VideoView request no audio focus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.videoViewSplash.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        binding.videoViewSplash.setVideoURI(splashUri);

        // Drawn above the window until the video is prepared. For the DARK skin, the prepared
        // listener moves it back below and clears its background.
        binding.videoViewSplash.setZOrderOnTop(true);
        binding.videoViewSplash.setOnPreparedListener(mp -> {
            if (getAppSkinType().equals("DARK")) {
                binding.videoViewSplash.setZOrderOnTop(false);
                binding.videoViewSplash.setBackgroundColor(Color.TRANSPARENT);
            }

            mp.start();

            //Sound is only played on first launch when the phone is not silent
            if (isPhoneInSilentMode() || !isFirstLaunch) {
                mp.setVolume(0, 0);
            }
        });

        // Finishing the video only sets its flag, so the home screen still waits for any task that
        // is pending.
        binding.videoViewSplash.setOnCompletionListener(mp -> {
            LogService.log(TAG, "video completed");
            isVideoCompleted = true;
            binding.videoViewSplash.setVisibility(View.INVISIBLE);

            startApplication();
        });
    }

    /**
     * Vibrate mode also counts as silent. Without an AudioManager the phone is treated as not
     * silent, and the sound rule then depends only on the first launch.
     */
    private boolean isPhoneInSilentMode() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (am != null) {
            int musicMode = am.getRingerMode();
            return musicMode == AudioManager.RINGER_MODE_SILENT || musicMode == AudioManager.RINGER_MODE_VIBRATE;
        } else
            return false;
    }

    //Start Pre-Downloading from server
    public void startTipsAndConsentDataDownload() {
        // With a network connection, tips data and consent data are both fetched. Without one,
        // only consent is fetched, because startApplication still waits on isConsentDownloaded,
        // while tips are never waited on.
        NetworkConnectionManager.checkNetworkConnection(new NetworkConnectionManager.InternetAvailableListener() {
            @Override
            public void onConnectionAvailable() {
                getTipsAndMoreAppsData();
                getConsentDataDownload();
            }

            @Override
            public void onConnectionError() {
                getConsentDataDownload();
            }
        });
    }

    private void getConsentDataDownload() {
        // The flag is set whatever list comes back, including an empty one, because the list is
        // not used here.
        ConsentItemsProvider.INSTANCE.getConsentManagementItems(this, (list) -> {
            isConsentDownloaded = true;
            startApplication();
        });
    }

    /**
     * Runs without a flag, so the tips download never delays the home screen.
     */
    private void getTipsAndMoreAppsData() {
        new GetTipsAndMoreAppsDataAsyncTask().execute();
    }

    //check if all events are finished
    private void startApplication() {
        // Example: if the video finishes first, its call returns here. When, say, the consent
        // download finishes fifth, its call opens the home screen.
        if (isVideoCompleted && isCountryCodeDetected && isRemoteConfigFetched && isConsentDownloaded && isExpiredUserPromoChecked) {
            // The preference is cleared before navigating, but isFirstLaunch keeps this run's
            // value. On a first install, startHomeScreen therefore receives false.
            SharedPreferencesUtils.getInstance().set("first_install", false);
            ActivityNavigationManager.startHomeScreen(this, !isFirstLaunch);
        }
    }

    /**
     * Both stored flags default to false and are sent as the strings "true" or "false".
     */
    private void setupAnalyticsUserProperties() {
        boolean finishWeek1Day3AchievementStatus = SharedPreferencesUtils.getInstance().get("finish_week_1_day_3", false);
        FirebaseEventTracking.addFirebaseAnalyticsUserProperty(this, firebaseAnalytics, "finish_week_1_day_3", Boolean.toString(finishWeek1Day3AchievementStatus));

        boolean musicSubscriptionStatus = SharedPreferencesUtils.getInstance().get("zen_music_subscription", false);
        FirebaseEventTracking.addFirebaseAnalyticsUserProperty(RunningApp.getApp(), firebaseAnalytics, "music_subscription_purchased", String.valueOf(musicSubscriptionStatus));
    }

    /**
     * Sends the current Firebase uid and the forced flag. The callback records the result and then
     * sets the last of the five flags.
     */
    private void detectPromotionForExpiredUser() {
        //Check for Expired user
        SubscriptionManager.INSTANCE.detectDisplayPromotionForExpiredUser(this, FirebaseAuth.getInstance().getUid(), isExpiredPromoPopupForced, expiredUserPromotion -> {
            Timber.i("detectDisplayPromotionForExpiredUser %s", expiredUserPromotion.isExpired());
            // For an expired user, it subscribes to the unsubscribed topic and schedules the promo
            // notification at the expiry time.
            if (expiredUserPromotion.isExpired()) {
                NotificationTopicManager.subscribeToTopic("unsubscribed_user_topic_android");

                //Schedule promo notification
                PromoNotificationManager.INSTANCE.scheduleNotification(SplashActivity.this, expiredUserPromotion.getExpiredAt());
            }

            //Track expired user in share preferences
            SharedPreferencesUtils.getInstance().set("subscription_user_expired", expiredUserPromotion.isExpired());
            // Both preferences are written on every result, so a user who is no longer expired has
            // them reset to false.
            SharedPreferencesUtils.getInstance().set("subscription_user_expired_offer", hasExpiredUserOffer(expiredUserPromotion));

            isExpiredUserPromoChecked = true;

            startApplication();
            return null;
        });

    }

    /**
     * An offer counts only when the user is expired and the promotion carries a product list, even
     * an empty one.
     */
    private boolean hasExpiredUserOffer(ExpiredUserPromotion expiredUserPromotion) {
        return expiredUserPromotion.isExpired() && expiredUserPromotion.getPromotionProducts() != null;
    }
}
