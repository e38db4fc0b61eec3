/*
 * Drives the home screen of a running-plan app: it opens the Realm database, picks the exercise to
 * show, fills a horizontal list of exercises and switches between the start, in-progress,
 * congratulations and go-pro panels. Progress from the workout service arrives through
 * workoutUpdateManager, which refreshes the progress bar, the stats flip card and the lock screen.
 * Finishing a workout marks the exercise completed, moves the selection to the next exercise and
 * opens the share screen. Startup chains a tips screen or a week-based promo screen, a one-time
 * database backup or restore prompt below Android 11, and subscription verification. Nearly every
 * handler reads or writes the shared isWorkoutStarted and selectedExercise fields, so their values
 * decide which panel and which click handling are live.
 */
package com.c25k.reboot.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.achievements.client.AchievementsCalculator;
import com.c25k.reboot.ad.AdManagerActivity;
import com.c25k.reboot.consentmanagement.ConsentItemsBuilder;
import com.c25k.reboot.consentmanagement.ConsentItemsProvider;
import com.c25k.reboot.consentmanagement.ConsentManagementSDKState;
import com.c25k.reboot.consentmanagement.UserType;
import com.c25k.reboot.database.DatabaseBackup;
import com.c25k.reboot.database.DatabaseHelper;
import com.c25k.reboot.database.ExerciseManager;
import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.database.models.Task;
import com.c25k.reboot.databinding.ActivityMainBinding;
import com.c25k.reboot.databinding.ItemWorkoutDescriptionBinding;
import com.c25k.reboot.databinding.ItemWorkoutDetailsTimeBinding;
import com.c25k.reboot.databinding.ItemWorkoutProgressBinding;
import com.c25k.reboot.databinding.ItemWorkoutStartBinding;
import com.c25k.reboot.databinding.LayoutLockScreenBinding;
import com.c25k.reboot.databinding.LayoutToolbarBinding;
import com.c25k.reboot.firebase.FirebaseEventTracking;
import com.c25k.reboot.fitnessplans.AnimationStateHolder;
import com.c25k.reboot.flurry.FlurryEventManager;
import com.c25k.reboot.lockscreen.LockScreenDetailsLayout;
import com.c25k.reboot.lockscreen.LockScreenLayout;
import com.c25k.reboot.lockscreen.LockScreenManager;
import com.c25k.reboot.music.workout.SoundPoolManager;
import com.c25k.reboot.notification.LocalNotificationManager;
import com.c25k.reboot.notification.NotificationPermissionManager;
import com.c25k.reboot.promoholiday.CkPromoHolidayDataKt;
import com.c25k.reboot.rateme.RunningAppRateCasesBuilder;
import com.c25k.reboot.rateme.RunningAppRateEvent;
import com.c25k.reboot.settings.MenuFragment;
import com.c25k.reboot.settings.SettingsActivity;
import com.c25k.reboot.sharesubscription.SubscriptionManager;
import com.c25k.reboot.subscription.unlocking.AppUnlockStateProvider;
import com.c25k.reboot.sync.domain.usecases.PhoneSharedWorkoutSynchronizer;
import com.c25k.reboot.utils.ActivityNavigationManager;
import com.c25k.reboot.utils.ImagePreloader;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.PermissionUtils;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.utils.Utils;
import com.c25k.reboot.utils.WorkoutAnimationUtils;
import com.c25k.reboot.utils.generalfallback.IGeneralFallback;
import com.c25k.reboot.view.SimpleAlertDialogBuilder;
import com.c25k.reboot.workout.WorkoutAdapter;
import com.c25k.reboot.workout.WorkoutContentManager;
import com.c25k.reboot.workout.WorkoutService;
import com.c25k.reboot.workout.WorkoutServiceManager;
import com.c25k.reboot.workout.WorkoutUtils;
import com.c25k.reboot.workout.location.LocationServiceManager;
import com.c25k.reboot.workout.view.StartWorkoutLayout;
import com.c25k.reboot.workout.view.ToolbarLayout;
import com.c25k.reboot.workout.view.WorkoutDescriptionLayout;
import com.c25k.reboot.workout.view.WorkoutDetailsTimeLayout;
import com.c25k.reboot.workout.view.WorkoutProgressLayout;
import com.zenlabs.achievements.api.Achievements;
import com.zenlabs.achievements.api.AchievementsListener;
import com.zenlabs.achievements.api.AppSource;
import com.zenlabs.achievements.domain.entities.runs.RunWorkout;
import com.zenlabs.rateme.AppRater;
import com.zenlabs.rateme.AppRaterEventInterceptor;
import com.zenlabs.rmr.api.MusicTheme;
import com.zenlabs.rmr.api.ZenlabsMusic;
import com.zenlabs.rmr.api.ZenlabsMusicPlayerAction;
import com.zenlabs.subscription.promotions.ExpiredUserPromotion;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;

import timber.log.Timber;

/**
 * Implements the presenter's view callbacks (removeAds, unlockStats, updateWorkouts, unlockMusic),
 * so unlock-state changes forwarded from observeAppLockingState reach this screen's views.
 */
public class MainActivity extends AdManagerActivity implements MainScreenView {
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Static, so the open-menu state outlives a single instance; onResume reapplies the opened
     * icon colour and the slide offset while it is still true.
     */
    private static boolean isMenuStarted;
    /**
     * Request codes matched in onActivityResult; returning under the calories-promo code also
     * unlocks the selected exercise, whatever the result code.
     */
    public static final int REQUEST_CODE_ZEN_POWER_PLAYLIST = 502;
    public static final int REQUEST_CODE_CALORIES_PROMO_WITH_UNLOCK = 501;
    public static final int REQUEST_CODE_TIPS_SCREEN = 505;
    /**
     * Intent extras read at startup: the started flag and exercise id let a relaunch during a
     * workout reselect that exercise, and the tips flag is forced to false when saved state exists
     * so the tips screen does not open again.
     */
    public static final String KEY_SHOW_TIPS_SCREEN = "KEY_SHOW_TIPS_SCREEN";
    public static final String KEY_SELECTED_EXERCISE_ID = "KEY_SELECTED_EXERCISE_ID";
    public static final String KEY_IS_WORKOUT_STARTED = "KEY_IS_WORKOUT_STARTED";


    private ToolbarLayout toolbarLayout;

    private WorkoutAdapter workoutAdapter;

    private int deviceWidth;

    /**
     * Last values pushed by the service, cached so the stats flip card can be redrawn by setSteps
     * or caloriesClicked between service updates; resetViewToWorkoutStart clears them back to
     * empty strings and zero.
     */
    private String workoutTime = "";
    private String workoutNumber = "";
    private double steps = 0;
    /**
     * Gates list scrolling, item clicks, the lock button and the wording of the close dialog; it
     * is true from updateWorkoutStartView until a finish, reset or destroy sets it back.
     */
    private boolean isWorkoutStarted = false;

    /**
     * Live Realm results tied to the realm field, so they are usable only while that instance is
     * open.
     */
    private RealmResults<Exercise> exercises;

    private StartWorkoutLayout startWorkoutLayout;
    private WorkoutProgressLayout workoutProgressLayout;
    private WorkoutDetailsTimeLayout workoutDetailsTimeLayout;
    private WorkoutDescriptionLayout workoutDescriptionLayout;

    /**
     * Last state reported by the service; pauseResumeWorkout hands it back so the service can
     * toggle from it.
     */
    private WorkoutUtils.WORKOUT_STATE workoutState;

    /**
     * Which stat the flip card shows; reset to 0 when the screen or a workout is set up and
     * advanced by WorkoutUtils.getWorkoutDataType on each tap.
     */
    private int workoutDataType;
    /**
     * Height of the exercise list saved when it is collapsed, so expanding animates back to the
     * same size; 0 falls back to the workout_list_height dimension.
     */
    private int listOfWorkoutsViewHeight;
    private boolean isWorkoutGraduateChecked = false;
    /**
     * Set only when the promo screen was opened automatically at startup; on return it triggers
     * one subscription verification unless the promo finished with RESULT_OK.
     */
    private boolean showSubscriptionVerificationAfterPromoScreen = false;
    private boolean isRestoreDatabaseChecked = false;

    private Realm realm;
    private Exercise selectedExercise;

    private LockScreenManager lockScreenManager;
    private LockScreenDetailsLayout lockScreenDetailsLayout;

    private MainScreenPresenter presenter;
    private ActivityMainBinding binding;
    private MenuFragment menuFragment;
    /**
     * Value returned by initAd, treated as density-independent pixels and converted to pixels in
     * showTipsOverlay.
     */
    private int adViewLayoutHeight;

    /**
     * Registered while the activity is being constructed, as the activity result API requires; a
     * denied notification permission only shows the blocked-notifications warning.
     */
    ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if(!isGranted) {
            NotificationPermissionManager.INSTANCE.showNotificationsBlockedWarning(this, null, null, null);
        }
    });

    /**
     * Both checks must finish without showing a promotion before the subscription screen opens;
     * each flag is set only on the path where its check showed nothing, so a shown promotion keeps
     * the subscription screen closed.
     */
    private boolean promoHolidayCheckFinished = false;
    private boolean expiredUserCheckFinished = false;

    /**
     * Both outcomes continue into setupNextWorkoutExercise, so a workout starts whether or not GPS
     * is turned on; only the tracked event value differs.
     */
    private BaseActivity.GPSPermissionListener gpsPermissionListener = new BaseActivity.GPSPermissionListener() {
        @Override
        public void onGPSEnabled() {
            FirebaseEventTracking.trackEvent(MainActivity.this, "gps_track_enable", "enabled", " ");
            setupNextWorkoutExercise();
        }

        @Override
        public void cancelGPSEnable() {
            FirebaseEventTracking.trackEvent(MainActivity.this, "gps_track_enable", "disabled", " ");
            setupNextWorkoutExercise();
        }
    };

    /**
     * A granted fine-location permission moves on to the GPS check; a denial offers the app
     * settings instead.
     */
    private PermissionUtils.PermissionListener locationPermissionListener = new PermissionUtils.PermissionListener() {
        @Override
        public void onPermissionGranted() {
            showBackgroundRequestPermissionDialog(gpsPermissionListener);
        }

        @Override
        public void onPermissionDenied() {
            showEnableLocationFromSettingsAlert();
        }
    };

    /**
     * canScrollHorizontally is asked on each scroll attempt, so flipping isWorkoutStarted locks or
     * frees the list at once and keeps a running workout's item in view.
     */
    private LinearLayoutManager exerciseLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
        @Override
        public boolean canScrollHorizontally() {
            return !isWorkoutStarted;
        }
    };

    /**
     * Attached to the adapter only while no workout runs: updateWorkoutStartView clears it, and
     * finishWorkout and resetViewToWorkoutStart attach it again.
     */
    private WorkoutAdapter.ExerciseItemClickListener exerciseItemClickListener = new WorkoutAdapter.ExerciseItemClickListener() {
        @Override
        public void onItemClicked(Exercise exercise) {
            SoundPoolManager.getInstance().playSound();
            selectedExercise = exercise;
            if (selectedExercise != null) {
                binding.layoutGoPro.getRoot().setVisibility(View.GONE);
                binding.layoutCongratulations.getRoot().setVisibility(View.GONE);
                binding.layoutWorkoutStart.getRoot().setVisibility(View.VISIBLE);
                binding.workoutDescription.getRoot().setVisibility(View.VISIBLE);
                // isRestDay treats a null exercise or a duration of zero or less as rest; a rest
                // day gets the Rest label and no scroll, other days scroll to the item before the
                // completed panel and description are refreshed.
                if (!isRestDay(exercise)) {
                    binding.layoutWorkoutStart.btnStartWorkout.setText(R.string.text_start);
                    scrollToPosition(selectedExercise.getId());
                    WorkoutContentManager.setupCompletedWorkoutLayout(startWorkoutLayout, binding.layoutWorkoutStart.getRoot(), binding.workoutDescription.getRoot(), selectedExercise);
                    updateListToSelectedExercise(selectedExercise);
                } else {
                    binding.layoutWorkoutStart.btnStartWorkout.setText(R.string.text_rest);
                    updateListToSelectedExercise(exercise);
                    WorkoutContentManager.setupCompletedWorkoutLayout(startWorkoutLayout, binding.layoutWorkoutStart.getRoot(), binding.workoutDescription.getRoot(), exercise);
                }
            }
        }

        @Override
        public void onItemLongClicked(Exercise selectedExercise) {
            if (selectedExercise != null) {
                SoundPoolManager.getInstance().playSound();
                MainActivity.this.selectedExercise = selectedExercise;
                binding.layoutWorkoutStart.btnStartWorkout.setText(isRestDay(selectedExercise) ? R.string.text_rest : R.string.text_start);
                scrollToPosition(MainActivity.this.selectedExercise.getId());
                // An unfinished exercise is marked done without running it;
                // setExerciseCompletedManually moves the field to the next exercise, but
                // updateListToSelectedExercise then points it back at the long-clicked one. A
                // finished exercise is reset through resetExercise only after the user confirms.
                if (selectedExercise.getIsFinished() == 0) {
                    setExerciseCompletedManually(selectedExercise);
                    SoundPoolManager.getInstance().playSound();
                    trackExerciseEvent(selectedExercise, true);
                    updateListToSelectedExercise(selectedExercise);
                    WorkoutContentManager.setupCompletedWorkoutLayout(startWorkoutLayout, binding.layoutWorkoutStart.getRoot(), binding.workoutDescription.getRoot(), selectedExercise);
                    backupDatabase();
                } else {
                    SimpleAlertDialogBuilder.showAlertDialog(MainActivity.this, null, RunningApp.getApp().getString(R.string.text_reset_progress), (di, i) -> {
                        di.dismiss();
                        resetExercise(selectedExercise);
                        WorkoutContentManager.hideCompletedWorkoutDetailsLayout(startWorkoutLayout);
                        updateListToSelectedExercise(selectedExercise);
                        trackExerciseEvent(selectedExercise, false);
                        backupDatabase();
                    }, null);
                }
            }
        }

        @Override
        public void onTrainItemClicked() {
            binding.layoutWorkoutProgress.getRoot().setVisibility(View.GONE);
            binding.layoutWorkoutStart.getRoot().setVisibility(View.GONE);
            binding.workoutDescription.getRoot().setVisibility(View.GONE);
            binding.layoutGoPro.getRoot().setVisibility(View.GONE);
            binding.layoutCongratulations.getRoot().setVisibility(View.VISIBLE);
            updateCongratulationLayout();
            workoutAdapter.setSelectedExerciseId(-1);
            workoutAdapter.notifyDataSetChanged();
        }

        @Override
        public void onGoProItemClicked() {
            binding.layoutWorkoutProgress.getRoot().setVisibility(View.GONE);
            binding.layoutWorkoutStart.getRoot().setVisibility(View.GONE);
            binding.workoutDescription.getRoot().setVisibility(View.GONE);
            binding.layoutCongratulations.getRoot().setVisibility(View.GONE);
            binding.layoutGoPro.getRoot().setVisibility(View.VISIBLE);
            updateCongratulationLayout();
            workoutAdapter.setSelectedExerciseId(-1);
            workoutAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Receives callbacks from WorkoutServiceManager; it is registered through init in
     * setupWorkoutService and initWorkoutServiceManager.
     */
    private WorkoutServiceManager.WorkoutUpdateManager workoutUpdateManager = new WorkoutServiceManager.WorkoutUpdateManager() {
        @Override
        public void updateWorkoutData(String workoutType, String workoutNumberDescription, int workoutNumberPosition, String workoutCurrentTime, String progress, String extraProgress, int currentProgress, int workoutProgress) {
            // Runs on the UI thread through runOnUiThread because it touches views; the type is
            // upper-cased for the drawable and progress label, while the lock screen gets it as
            // received.
            runOnUiThread(() -> {
                int backgroundDrawable = WorkoutUtils.getWorkoutBackgroundDrawable(workoutType.toUpperCase());
                workoutTime = workoutCurrentTime;
                workoutNumber = workoutNumberDescription;
                WorkoutContentManager.updateViewBasedOnWorkoutData(workoutProgressLayout, workoutType.toUpperCase(), progress, extraProgress, backgroundDrawable);
                WorkoutContentManager.updateWorkoutDataByCurrentViewType(workoutDetailsTimeLayout, workoutDataType, workoutNumber, workoutTime, steps);
                // The service's arguments map onto setupProgress as stepProgress =
                // workoutProgress, duration = workoutNumberPosition and remainingSeconds =
                // currentProgress.
                setupProgress(workoutType, workoutProgress, workoutNumberPosition, currentProgress);
                lockScreenManager.updateLockScreen(lockScreenDetailsLayout, workoutType, workoutNumberDescription, workoutType, progress, extraProgress, workoutCurrentTime);
            });
        }

        @Override
        public void pauseResumeWorkout(WorkoutUtils.WORKOUT_STATE state, String workoutTextPause, int backgroundColor) {
            // Stored so the next pause tap passes it back; RESUME expands the progress buttons and
            // any other state collapses them.
            workoutState = state;
            if (workoutState == WorkoutUtils.WORKOUT_STATE.RESUME) {
                WorkoutButtonsAnimationManager.startExpandAnimation(MainActivity.this, workoutProgressLayout);
            } else {
                WorkoutButtonsAnimationManager.startCollapseAnimation(MainActivity.this, workoutProgressLayout);

            }
            WorkoutContentManager.setupWorkoutProgressButtons(workoutProgressLayout, backgroundColor);
        }

        @Override
        public void finishWorkout(int exerciseId, double steps) {
            // The selected exercise and its old completion date are captured first because
            // setExerciseCompleted overwrites the date and getNextExercise replaces the field; the
            // old date is what the share screen receives.
            Exercise currentExercise = selectedExercise;
            // The route lists are copied into the shared fields before setExerciseCompleted, which
            // saves locationsList with the completed exercise.
            BaseActivity.locationsList = WorkoutService.routeCoordinatesList;
            BaseActivity.routeLocationsList = WorkoutService.routeLocationsList;
            long exerciseCompletionDate = currentExercise.getCompletionDate();
            setExerciseCompleted(exerciseId, steps);
            trackExerciseEvent(currentExercise, true);
            // getNextExercise also auto-completes a following rest day and returns 0 when no
            // exercise is left.
            int nextExerciseId = getNextExercise();
            if (workoutAdapter != null) {
                workoutAdapter.setSelectedExerciseId(nextExerciseId);
                workoutAdapter.setItemClickListener(exerciseItemClickListener);
                isWorkoutStarted = false;
            }
            if (selectedExercise != null) {
                WorkoutContentManager.updateWorkoutDescriptionData(workoutDescriptionLayout, binding.workoutDescription.getRoot(), selectedExercise);
                binding.layoutWorkoutStart.btnStartWorkout.setText(isRestDay(selectedExercise) ? R.string.text_rest : R.string.text_start);
            }
            stopLocationService();
            tryToStartShareScreen(currentExercise, exerciseCompletionDate);
            // Lock button, lock screen, description list and music player are restored 100 ms
            // later, after the share screen has been started.
            new Handler().postDelayed(
                    () -> {
                        setLockButtonVisibility(false);
                        resetLockUnlockScreen();
                        showHideDescriptionView(true);
                        showCurrentPlayer();
                    }, 100);

            sendRateEvent(new RunningAppRateEvent.FinishWorkout(currentExercise));
            backupDatabase();
        }

        @Override
        public void manuallyFinishWorkout(int exerciseId) {
            // Closing a workout early resets the exercise instead of completing it, then returns
            // the screen to the start panel.
            LogService.log(TAG, "manuallyFinishWorkout() called with: exerciseId = [" + exerciseId + "]");
            Exercise closedExercise = DatabaseHelper.getExerciseById(realm, exerciseId);
            resetExercise(closedExercise);
            resetViewToWorkoutStart();
            backupDatabase();
        }

        @Override
        public void setSteps(double currentSteps) {
            LogService.log(TAG, "Set steps: " + currentSteps);
            // Stores the count and redraws the stats card at once, using the cached time and
            // number from the last update.
            steps = currentSteps;
            WorkoutContentManager.updateWorkoutDataByCurrentViewType(workoutDetailsTimeLayout, workoutDataType, workoutNumber, workoutTime, steps);
        }
    };

    /**
     * Called at the end of onCreate, after setupViewSkin has built the layout wrappers these
     * handlers use.
     */
    private void setClickListeners() {
        binding.layoutTipsOverlay.getRoot().setOnClickListener(view -> closeTipsOverlay());
        binding.layoutTipsOverlay.checkedTxtViewCloseTips.setOnClickListener(view -> neverShowTipsOverlayClicked());
        binding.imgViewUnlock.setOnClickListener(view -> lockScreen());
        binding.toolbar.imgViewMenu.setOnClickListener(view -> onMenuClicked());
        binding.menuOverlay.setOnClickListener(view -> mainScreenClicked());
        binding.toolbar.imgViewMusic.setOnClickListener(view -> startMusicClicked());
        binding.layoutWorkoutProgress.txtViewWorkoutEnd.setOnClickListener(view -> endWorkout());
        binding.layoutWorkoutProgress.imgViewNextExercise.setOnClickListener(view -> nextExerciseCLicked());
        binding.layoutWorkoutProgress.imgViewPreviousExercise.setOnClickListener(view -> previousExerciseClicked());
        binding.layoutWorkoutProgress.txtViewWorkoutPauseResume.setOnClickListener(view -> pauseResumeWorkout());
        binding.layoutWorkoutProgress.workoutDetailsTime.imgViewShowTime.setOnClickListener(view -> caloriesClicked());
        binding.layoutWorkoutStart.btnStartWorkout.setOnClickListener(view -> startWorkoutClicked());
        binding.layoutWorkoutStart.imgViewWorkoutBackground.setOnClickListener(view -> openShareScreen());
        binding.layoutWorkoutStart.mapView.setOnClickListener(view -> openShareScreen());
    }

    /**
     * Result of the storage permission request made by executeBackupData.
     */
    private final PermissionUtils.PermissionListener storagePermissionListener = new PermissionUtils.PermissionListener() {
        @Override
        public void onPermissionGranted() {
            Log.d("TAG_DB_BCK", "onPermissionGranted() called");
            // With both permissions granted, checkDatabaseBackup finds the backup check still
            // unset and, since restore is now possible, takes the restore path: a restore dialog
            // if a backup file exists, otherwise verification.
            checkDatabaseBackup();
        }

        @Override
        public void onPermissionDenied() {
            // A denial records the check as done so the backup prompt is not shown again, then
            // continues to subscription verification.
            SharedPreferencesUtils.getInstance().set("database_backup_checked", true);
            isRestoreDatabaseChecked = true;
            checkSubscriptionSynchronization();
        }
    };

    /**
     * Any false value in the result map counts as a denial; on Android 11 and later it only logs
     * and returns, so neither listener method runs.
     */
    private final ActivityResultLauncher<String[]> storagePermissionLauncherForSdkBelowR = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Timber.w("You've requested storage permission for sdk below R but found above R. Storage permission is not handled for newer android devices.");
            return;
        }
        if (permissions.containsValue(false)) storagePermissionListener.onPermissionDenied();
        else storagePermissionListener.onPermissionGranted();
    });

    /**
     * methods override
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // RECREATED is inherited; when set, all setup below is skipped and only the base class
        // runs.
        if (RECREATED) {
            return;
        }
        // Reports the launch count to the rate-me interceptor, defaulting to 0 when none is
        // stored.
        sendRateEvent(new RunningAppRateEvent.AppOpening(SharedPreferencesUtils.getInstance().get("NUMBER_OF_LAUNCHES", 0)));
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AnimationStateHolder.INSTANCE.markAsInitialState();
        initializeBillingManager();
        adViewLayoutHeight = initAd(binding.adViewLayout);
        if (savedInstanceState != null) {
            // With saved state the tips flag is overwritten, so setupTipsScreen and the
            // every-opening promo checks treat it as false.
            getIntent().putExtra(KEY_SHOW_TIPS_SCREEN, false);
        }
        if (getIntent().hasExtra(KEY_IS_WORKOUT_STARTED)) {
            isWorkoutStarted = getIntent().getBooleanExtra(KEY_IS_WORKOUT_STARTED, false);
        }
        // initDatabase must run before setupWorkouts, which dereferences selectedExercise.getId().
        initDatabase();
        deviceWidth = Utils.getDeviceWidth(this);
        // Registers the update callbacks early so later initWorkoutServiceManager calls find the
        // manager already set.
        setupWorkoutService();
        // setupViewSkin has to come before setupWorkouts, which needs startWorkoutLayout for
        // scrolling and lockScreenManager for the progress maximum.
        setupViewSkin();
        loadAd();
        // Starts in the locked look (pro icon on the music button, unlock-pro tips); unlockMusic
        // swaps these once the presenter reports music unlocked.
        binding.layoutTipsOverlay.unlockProGroup.setVisibility(View.VISIBLE);
        binding.toolbar.imgViewMusic.setImageResource(R.drawable.new_pro_icon);
        binding.toolbar.imgViewMusic.setIconColor(ContextCompat.getColor(this, R.color.colorProDiamond));
        // Created before observeAppLockingState, whose observer forwards state only when the
        // presenter is non-null.
        presenter = new MainScreenPresenter(this);
        observeAppLockingState();
        setupWorkouts();
        // Example: latest completed exercise is week 4, day 1, promo_screen_for_week_4 is false
        // and there is no subscription, so both promo checks run instead of the tips screen.
        if (checkAllWeekConditionsForShowingPromoScreen() && !Utils.hasSubscription()) {
            detectPromoHolidayBeforeSubscriptionScreen();
            detectExpiredUserPromoBeforeSubscriptionScreen();
        } else {
            setupTipsScreen();
        }
        // A relaunch during a workout scrolls the list again to the running exercise.
        if (selectedExercise != null && isWorkoutStarted) {
            scrollToPosition(selectedExercise.getId());
        }
        // Once the first-run backup check is recorded, each app opening also checks for a holiday
        // promo and an expired-user promo.
        if (SharedPreferencesUtils.getInstance().get("database_backup_checked", false)) {
            detectHolidayPromoRequest(true, this::executePromoHolidayBannerForEveryAppOpening);
            executeExpiredUserPromoForEveryAppOpening();
        }
        // The map fragment inside the start panel gets its lifecycle calls forwarded by hand here
        // and in each lifecycle override below.
        startWorkoutLayout.completedWorkoutMapFragment.onCreate(savedInstanceState);
        initSync();
        checkConsentManagementState();
        ImagePreloader.INSTANCE.preloadMoreAppsImages(this);
        // Looked up after setContentView; openMenu and closeMenu dereference it.
        menuFragment = (MenuFragment) getSupportFragmentManager().findFragmentById(R.id.menuFragment);
        observePlayerVisibilityState();
        setClickListeners();
        // Asks for the notification permission only while notifications are disabled.
        if(!NotificationPermissionManager.PushNotificationManager.INSTANCE.isNotificationEnabled(this)) {
            NotificationPermissionManager.INSTANCE.launchPermission(notificationPermissionLauncher, this);
        }
    }

    private void detectPromoHolidayBeforeSubscriptionScreen() {
        // Runs with subscription verification; when the user is subscribed the flag is never set,
        // so the subscription screen stays closed.
        detectHolidayPromoRequest(true, (isPromotionDetected, isSubscribed) -> {
            if (!isSubscribed && !executePromoHolidayBannerForPromoScreenOpening(isPromotionDetected)) {
                promoHolidayCheckFinished = true;
                openSubscriptionScreenAfterPromoCheck();
            }
        });
    }

    private void detectExpiredUserPromoBeforeSubscriptionScreen() {
        // The flag is set only when executeExpiredUserPromotion reports that nothing was shown.
        if (!executeExpiredUserPromotion()) {
            expiredUserCheckFinished = true;
            openSubscriptionScreenAfterPromoCheck();
        }
    }

    private void openSubscriptionScreenAfterPromoCheck() {
        // Whichever of the two checks finishes second opens the screen; getLatestCompletedExercise
        // is non-null here because checkAllWeekConditionsForShowingPromoScreen required it before
        // these checks started.
        if (promoHolidayCheckFinished && expiredUserCheckFinished) {
            showSubscriptionVerificationAfterPromoScreen = true;
            showPromoScreen(false, false, REQUEST_CODE_CALORIES_PROMO_WITH_UNLOCK, false);
            setWeekPromoDisplayed(DatabaseHelper.getLatestCompletedExercise(realm).getWeek());
            sendRateEvent(RunningAppRateEvent.CancelRate.INSTANCE);
        }
    }

    private void setWeekPromoDisplayed(int lastCompletedExerciseWeek) {
        // Writes a shown-flag only for weeks 2, 4 and 6; any other week records nothing.
        switch (lastCompletedExerciseWeek) {
            case 2:
                SharedPreferencesUtils.getInstance().set("promo_screen_for_week_2", true);
                break;
            case 4:
                SharedPreferencesUtils.getInstance().set("promo_screen_for_week_4", true);
                break;
            case 6:
                SharedPreferencesUtils.getInstance().set("promo_screen_for_week_6", true);
                break;
        }
    }

    private boolean checkLatestCompletedExerciseWeekPromoScreenWasShown(int week) {
        // Weeks other than 2, 4 and 6 count as already shown, so they never lead to the promo.
        switch (week) {
            case 2:
                return SharedPreferencesUtils.getInstance().get("promo_screen_for_week_2", false);
            case 4:
                return SharedPreferencesUtils.getInstance().get("promo_screen_for_week_4", false);
            case 6:
                return SharedPreferencesUtils.getInstance().get("promo_screen_for_week_6", false);
        }
        return true;
    }

    private boolean checkAllWeekConditionsForShowingPromoScreen() {
        // Example: week 2 day 1 with its flag unset gives true; week 3 day 1 or week 2 day 2 give
        // false, as does an empty history.
        Exercise lastCompletedExercise = DatabaseHelper.getLatestCompletedExercise(realm);
        if (lastCompletedExercise != null && lastCompletedExercise.getDay() == 1
                && isSpecifiedWeek(lastCompletedExercise.getWeek())) {
            return !checkLatestCompletedExerciseWeekPromoScreenWasShown(lastCompletedExercise.getWeek());
        }
        return false;
    }

    private boolean isPromoScreenOpeningAvailable() {
        // Uses its own default Realm instance and closes it in finally, so it does not depend on
        // the activity's realm field being open.
        Realm localRealm = Realm.getDefaultInstance();
        try {
            Exercise lastCompletedExercise = DatabaseHelper.getLatestCompletedExercise(localRealm);
            // True for any completed day 1 without a subscription, whatever the week; the
            // every-opening promo checks then skip their banners.
            return !Utils.hasSubscription() && lastCompletedExercise != null && lastCompletedExercise.getDay() == 1;
        } finally {
            localRealm.close();
        }
    }

    private boolean isSpecifiedWeek(int week) {
        return week == 2 || week == 4 || week == 6;
    }

    private void checkSubscriptionSynchronization() {
        // Verification with no listener; the overload below passes a listener that receives
        // whether the subscription is active.
        SubscriptionManager.initSubscriptionVerification(this, true, null);
    }

    private void checkSubscriptionSynchronization(SubscriptionManager.SubscriptionListener subscriptionListener) {
        SubscriptionManager.initSubscriptionVerification(this, true, subscriptionListener);
    }

    @Override
    protected void onStart() {
        // A recreated instance only runs the base onStart.
        if (RECREATED) {
            super.onStart();
            return;
        }
        super.onStart();
        checkIfShouldOpenShareScreen();
        FlurryEventManager.startSession(this);
    }

    private void checkIfShouldOpenShareScreen() {
        // The flag and id are written by tryToStartShareScreen; while the flag stays set, each
        // onStart opens the share screen again, and a stored id of -1 skips it.
        if (SharedPreferencesUtils.getInstance().get("should_open_share_screen", false)) {
            int exerciseId = SharedPreferencesUtils.getInstance().get("SHARE_EXERCISE_ID_KEY", -1);
            long oldCompletedDate = SharedPreferencesUtils.getInstance().get("SHARE_EXERCISE_OLD_COMPLETION_DATE_KEY", (long) 0);
            if (exerciseId != -1) {
                ActivityNavigationManager.startShareScreen(this, exerciseId, oldCompletedDate, true);
            }
        }


    }

    private void initSync() {
        // Sync runs only in the C25K variant; setExerciseCompleted and
        // setExerciseCompletedManually call this again after each completion.
        if (Utils.isC25KApp()) {
            Timber.d("Starting to initiate sync for C25K App from MainActivity..");
            PhoneSharedWorkoutSynchronizer.INSTANCE.initSync(this);
        }
    }

    private void checkConsentManagementState() {
        ConsentItemsProvider.INSTANCE.getConsentManagementItems(this,
                consentManagementItems -> {
                    // An EU user with any consent term not approved cancels the pending rate event
                    // and is sent to the consent screen.
                    if (BaseActivity.userType == UserType.EU_USER && !ConsentItemsBuilder.isAllTermsApproved(consentManagementItems)) {
                        sendRateEvent(RunningAppRateEvent.CancelRate.INSTANCE);
                        ActivityNavigationManager.startConsentManagementScreen(this);
                    }
                }
        );
    }

    @Override
    protected void onResume() {
        if (RECREATED) {
            super.onResume();
            return;
        }
        super.onResume();

        AppRater.INSTANCE.onResume();
        startWorkoutLayout.completedWorkoutMapFragment.onResume();
        if (!isWorkoutStarted) {
            setLockButtonVisibility(false);
        }
        // Rebuilds the layout wrappers on each resume so a skin change made elsewhere is applied;
        // lockScreenManager is kept because setupViewSkin creates it only when null.
        setupViewSkin();
        ZenlabsMusic.INSTANCE.setTheme(getMusicTheme());
        // Reapplies the opened-menu colour and slide offset, which the static flag keeps across
        // instances.
        if (isMenuStarted) {
            binding.toolbar.imgViewMenu.setIconColor(RunningApp.getApp().getSkinData().getMenuOpenedColor());
            binding.mainScreen.setTranslationX(getTranslationDistance());
        }
    }

    @Override
    protected void onPause() {
        if (RECREATED) {
            super.onPause();
            return;
        }
        super.onPause();
        AppRater.INSTANCE.onPause();
        startWorkoutLayout.completedWorkoutMapFragment.onPause();
    }

    @Override
    protected void onStop() {
        if (RECREATED) {
            super.onStop();
            return;
        }
        // Ends the analytics session before the base onStop runs.
        FlurryEventManager.endSession(this);

        super.onStop();
        startWorkoutLayout.completedWorkoutMapFragment.onStop();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released even for a recreated instance, which skips the rest of the
        // teardown.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (RECREATED) {
            super.onDestroy();
            return;
        }

        stopLocationService();
        startWorkoutLayout.completedWorkoutMapFragment.onDestroy();

        if (getApplicationContext() != null) {
            ZenlabsMusic.INSTANCE.getMixPlayerApi().closeMixPlayer();
        }
        // Makes sure the manager exists before a running workout is closed and the service
        // stopped.
        initWorkoutServiceManager();
        if (workoutServiceManager != null) {
            if (isWorkoutStarted) {
                closeWorkout();
            }
            if (getApplicationContext() != null) {
                workoutServiceManager.stopWorkoutService(getApplicationContext());
            }
        }
        // Schedules the local notifications again as the screen is torn down, then the Realm
        // instance is closed.
        LocalNotificationManager.setupAllNotifications(this);
        closeRealm();
        isWorkoutStarted = false;
        super.onDestroy();
        Glide.get(this).clearMemory();
        AppRaterEventInterceptor.INSTANCE.clearEvents();
    }

    private void sendRateEvent(RunningAppRateEvent event) {
        // Rate-me events are sent only once the consent for the rater has been accepted.
        if (ConsentManagementSDKState.isAppiraterAccepted()) {
            AppRaterEventInterceptor.INSTANCE.sendEvent(this, event);
        }
    }

    private void closeRealm() {
        // canCloseRealm is inherited; the field is nulled so initDatabase opens a fresh instance
        // next time.
        if (canCloseRealm(realm)) {
            realm.close();
            realm = null;
        }
    }

    /**
     * Request code REQUEST_CODE_ENABLE_LOCATION is the one passed to PermissionUtils.showSettings
     * from the location settings alert.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("ACTIVITY_REQUEST_CODE", "  onActivityResult in Main " + requestCode);
        switch (requestCode) {
            // Returning from the GPS settings screen starts the workout unless one is already
            // running.
            case REQUEST_CODE_TURN_ON_GPS:
                if (!isWorkoutStarted) {
                    setupNextWorkoutExercise();
                }
                trackGPSStateFirebaseEvent();
                break;
            case REQUEST_CODE_ENABLE_LOCATION:
                // After the app settings screen, the permission is checked again: granted moves to
                // the GPS check, still denied shows the settings alert again.
                if (PermissionUtils.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showBackgroundRequestPermissionDialog(gpsPermissionListener);
                } else {
                    showEnableLocationFromSettingsAlert();
                }
                break;
            case REQUEST_CODE_CALORIES_PROMO_WITH_UNLOCK:
                // The selected exercise is unlocked whatever the result; RESULT_OK clears the
                // pending flag so verification does not run twice and shows the confirmation
                // instead.
                if (selectedExercise != null) {
                    DatabaseHelper.setExerciseUnlocked(realm, selectedExercise);
                }
                if (resultCode == Activity.RESULT_OK) {
                    showSubscriptionVerificationAfterPromoScreen = false;
                    showSubscriptionConfirmationDialog();

                }
                if (showSubscriptionVerificationAfterPromoScreen) {
                    showSubscriptionVerificationAfterPromoScreen = false;
                    checkSubscriptionSynchronization();
                }
                checkDatabaseBackup();
                break;
            case REQUEST_CODE_ZEN_POWER_PLAYLIST:
                // Marks the subscription as started now for any result; the confirmation dialog
                // appears only on RESULT_OK.
                isSubscriptionStartedNow = true;
                if (resultCode == Activity.RESULT_OK) {
                    showSubscriptionConfirmationDialog();
                }
                break;
            case SettingsActivity.REQUEST_CODE_WORKOUTS_RESET:
                // After a settings reset the description list is shown again and the completed
                // panel redrawn for the selected exercise.
                if (resultCode == Activity.RESULT_OK) {
                    showHideDescriptionView(true);
                    WorkoutContentManager.setupCompletedWorkoutLayout(startWorkoutLayout, binding.layoutWorkoutStart.getRoot(), binding.workoutDescription.getRoot(), selectedExercise);
                }
                break;
            case REQUEST_CODE_TIPS_SCREEN:
                // After the tips screen, promos run only when verification reports no active
                // subscription.
                checkSubscriptionSynchronization(isSubscriptionActive -> {

                    // Nothing to do when the subscription is active
                    if (isSubscriptionActive) return;

                    detectHolidayPromoRequest(false, (isPromotionDetected, isSubscribed) -> executePromoHolidayBanner(isPromotionDetected, false));
                    executeExpiredUserPromotion();
                });
                break;
            case NotificationPermissionManager.REQUEST_CODE_ENABLE_NOTIFICATION: {
                NotificationPermissionManager.PushNotificationManager.INSTANCE.markAsChecked();
                break;
            }
            case ActivityNavigationManager.REQUEST_CODE_SHARE_SCREEN:
                // Closing the share screen reports the event and returns the views to the start
                // panel.
                sendRateEvent(RunningAppRateEvent.CloseShareScreen.INSTANCE);
                resetViewToWorkoutStart();
                break;
        }
    }

    /**
     * Needs non-null selectedExercise and workoutAdapter; it clears the cached stats and passes
     * nulls and 0 so the progress views show no task.
     */
    private void resetViewToWorkoutStart() {
        binding.layoutWorkoutStart.getRoot().setVisibility(View.VISIBLE);
        binding.layoutWorkoutProgress.getRoot().setVisibility(View.GONE);
        scrollToPosition(selectedExercise.getId());
        WorkoutContentManager.updateWorkoutDescriptionData(workoutDescriptionLayout, binding.workoutDescription.getRoot(), selectedExercise);
        binding.layoutWorkoutStart.btnStartWorkout.setText(isRestDay(selectedExercise) ? R.string.text_rest : R.string.text_start);
        workoutAdapter.setItemClickListener(exerciseItemClickListener);
        workoutTime = "";
        workoutNumber = "";
        steps = 0;
        WorkoutContentManager.updateViewBasedOnWorkoutData(workoutProgressLayout, null, null, null, 0);
        WorkoutContentManager.updateWorkoutDataByCurrentViewType(workoutDetailsTimeLayout, workoutDataType, workoutNumber, workoutTime, steps);
        isWorkoutStarted = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 243 is handled, and its result is read for the fine-location
            // permission.
            case 243:
                PermissionUtils.handlePermissionResult(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION, locationPermissionListener);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed() called");
        // A visible tips overlay is closed first; the back press goes no further.
        if (binding.layoutTipsOverlay.getRoot().getVisibility() == View.VISIBLE) {
            closeTipsOverlay();
            return;
        }
        workoutCloseAction(response -> {
            // Response 0 means a running workout was confirmed closed and the screen stays; 2
            // means no workout was running, so the activity finishes; 1 is the No button.
            switch (response) {
                case 0:
                    closeWorkout();
                    break;
                case 2:
                    closeWorkout();
                    finish();
                    break;
                case 1:
                default:
                    return;
            }
        });
    }

    private void closeWorkout() {
        // Hides the lock button and stops location before sending message 4 to the service; the
        // description list returns only if a workout is still marked started.
        setLockButtonVisibility(false);
        stopLocationService();
        initWorkoutServiceManager();
        workoutServiceManager.sendWorkoutMessage(4, this);
        if (isWorkoutStarted) {
            showHideDescriptionView(true);
        }
        resetLockUnlockScreen();
    }

    public void observeAppLockingState() {
        AppUnlockStateProvider.INSTANCE.getAppLockStateLiveData().observe(this, state -> {
            if (presenter != null) {
                presenter.updateAppUnlockState(state);
            }
        });
    }

    private void reloadExercises() {
        // Builds a new adapter over freshly queried exercises each time; when no workout runs, a
        // simulated click on the selection refreshes the start panel.
        exercises = ExerciseManager.getAllExercises(realm);
        workoutAdapter = new WorkoutAdapter(exercises, selectedExercise.getId());
        workoutAdapter.setItemClickListener(exerciseItemClickListener);
        binding.recyclerViewWorkouts.setAdapter(workoutAdapter);
        if (!isWorkoutStarted)
            exerciseItemClickListener.onItemClicked(selectedExercise);
        updateCongratulationLayout();
    }

    private void updateCongratulationLayout() {
        // The congratulations button opens a fixed store page through a chooser, only if some
        // activity can handle it; the go-pro button opens the promo unless workouts are already
        // unlocked.
        WorkoutContentManager.setupCongratulationsLayout(binding.layoutCongratulations, view -> {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.c26_2forpink&hl=en");
            if (!uri.toString().isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(intent, "Open with..."));
                }
            }

        });
        WorkoutContentManager.setupGoProLayout(binding.layoutGoPro, view -> {
            if (ExerciseManager.areWorkoutsUnlocked()) {
                return;
            }
            showPromoScreen(true, false, REQUEST_CODE_CALORIES_PROMO_WITH_UNLOCK, false);
        });
    }

    private void closeTipsOverlay() {
        binding.layoutTipsOverlay.getRoot().setVisibility(View.GONE);
        showCurrentPlayer();
    }

    private void neverShowTipsOverlayClicked() {
        // Toggles the box, then stores the opposite: a checked never-show box writes
        // show_tips_overlay as false, which showTipsOverlay reads.
        binding.layoutTipsOverlay.checkedTxtViewCloseTips.setChecked(!binding.layoutTipsOverlay.checkedTxtViewCloseTips.isChecked());
        SharedPreferencesUtils.getInstance().set("show_tips_overlay", !binding.layoutTipsOverlay.checkedTxtViewCloseTips.isChecked());
    }

    void lockScreen() {
        LogService.log("LOCK_SCREEN_ANIM", "start lock screen anim " + System.currentTimeMillis());
        // Before a workout starts the lock screen details are reset so no stale progress shows
        // during the lock animation.
        if (!isWorkoutStarted) {
            lockScreenManager.resetLockScreen(lockScreenDetailsLayout);
        }
        lockScreenManager.startLockScreenAnimation();
    }

    void onMenuClicked() {
        if (isMenuStarted) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    /**
     * Slides the main screen right by 80% of the display width and hides the music player as the
     * animation starts; closeMenu does the reverse.
     */
    private void openMenu() {
        binding.toolbar.imgViewMenu.setIconColor(RunningApp.getApp().getSkinData().getMenuOpenedColor());
        isMenuStarted = true;
        binding.mainScreen.animate().translationX(getTranslationDistance()).withStartAction(() -> {
            handleRmrMusicStatePlayerOnMenuOpening(getTranslationDistance());
        });
        binding.menuOverlay.setVisibility(View.VISIBLE);
        menuFragment.setVisibility(true);
    }

    private void closeMenu() {
        binding.toolbar.imgViewMenu.setIconColor(RunningApp.getApp().getSkinData().getIconColor());
        isMenuStarted = false;
        binding.mainScreen.animate().translationX(0f).withStartAction(() -> {
            handleRmrMusicPlayerStateOnMenuClosing(getTranslationDistance());
        });
        binding.menuOverlay.setVisibility(View.GONE);
        menuFragment.setVisibility(false);
    }

    private void handleRmrMusicStatePlayerOnMenuOpening(float translationDistance) {
        if (ZenlabsMusic.INSTANCE.checkPlayerVisibilityAction(ZenlabsMusicPlayerAction.MENU_OPENED)) {
            ZenlabsMusic.INSTANCE.getMixPlayerApi().hideMixPlayerWithAnimation(translationDistance);
        }
    }

    private void handleRmrMusicPlayerStateOnMenuClosing(float translationDistance) {
        if (ZenlabsMusic.INSTANCE.checkPlayerVisibilityAction(ZenlabsMusicPlayerAction.MENU_CLOSED)) {
            ZenlabsMusic.INSTANCE.getMixPlayerApi().showMixPlayerWithAnimation(translationDistance);
        }
    }

    public void hideCurrentPlayer() {
        if (ZenlabsMusic.INSTANCE.checkPlayerVisibilityAction(ZenlabsMusicPlayerAction.TIPS_SCREEN_OPENED)) {
            ZenlabsMusic.INSTANCE.getMixPlayerApi().hideMixPlayerWithAnimation(Utils.getDeviceWidth(this));
        }
    }

    public void showCurrentPlayer() {
        if (ZenlabsMusic.INSTANCE.checkPlayerVisibilityAction(ZenlabsMusicPlayerAction.TIPS_SCREEN_CLOSED)) {
            ZenlabsMusic.INSTANCE.getMixPlayerApi().showMixPlayerWithAnimation(Utils.getDeviceWidth(this));
        }
    }

    void mainScreenClicked() {
        if (isMenuStarted) {
            closeMenu();
        }
    }

    private float getTranslationDistance() {
        // Integer maths before the float return: a width of 1081 px gives 1081 * 80 / 100 = 864,
        // the same as 1080.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels * 80 / 100;
    }

    void startMusicClicked() {
        // Subscribers open music; others get the promo under the playlist request code.
        if (Utils.hasSubscription()) {
            startRmrMusic();
        } else {
            showPromoScreen(true, false, REQUEST_CODE_ZEN_POWER_PLAYLIST, false);
        }
        LogService.log("MUSIC_CLICK", "started");
    }

    private void startRmrMusic() {
        // Opens the music screen sized by the description height and toolbar height when the
        // library allows the button action, otherwise hides the player.
        if (ZenlabsMusic.INSTANCE.checkPlayerVisibilityAction(ZenlabsMusicPlayerAction.MUSIC_BUTTON_CLICKED)) {
            ZenlabsMusic.INSTANCE.openMusic(this, getMusicTheme(), binding.workoutDescription.getRoot().getHeight(), getToolbarHeight());
        } else {
            ZenlabsMusic.INSTANCE.getMixPlayerApi().hideMixPlayerWithAnimation(Utils.getDeviceWidth(this));
        }
    }

    private void observePlayerVisibilityState() {
        // Keeps the toolbar music icon in step with the player: a round background while expanded
        // or minimized, none while hidden.
        ZenlabsMusic.INSTANCE.getMixPlayerApi().getMixPlayerVisibilityState().observe(this, visibilityState -> {
            switch (visibilityState.getCurrentVisibility()) {
                case HIDDEN:
                    disableMusicIcon();
                    break;
                case EXPANDED:
                case MINIMIZED:
                    enableMusicIcon();
                    break;
            }
        });
    }

    public void enableMusicIcon() {
        binding.toolbar.imgViewMusic.setBackground(ContextCompat.getDrawable(this, R.drawable.round_shape));
    }


    public void disableMusicIcon() {
        binding.toolbar.imgViewMusic.setBackground(null);
    }

    private Context provideContext() {
        // Returns null once the activity is finishing or destroyed, so callers must check before
        // using it.
        Context context = null;
        if (!isFinishing() && !isDestroyed()) {
            context = getApplicationContext();
        }
        return context;
    }

    private MusicTheme.Theme getMusicTheme() {
        String skinType = getAppSkinType();
        Timber.i("Start setting the music for theme: " + skinType);
        MusicTheme.Theme setTheme;
        // Only the exact string "DARK" gives the dark theme; any other stored value, including the
        // default "LIGHT", gives light.
        if (skinType.equals("DARK")) {
            setTheme = MusicTheme.Theme.DARK;
        } else {
            setTheme = MusicTheme.Theme.LIGHT;
        }
        return setTheme;
    }

    private int getToolbarHeight() {
        return getResources().getDimensionPixelSize(R.dimen.toolbar_height);
    }

    void endWorkout() {
        // Only response 0 acts. Example: with no workout running, Yes returns 2, which falls to
        // default and leaves the app open.
        workoutCloseAction(response -> {
            switch (response) {
                case 0:
                    closeWorkout();
                    break;
                case 1:
                default:
                    return;
            }
        });
    }

    private void initWorkoutServiceManager() {
        // Lazy setup: the first call fetches the singleton and registers the update callbacks,
        // later calls do nothing.
        if (workoutServiceManager == null) {
            workoutServiceManager = WorkoutServiceManager.getInstance();
            workoutServiceManager.init(workoutUpdateManager);
        }
    }

    void nextExerciseCLicked() {
        initWorkoutServiceManager();
        // Message 0 asks the service for the next step and message 1 (below) for the previous one.
        workoutServiceManager.sendWorkoutMessage(0, this);
    }

    void previousExerciseClicked() {
        initWorkoutServiceManager();
        workoutServiceManager.sendWorkoutMessage(1, this);
    }

    void pauseResumeWorkout() {
        initWorkoutServiceManager();
        workoutServiceManager.pauseResumeWorkout(workoutState, this);
    }

    void caloriesClicked() {
        // With stats unlocked each tap advances to the next stat type and flips the card; without
        // them the promo opens under the unlock request code.
        if (Utils.hasWorkoutStats()) {
            workoutDataType = WorkoutUtils.getWorkoutDataType(workoutDataType);
            String statDescription = WorkoutUtils.getWorkoutDescriptionBasedOnType(workoutDataType, workoutNumber);
            String statValue = WorkoutUtils.getWorkoutValueBasedOnType(workoutDataType, steps, workoutTime);
            Utils.flipFront(workoutProgressLayout.workoutDetailsTimeLayout, statDescription, statValue);
        } else {
            showPromoScreen(true, true, REQUEST_CODE_CALORIES_PROMO_WITH_UNLOCK, false);
        }
    }

    void startWorkoutClicked() {
        workoutDataType = 0;
        // Restarting an already finished exercise needs confirmation; the stat card is reset to
        // the first type either way.
        if (selectedExercise.getIsFinished() == 1) {
            SimpleAlertDialogBuilder.showAlertDialog(this, getString(R.string.text_warning), getString(R.string.alert_reset_already_done_workout), (di, i) -> {
                startWorkoutAfterCheckingReset();
                di.dismiss();
            }, null);
            return;
        }
        startWorkoutAfterCheckingReset();
    }

    void openShareScreen() {
        // Only finished exercises have a share screen; this path passes false, while the
        // post-workout path passes true.
        if (selectedExercise.getIsFinished() == 1) {
            ActivityNavigationManager.startShareScreen(this, selectedExercise.getId(), selectedExercise.getCompletionDate(), false);
        }
    }

    private void startWorkoutAfterCheckingReset() {
        boolean isResting = isRestDay(selectedExercise);
        // On a rest day the start button toggles completion instead of running anything:
        // unfinished becomes completed, finished is reset.
        if (isResting) {
            if (selectedExercise.getIsFinished() == 0) {
                setExerciseCompleted(selectedExercise.getId(), 0);
                WorkoutContentManager.setupCompletedWorkoutLayout(startWorkoutLayout, binding.layoutWorkoutStart.getRoot(), binding.workoutDescription.root, selectedExercise);
            } else {
                resetExercise(selectedExercise);
                WorkoutContentManager.hideCompletedWorkoutDetailsLayout(startWorkoutLayout);
                updateListToSelectedExercise(selectedExercise);
            }
        } else {
            startSelectedExercise();
        }
    }

    private void startSelectedExercise() {
        // Three paths: permission already granted goes to the GPS check, a reminder already shown
        // goes to the settings alert, and otherwise an explanation dialog comes before the system
        // request.
        if (PermissionUtils.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            checkGPS(gpsPermissionListener);
        } else if (wasLocationReminderDisplayed()) {
            showEnableLocationFromSettingsAlert();
        } else {
            SimpleAlertDialogBuilder.showAlertDialog(this, getString(R.string.alert_location_permission_title), getString(R.string.alert_location_permission_explanation), getString(R.string.text_enable), getString(R.string.text_cancel), (di, i) -> {
                startExerciseAfterLocationPermission();
            }, null);
        }
    }

    private void showEnableLocationFromSettingsAlert() {
        SimpleAlertDialogBuilder.showAlertDialog(this, getString(R.string.text_location_error), getString(R.string.alert_location_permission), getString(R.string.text_go_to_settings), getString(R.string.text_dismiss), (di, i) -> {
            di.dismiss();
            PermissionUtils.showSettings(this, REQUEST_CODE_ENABLE_LOCATION);
        }, null);
    }

    private void startExerciseAfterLocationPermission() {
        // Marks the reminder as shown so later starts without permission go straight to the
        // settings alert.
        disableLocationReminderPopup();
        checkLocationPermissions(locationPermissionListener);
    }

    private void disableLocationReminderPopup() {
        SharedPreferencesUtils.getInstance().set("location_reminder_displayed", true);
    }

    private boolean wasLocationReminderDisplayed() {
        return SharedPreferencesUtils.getInstance().get("location_reminder_displayed", false);
    }

    private void workoutCloseAction(IGeneralFallback<Integer> iGeneralFallback) {
        // Yes answers 0 while a workout runs and 2 otherwise; No dismisses and answers 1.
        String message = isWorkoutStarted ? getString(R.string.text_close_workout) : getString(R.string.text_close_app);
        SimpleAlertDialogBuilder.showAlertDialog(this, getString(R.string.text_warning), message, getString(R.string.yes), getString(R.string.no), (di, i) -> {
            if (iGeneralFallback != null) {
                if (isWorkoutStarted) {
                    iGeneralFallback.response(0);
                } else {
                    iGeneralFallback.response(2);
                }
            }
        }, (di, i) -> {
            di.dismiss();
            if (iGeneralFallback != null) {
                iGeneralFallback.response(1);
            }
        });
    }

    private void initDatabase() {
        // Reuses an open instance; closeRealm nulls the field so a later call opens a new one.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        try {
            DatabaseHelper.setupDatabase(realm);
            // Rate case 4 needs the stored programme, which a fresh install has only from here on.
            AppRater.INSTANCE.setup(this, new RunningAppRateCasesBuilder().buildRateCases());
            // Each one-time data fix runs while its preference is true, which is the default when
            // none is stored.
            if (SharedPreferencesUtils.getInstance().get("update_jogging_to_cross_training", true)) {
                DatabaseHelper.updateJoggingToCrossTraining(realm);
            }
            if (Utils.isC10KApp() && SharedPreferencesUtils.getInstance().get("update_task_count", true)) {
                DatabaseHelper.update10KDescription(realm);
            }
            if (Utils.isC25KApp() && SharedPreferencesUtils.getInstance().get("update_task_description_typo", true)) {
                DatabaseHelper.updateC25KTypoInTaskDescription(realm);
            }
            if (Utils.is26KApp() && SharedPreferencesUtils.getInstance().get("update_marathon_trainer_week_typo", true)) {
                DatabaseHelper.updateMarathonTrainerAppTypoInWeekDay(realm);
            }

            exercises = ExerciseManager.getAllExercises(realm);

            // A relaunch during a workout reselects the exercise id from the intent when it is
            // positive; otherwise the next unfinished exercise is chosen.
            if (isWorkoutStarted) {
                int exerciseId = -1;
                if (getIntent().hasExtra(KEY_SELECTED_EXERCISE_ID)) {
                    exerciseId = getIntent().getIntExtra(KEY_SELECTED_EXERCISE_ID, -1);
                }
                if (exerciseId > 0) {
                    selectedExercise = DatabaseHelper.getExerciseById(realm, exerciseId);
                } else {
                    selectedExercise = DatabaseHelper.getNextExercise(realm);
                }
            } else {
                selectedExercise = DatabaseHelper.getNextExercise(realm);
            }
            // A selected rest day is completed at once, so the list moves past it.
            if (selectedExercise != null && isRestDay(selectedExercise)) {
                setExerciseCompleted(selectedExercise.getId(), 0);
            }
        } catch (SQLiteCantOpenDatabaseException e) {
            // On this exception only a log line is written, leaving selectedExercise and exercises
            // as they stood before the failing step.
            LogService.log(TAG, e.getLocalizedMessage());
        }
    }

    private void setupViewSkin() {
        // Rebinds the wrappers to the views the activity binding already holds and reapplies the
        // current skin colours.
        startWorkoutLayout = new StartWorkoutLayout(ItemWorkoutStartBinding.bind(binding.layoutWorkoutStart.getRoot()));
        WorkoutContentManager.setupWorkoutStartLayout(startWorkoutLayout);
        workoutProgressLayout = new WorkoutProgressLayout(ItemWorkoutProgressBinding.bind(binding.layoutWorkoutProgress.getRoot()));
        WorkoutContentManager.setupWorkoutProgressLayout(workoutProgressLayout);
        workoutDetailsTimeLayout = new WorkoutDetailsTimeLayout(ItemWorkoutDetailsTimeBinding.bind(binding.layoutWorkoutProgress.workoutDetailsTime.getRoot()));
        workoutDescriptionLayout = new WorkoutDescriptionLayout(ItemWorkoutDescriptionBinding.bind(binding.workoutDescription.getRoot()));
        toolbarLayout = new ToolbarLayout(LayoutToolbarBinding.bind(binding.toolbar.getRoot()));
        WorkoutContentManager.setupToolbar(toolbarLayout);
        LockScreenLayout lockScreenLayout = new LockScreenLayout(binding);
        lockScreenDetailsLayout = new LockScreenDetailsLayout(LayoutLockScreenBinding.bind(binding.layoutLockScreenDetailsBackground.getRoot()));
        if (lockScreenManager == null) {
            lockScreenManager = new LockScreenManager(this, lockScreenLayout, binding.layoutLockScreenDetailsBackground.getRoot(), lockScreenDetailsLayout);
        }
        binding.getRoot().setBackgroundColor(RunningApp.getApp().getSkinData().getBackgroundColor());
        binding.mainScreen.setBackgroundColor(RunningApp.getApp().getSkinData().getBackgroundColor());
        binding.workoutDescription.getRoot().setBackgroundColor(RunningApp.getApp().getSkinData().getBackgroundColor());
        WorkoutContentManager.setupWorkoutProgressSkin(workoutProgressLayout, binding.layoutWorkoutProgress.getRoot(), workoutDetailsTimeLayout);
        WorkoutContentManager.updateWorkoutDescriptionSkin(workoutDescriptionLayout);
        if (workoutAdapter != null) {
            workoutAdapter.notifyDataSetChanged();
        }
        if (getBaseContext() != null) {
            // The pause button is pink by default and takes the skin's dark button colour while it
            // reads Resume.
            int color = ContextCompat.getColor(getBaseContext(), R.color.colorPink);
            if (workoutProgressLayout.workoutPauseResume != null && workoutProgressLayout.workoutPauseResume.getText().equals(RunningApp.getApp().getString(R.string.text_resume))) {
                color = RunningApp.getApp().getSkinData().getButtonDarkColor();
            }
            WorkoutContentManager.setupWorkoutProgressButtons(workoutProgressLayout, color);
        }
        WorkoutContentManager.updateViewSkin(binding.layoutCongratulations);
    }

    private void updateWorkoutStartView() {
        binding.layoutWorkoutStart.getRoot().setVisibility(View.GONE);
        binding.layoutWorkoutProgress.getRoot().setVisibility(View.VISIBLE);
        // Detaches click handling so list taps do nothing during a workout; the started flag is
        // set only when an adapter exists.
        if (workoutAdapter != null) {
            workoutAdapter.setItemClickListener(null);
            isWorkoutStarted = true;
        }
    }

    private void setupWorkoutService() {
        workoutServiceManager = WorkoutServiceManager.getInstance();
        workoutServiceManager.init(workoutUpdateManager);
    }

    private void loadAd() {
        setAdVisibility(View.VISIBLE);
        loadAdView();
    }

    private void setAdVisibility(int visibility) {
        binding.adViewLayout.setVisibility(visibility);
        binding.layoutTipsOverlay.viewLockScreenBottomHelper.setVisibility(visibility);
    }

    private void setupTipsScreen() {
        // The tips screen opens only when a quote is set and the intent asks for it; otherwise the
        // database backup check, and from it subscription verification, runs.
        if (!TextUtils.isEmpty(quote) && (getIntent() != null && getIntent().hasExtra(KEY_SHOW_TIPS_SCREEN)) && getIntent().getBooleanExtra(KEY_SHOW_TIPS_SCREEN, false)) {
            sendRateEvent(RunningAppRateEvent.CancelRate.INSTANCE);
            ActivityNavigationManager.startTipsScreen(this, REQUEST_CODE_TIPS_SCREEN);
        } else {
            checkDatabaseBackup();
        }
    }

    public void showBackgroundRequestPermissionDialog(BaseActivity.GPSPermissionListener listener) {
        if (listener != null) {
            checkGPS(listener);
        }
    }

    private void scrollToPosition(int exerciseId) {
        // Also redraws the completed panel for the selectedExercise field, not for the id passed
        // in.
        int scrollToPosition = WorkoutUtils.getScrollingPosition(exerciseId, exercises, exerciseLinearLayoutManager);
        WorkoutContentManager.setupCompletedWorkoutLayout(startWorkoutLayout, binding.layoutWorkoutStart.getRoot(), binding.workoutDescription.getRoot(), selectedExercise);
        if (binding.recyclerViewWorkouts != null) {
            binding.recyclerViewWorkouts.getLayoutManager().scrollToPosition(scrollToPosition);
        }
    }

    private void setupWorkouts() {
        workoutDataType = 0;
        workoutState = WorkoutUtils.WORKOUT_STATE.START;
        initWorkoutServiceManager();
        if (workoutServiceManager != null) {
            // The adapter, layout manager and divider are set up once; later calls only refresh
            // the description and scroll.
            if (workoutAdapter == null) {
                workoutAdapter = new WorkoutAdapter(exercises, selectedExercise.getId());
                workoutAdapter.setItemClickListener(exerciseItemClickListener);
                binding.recyclerViewWorkouts.setLayoutManager(exerciseLinearLayoutManager);
                binding.recyclerViewWorkouts.addItemDecoration(Utils.getDividerItemDecoration());
                binding.recyclerViewWorkouts.setAdapter(workoutAdapter);
            }
            WorkoutContentManager.updateWorkoutDescriptionData(workoutDescriptionLayout, binding.workoutDescription.root, selectedExercise);
            scrollToPosition(selectedExercise.getId());
        }
        // A workout running on relaunch gets the exercise's custom duration as progress maximum; a
        // rest day shows the Rest label instead.
        if (isWorkoutStarted) {
            setWorkoutProgressMaxValue(selectedExercise.getCustomDuration(), selectedExercise.getCustomDuration());
            updateWorkoutStartView();
        } else if (selectedExercise != null && isRestDay(selectedExercise)) {
            WorkoutContentManager.setupCompletedWorkoutLayout(startWorkoutLayout, binding.layoutWorkoutStart.getRoot(), binding.workoutDescription.getRoot(), selectedExercise);
            binding.layoutWorkoutStart.btnStartWorkout.setText(R.string.text_rest);
            updateListToSelectedExercise(selectedExercise);
        }
    }

    private void setWorkoutProgressMaxValue(int maxProgress, int currentProgress) {
        // C10K and C25K use the second argument as maximum, other apps the first. Example: a 90 s
        // task in a 1200 s C25K workout gives a maximum of 1200.
        if (Utils.isC10KApp() || Utils.isC25KApp()) {
            maxProgress = currentProgress;
        }
        lockScreenManager.setProgressBarMaxValue(lockScreenDetailsLayout, maxProgress);
        workoutProgressLayout.progressBarWorkout.setMax(maxProgress);

    }

    private void setupNextWorkoutExercise() {
        if (selectedExercise != null) {
            scrollToPosition(selectedExercise.getId());
            startWorkout();
        }
    }

    private void startWorkout() {
        // Sets PAUSE as the state the first pause tap sends, starts the workout and location
        // services for the selected exercise and switches to the progress panel.
        initWorkoutServiceManager();
        if (workoutServiceManager != null) {
            setLockButtonVisibility(true);
            WorkoutContentManager.setupWorkoutProgressSkin(workoutProgressLayout, binding.layoutWorkoutProgress.getRoot(), workoutDetailsTimeLayout);
            workoutState = WorkoutUtils.WORKOUT_STATE.PAUSE;
            if (selectedExercise != null) {
                WorkoutContentManager.updateWorkoutDescriptionData(workoutDescriptionLayout, binding.workoutDescription.root, selectedExercise);
                workoutProgressLayout.layoutProgressViewHelper.removeAllViews();
                lockScreenManager.updateProgressLayoutHelper(lockScreenDetailsLayout, null);
                if (getApplicationContext() != null) {
                    workoutServiceManager.startWorkoutService(getApplicationContext(), selectedExercise.getId());
                }
                // The first task sets the initial label, background and progress maximum until the
                // service sends its first update.
                Task exerciseTask = selectedExercise.getTask().get(0);
                if (exerciseTask != null) {
                    setWorkoutProgressMaxValue(exerciseTask.getDuration(), WorkoutUtils.getWorkoutDurationInSecondsExceptWarmupAndCooldown(selectedExercise));
                    WorkoutContentManager.updateViewBasedOnWorkoutData(workoutProgressLayout, exerciseTask.getName().toUpperCase(), "", "", WorkoutUtils.getWorkoutBackgroundDrawable(exerciseTask.getName().toUpperCase()));
                    WorkoutContentManager.updateWorkoutDataByCurrentViewType(workoutDetailsTimeLayout, workoutDataType, workoutNumber, workoutTime, steps);
                    showHideDescriptionView(false);
                }
                initLocationService();
            }
            updateWorkoutStartView();
            showTipsOverlay();
        }
    }

    private void showHideDescriptionView(boolean show) {
        WorkoutAnimationUtils.setupFadeAnimationForDescriptionView(show, binding.workoutDescription.root);
        // The list height is measured only while hiding, before the collapse, so the later expand
        // has a value.
        if (!show) {
            listOfWorkoutsViewHeight = binding.recyclerViewWorkouts.getMeasuredHeight();
        }
        if (listOfWorkoutsViewHeight == 0) {
            listOfWorkoutsViewHeight = (int) getResources().getDimension(R.dimen.workout_list_height);
        }
        WorkoutAnimationUtils.setupValueAnimationForListOfWorkouts(show, listOfWorkoutsViewHeight, binding.recyclerViewWorkouts);
    }

    private void showTipsOverlay() {
        // Sizes the overlay's bottom spacer to the ad height, converting the stored dp value to
        // pixels.
        int adViewHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.adViewLayoutHeight, getResources().getDisplayMetrics());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutTipsOverlay.viewLockScreenBottomHelper.getLayoutParams();
        layoutParams.height = adViewHeightPx;
        binding.layoutTipsOverlay.viewLockScreenBottomHelper.setLayoutParams(layoutParams);
        binding.layoutTipsOverlay.getRoot().requestLayout();

        // Shown only while show_tips_overlay is true; the music player is hidden first and the
        // overlay laid out 100 ms later.
        if (SharedPreferencesUtils.getInstance().get("show_tips_overlay", true)) {
            hideCurrentPlayer();
            new Handler().postDelayed(() -> {
                binding.layoutTipsOverlay.getRoot().setVisibility(View.VISIBLE);
                boolean isTraining = Utils.isC25KApp() || Utils.isC10KApp();
                // Integer maths: a progress bar height of 30 px adds 30 / 3 * 2 = 20 px for C25K
                // and C10K, nothing for other apps.
                int calculatedTopMargin = WorkoutContentManager.getHeightForTipsOverlay(workoutProgressLayout) + (isTraining ? (int) getResources().getDimension(R.dimen.workout_progress_bar_height) / 3 * 2 : 0);
                int calculatedTopAlign = 0;
                // Example with a 105 px details height: with stats 105 / 10 * 2 = 20, without 105
                // / 5 = 21.
                if (Utils.hasWorkoutStats()) {
                    calculatedTopAlign = (int) getResources().getDimension(R.dimen.workout_details_time) / 10 * 2;
                } else {
                    calculatedTopAlign = (int) getResources().getDimension(R.dimen.workout_details_time) / 5;
                }
                ConstraintLayout.LayoutParams layoutParamsFlipButtonOverlay = (ConstraintLayout.LayoutParams) binding.layoutTipsOverlay.imgViewFlipButtonWithOverlay.getLayoutParams();
                layoutParamsFlipButtonOverlay.topMargin = calculatedTopAlign + calculatedTopMargin;
                binding.layoutTipsOverlay.imgViewFlipButtonWithOverlay.setLayoutParams(layoutParamsFlipButtonOverlay);

                ConstraintLayout.LayoutParams layoutParamsTips = (ConstraintLayout.LayoutParams) binding.layoutTipsOverlay.layoutTipsTextForFlip.getLayoutParams();
                layoutParamsTips.topMargin = calculatedTopMargin + (binding.layoutTipsOverlay.imgViewFlipButtonWithOverlay.getMeasuredHeight() / 2);
                binding.layoutTipsOverlay.layoutTipsTextForFlip.setLayoutParams(layoutParamsTips);
            }, 100);
        }
    }

    /**
     * Exercises
     */

    public void setExerciseCompleted(int exerciseId, double steps) {
        Exercise exercise = DatabaseHelper.getExerciseById(realm, exerciseId);
        if (exercise != null) {
            DatabaseHelper.setExerciseCompleted(realm, exercise, WorkoutUtils.getCompletionDate(), (int) steps, locationsList);
            initSync();
            if(!isRestDay(exercise)) createNewAchievement(exercise);
        }
    }

    public int getNextExercise() {
        // Replaces the selected exercise with the next unfinished one and auto-completes it if it
        // is a rest day; 0 is returned when none remains.
        selectedExercise = DatabaseHelper.getNextExercise(realm);
        if (selectedExercise != null) {
            if (isRestDay(selectedExercise)) {
                setExerciseCompleted(selectedExercise.getId(), 0);
                WorkoutContentManager.setupCompletedWorkoutLayout(startWorkoutLayout, binding.layoutWorkoutStart.getRoot(), binding.workoutDescription.root, selectedExercise);
            }
            return selectedExercise.getId();
        }
        return 0;
    }

    public void setExerciseCompletedManually(Exercise exercise) {
        // Moves the selection to the next exercise after marking this one done, then backs up the
        // database.
        DatabaseHelper.setExerciseCompletedManually(realm, exercise, WorkoutUtils.getCompletionDate());
        initSync();
        if (!isRestDay(exercise)) createNewAchievement(exercise);
        selectedExercise = DatabaseHelper.getNextExercise(realm);
        backupDatabase();
    }

    public void resetExercise(Exercise exercise) {
        DatabaseHelper.resetCompletedExercises(realm, exercise);
    }

    private void updateListToSelectedExercise(Exercise selection) {
        // Highlights the item in the adapter and makes it the selected exercise.
        workoutAdapter.setSelectedExerciseId(selection.getId());
        WorkoutContentManager.updateWorkoutDescriptionData(workoutDescriptionLayout, binding.layoutWorkoutStart.getRoot(), selection);
        selectedExercise = selection;
    }

    private void tryToStartShareScreen(Exercise selectedExercise, long oldCompletionDate) {
        // The pending share is stored before opening, so checkIfShouldOpenShareScreen can reopen
        // it in onStart.
        SharedPreferencesUtils.getInstance().set("should_open_share_screen", true);
        SharedPreferencesUtils.getInstance().set("SHARE_EXERCISE_ID_KEY", selectedExercise.getId());
        SharedPreferencesUtils.getInstance().set("SHARE_EXERCISE_OLD_COMPLETION_DATE_KEY", oldCompletionDate);
        ActivityNavigationManager.startShareScreen(this, selectedExercise.getId(), oldCompletionDate, true);

    }

    private void setupProgress(String currentTaskName, int stepProgress, int duration, int remainingSeconds) {
        // Apps other than C10K and C25K show progress against the current task duration
        if (!Utils.isC10KApp() && !Utils.isC25KApp()) {
            setWorkoutProgressMaxValue(duration, duration);
            setProgressValue(duration - remainingSeconds);
            return;
        }

        // Example for C25K: a run step with duration 60, remaining 45 and stepProgress 300 gives
        // progress 300 + 15 = 315 against the workout length without warm-up and cool-down; a
        // warm-up of 300 with 120 left gives 180 of 300.
        boolean isCoolDownOrWarmUpTask = (currentTaskName.equals("cooldown") || currentTaskName.equals("warmup"));
        if (!isCoolDownOrWarmUpTask) {
            // An exercise with exactly three tasks gets no segment markers; otherwise the markers
            // are drawn on each update where stepProgress is 0.
            if (selectedExercise != null && selectedExercise.getTask() != null && selectedExercise.getTask().size() == 3) {
                workoutProgressLayout.layoutProgressViewHelper.removeAllViews();
                lockScreenManager.updateProgressLayoutHelper(lockScreenDetailsLayout, null);
            } else {
                if (stepProgress == 0) {
                    WorkoutContentManager.updateProgressData(lockScreenManager, lockScreenDetailsLayout, workoutProgressLayout, selectedExercise, deviceWidth);
                }
            }
        } else {
            workoutProgressLayout.layoutProgressViewHelper.removeAllViews();
            lockScreenManager.updateProgressLayoutHelper(lockScreenDetailsLayout, null);
        }

        if (isCoolDownOrWarmUpTask) {
            setWorkoutProgressMaxValue(duration, duration);
            setProgressValue(duration - remainingSeconds);
        } else {
            if (selectedExercise != null) {
                setWorkoutProgressMaxValue(duration, WorkoutUtils.getWorkoutDurationInSecondsExceptWarmupAndCooldown(selectedExercise));
                setProgressValue(stepProgress + (duration - remainingSeconds));
            }
        }
    }

    private void setProgressValue(int progress) {
        // Mirrors the value onto the lock screen so both bars stay in step.
        lockScreenManager.updateProgressValue(lockScreenDetailsLayout, progress);
        workoutProgressLayout.progressBarWorkout.setProgress(progress);
    }

    private void resetLockUnlockScreen() {
        // Hides the lock screen details, shows the unlocked icon and clears its progress.
        binding.layoutLockScreenDetailsBackground.getRoot().setVisibility(View.INVISIBLE);
        lockScreenManager.setupLockIcon(false);
        lockScreenManager.resetLockScreen(lockScreenDetailsLayout);
    }

    /**
     * helpers
     */
    private boolean isRestDay(Exercise exercise) {
        // A null exercise counts as a rest day, so callers passing null take the rest path.
        return exercise == null || exercise.getDuration() <= 0;
    }

    private void initLocationService() {
        LogService.log("LocationService", "initLocationService");
        // Sends ACTION_START and then clears the shared route list, so a new workout does not keep
        // the previous route.
        Intent service = new Intent(this, LocationServiceManager.class);
        service.setAction("ACTION_START");
        startService(service);
        locationsList.clear();
    }

    private void stopLocationService() {
        LogService.log("LocationService", "stopLocationService");
        Intent service = new Intent(this, LocationServiceManager.class);
        service.setAction("ACTION_STOP");
        startService(service);
    }

    private void setLockButtonVisibility(boolean isVisible) {
        // The lock helper height switches between the max and min dimensions with the button.
        binding.constraintLayoutLockContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.viewLockHelper.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(isVisible ? R.dimen.lock_helper_max_size : R.dimen.lock_helper_min_size);
        binding.viewLockHelper.setLayoutParams(layoutParams);
    }

    /**
     * Database
     */
    private void checkDatabaseBackup() {
        // From Android 11 no backup or restore is offered; only subscription verification runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            checkSubscriptionSynchronization();
            return;
        }
        boolean isDatabaseBackupChecked = SharedPreferencesUtils.getInstance().get("database_backup_checked", false);
        Timber.i("Check Database backup. Was checked: " + isDatabaseBackupChecked);
        if (!isDatabaseBackupChecked) {
            handleDatabaseBackupUnchecked();
        } else {
            isRestoreDatabaseChecked = true;
        }
    }

    private void handleDatabaseBackupUnchecked() {
        // With both storage permissions already granted the restore path is taken; otherwise the
        // user is asked whether to back up.
        if (canExecuteRestoreDatabaseBackup()) {
            executeRestoreDatabaseBackup();
        } else {
            executeRequestDatabaseBackup();
        }
    }

    private boolean canExecuteRestoreDatabaseBackup() {
        // Always false from Android 11, matching the early return in checkDatabaseBackup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return false;
        return PermissionUtils.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void executeRequestDatabaseBackup() {
        Log.d("TAG_DB_BCK", "showBackupDataDialog() called");
        DatabaseBackup.showBackupDataDialog(this, (di, i) -> {
                    di.dismiss();
                    executeBackupData();
                },
                (di, i) -> {
                    di.dismiss();
                    executeDoNotBackupData();
                });
    }

    private void executeRestoreDatabaseBackup() {
        // Asks to restore only when a backup file exists; the check is recorded as done whichever
        // way the dialog goes.
        if (DatabaseBackup.restoreDatabaseBackupFileExists()) {
            DatabaseBackup.showRestoreDataDialog(this, (di, i) -> {
                        di.dismiss();
                        restoreDatabaseData();
                    },
                    (di, i) -> {
                        di.dismiss();
                        isRestoreDatabaseChecked = true;
                        checkSubscriptionSynchronization();
                    });
        } else {
            isRestoreDatabaseChecked = true;
            checkSubscriptionSynchronization();
        }
        SharedPreferencesUtils.getInstance().set("database_backup_checked", true);
    }

    private void executeDoNotBackupData() {
        // Records the check and turns backup creation off before continuing to verification.
        SharedPreferencesUtils.getInstance().set("database_backup_checked", true);
        SharedPreferencesUtils.getInstance().set("create_database_backup", false);
        isRestoreDatabaseChecked = true;
        checkSubscriptionSynchronization();
    }

    private void executeBackupData() {
        // Backup creation is switched on before the permission request; the result goes to
        // storagePermissionListener.
        SharedPreferencesUtils.getInstance().set("create_database_backup", true);
        storagePermissionLauncherForSdkBelowR.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private void restoreDatabaseData() {
        // Restoring needs a restart: after confirmation a finished restore closes the realm and
        // ends the process, while a file error or cancel continues to verification.
        DatabaseBackup.showRestartAppDialog(this, (di, i) -> {
            di.dismiss();
            DatabaseBackup.restoreDatabaseData(new DatabaseBackup.IRestoreDatabaseListener() {
                @Override
                public void onRestoreFileError() {
                    SimpleAlertDialogBuilder.showAlertDialog(MainActivity.this, getString(R.string.text_error), getString(R.string.database_restore_error), getString(R.string.text_ok), (di, i) -> {
                        isRestoreDatabaseChecked = true;
                        checkSubscriptionSynchronization();
                    });
                }

                @Override
                public void onRestoreFinished() {
                    if (realm != null) {
                        realm.close();
                    }
                    closeAutomaticallyApplication();
                }
            });
        }, (di, i) -> {
            di.dismiss();
            isRestoreDatabaseChecked = true;
            checkSubscriptionSynchronization();
        });
    }

    private void closeAutomaticallyApplication() {
        System.exit(0);
    }

    private void createNewAchievement(Exercise exercise) {
        // Achievements are created only for the four app variants that getAppSource maps.
        if (getAppSource() == null) {
            return;
        }
        // Distance and calories are both derived from the saved step count; the record carries the
        // completion date and the current time.
        double distance = AchievementsCalculator.INSTANCE.getDistance(exercise.getSteps());
        double calories = AchievementsCalculator.INSTANCE.getCalories(exercise.getSteps());
        RunWorkout workout = new RunWorkout(Achievements.INSTANCE.getConfig().getAppSource(), exercise.getId(), exercise.getCompletionDate(), new Date().getTime(), exercise.getWeek(), exercise.getDay(), distance, calories);
        Achievements.INSTANCE.createAchievement(workout, new AchievementsListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                Timber.i("Achievement created successfully: %s", result);
            }

            @Override
            public void onFailure(Throwable error) {
                Timber.e("Failed to create achievement! Exception: %s", error);
            }
        });
    }

    private AppSource getAppSource() {
        // Checked in this order, with null for any other variant.
        if (Utils.isC25KApp()) {
            return AppSource.C25K;
        }
        if (Utils.isC10KApp()) {
            return AppSource.C10K;
        }
        if (Utils.is13KApp()) {
            return AppSource.C13K;
        }
        if (Utils.is26KApp()) {
            return AppSource.C26K;
        }
        return null;
    }

    @Override
    public void removeAds() {
        // Removes the ad view and hides its container together with the tips overlay's bottom
        // spacer.
        removeAdView();
        setAdVisibility(View.GONE);
    }

    @Override
    public void unlockStats() {
        binding.layoutWorkoutProgress.workoutDetailsTime.imgViewShowTime.setVisibility(View.VISIBLE);
        binding.layoutTipsOverlay.proFeaturesGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateWorkouts() {
        // While idle the selection moves to the next unfinished exercise and is reported; during a
        // workout it is kept.
        if (!isWorkoutStarted) {
            selectedExercise = DatabaseHelper.getNextExercise(realm);
            sendRateEvent(new RunningAppRateEvent.SelectedExercise(selectedExercise));
        }
        reloadExercises();
    }

    @Override
    public void unlockMusic() {
        // Switches the toolbar to the plain music icon and the tips overlay from the unlock-pro
        // hint to the music tip.
        binding.toolbar.imgViewMusic.setImageResource(R.drawable.icon_music);
        binding.toolbar.imgViewMusic.setIconColor(RunningApp.getApp().getSkinData().getIconColor());
        // Show overlay
        binding.layoutTipsOverlay.unlockProGroup.setVisibility(View.GONE);
        binding.layoutTipsOverlay.proFeaturesGroup.setVisibility(View.VISIBLE);
        binding.layoutTipsOverlay.layoutTipsTextForMusic.setVisibility(View.VISIBLE);
        updateTipsMusicOverlay();
    }

    private void updateTipsMusicOverlay() {
        ConstraintLayout.LayoutParams parms = (ConstraintLayout.LayoutParams) binding.layoutTipsOverlay.imgViewMusicItemOverlay.getLayoutParams();
        // Example: a density of 2.75 gives a width of 165 px; if the context is gone the params
        // are set back unchanged.
        if (provideContext() != null) {
            float scale = provideContext().getResources().getDisplayMetrics().density;
            int pixelWidth = (int) (scale * 60.0f);
            parms.width = pixelWidth;
            parms.setMarginEnd(0);
        }
        binding.layoutTipsOverlay.imgViewMusicItemOverlay.setLayoutParams(parms);
    }

    private void detectHolidayPromoRequest(boolean checkSubscription, HolidayPromoDetector callback) {
        // The Kotlin callback needs a return value, so each path returns null. Without
        // verification the stored subscription state is passed as is.
        CkPromoHolidayDataKt.isPromotionAvailable(isPromotionDetected -> {
                    if (!checkSubscription) {
                        callback.onPromoRequested(isPromotionDetected, Utils.hasSubscription());
                        return null;
                    }
                    checkSubscriptionSynchronization(isSubscriptionActive -> {
                        // With verification, a detected promotion is reported only for users
                        // without an active subscription: detected and subscribed gives (false,
                        // true).
                        if (!isPromotionDetected) {
                            callback.onPromoRequested(false, isSubscriptionActive);
                        } else {
                            callback.onPromoRequested(!isSubscriptionActive, isSubscriptionActive);
                        }
                    });
                    return null;
                }
        );
    }

    private void trackEvent() {
    }

    private boolean executePromoHolidayBannerForPromoScreenOpening(boolean isPromotionDetected) {
        return executePromoHolidayBanner(isPromotionDetected, false);
    }

    private boolean executePromoHolidayBannerForEveryAppOpening(boolean isPromotionDetected, boolean isSubscribed) {
        // Every-opening banners are skipped for subscribers, when the tips screen was requested,
        // or when a week promo may open.
        if (isSubscribed) {
            return false;
        }
        if (getIntent().getBooleanExtra(KEY_SHOW_TIPS_SCREEN, false)) {
            return false;
        }
        if (isPromoScreenOpeningAvailable()) {
            return false;
        }
        return executePromoHolidayBanner(isPromotionDetected, false);
    }

    private boolean executePromoHolidayBanner(boolean isPromotionDetected, boolean comesFromCalories) {
        // Shows the holiday banner and cancels the pending rate event only when a promotion was
        // detected; the result says whether it was shown.
        if (!isPromotionDetected) {
            return false;
        }

        showPromoHolidayBanner(comesFromCalories);
        sendRateEvent(RunningAppRateEvent.CancelRate.INSTANCE);
        return true;
    }

    private boolean executeExpiredUserPromoForEveryAppOpening() {
        // Same guards as the holiday banner, apart from the subscription check.
        if (getIntent().getBooleanExtra(KEY_SHOW_TIPS_SCREEN, false)) {
            return false;
        }
        if (isPromoScreenOpeningAvailable()) {
            return false;
        }
        return executeExpiredUserPromotion();
    }

    /**
     * Receives the promo check result together with the subscription state from
     * detectHolidayPromoRequest.
     */
    private interface HolidayPromoDetector {
        void onPromoRequested(boolean isPromotionDetected, boolean isSubscribed);
    }

    private interface ExpiredUserPromotionDetector {
        void onPromotionDetected(ExpiredUserPromotion promotion);
    }

    private String getAppSkinType() {
        // Defaults to "LIGHT" when no skin type is stored.
        return SharedPreferencesUtils.getInstance().get("SKIN_TYPE", "LIGHT");
    }

}
