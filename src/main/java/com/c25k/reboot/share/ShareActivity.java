/*
 * Shows a finished workout's summary and lets the user share it as an image in one of four
 * layouts, or post it to MyFitnessPal. The exercise is loaded by ShareViewModel and arrives
 * through its LiveData; the observer fills in the labels and stats, prepares the map image and may
 * launch the promo screen first. Each layout option maps to a strategy that supplies the fragment
 * hosted in shareLayoutFragment. Sharing asks the current fragment to get ready, copies the share
 * text to the clipboard, may show a notice dialog, then hands the layout container and text to
 * ImageSharing. The observer must be registered before getExercise runs so the posted value is
 * received.
 */
package com.c25k.reboot.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.databinding.ActivityShareBinding;
import com.c25k.reboot.flurry.FlurryEventManager;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.map.MapManager;
import com.c25k.reboot.promo.PromoActivity;
import com.c25k.reboot.share.myfitnesspal.MyFitnessPalSharing;
import com.c25k.reboot.share.myfitnesspal.callback.MyFitnessPalShareListener;
import com.c25k.reboot.share.strategy.ShareLayoutFragment;
import com.c25k.reboot.share.strategy.ShareLayoutStrategy;
import com.c25k.reboot.share.strategy.cameraroll.CameraRollLayoutStrategy;
import com.c25k.reboot.share.strategy.graphic.GraphicLayoutStrategy;
import com.c25k.reboot.share.strategy.map.MapLayoutStrategy;
import com.c25k.reboot.share.strategy.selfie.SelfieLayoutStrategy;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.utils.Utils;
import com.c25k.reboot.view.SimpleAlertDialogBuilder;
import com.c25k.reboot.workout.WorkoutUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class ShareActivity extends BaseActivity {
    private static final String TAG = "ShareActivity";

    /**
     * Intent extra keys: the exercise id (-1 when absent), a long value that onCreate stores but
     * this class does not otherwise read, and whether to play the entry animation.
     */
    public static final String KEY_EXERCISE_ID = "EXERCISE_ID";
    public static final String KEY_EXERCISE_OLD_COMPLETION_DATE = "EXERCISE_OLD_COMPLETION_DATE";
    public static final String SHOW_ANIMATION = "SHOW_ANIMATION";

    private ActivityShareBinding binding;
    private ShareViewModel viewModel;
    /**
     * -1 means no exercise was passed; getExercise is then skipped and the exercise field stays
     * null, which keeps the share and MyFitnessPal buttons inert.
     */
    private int exerciseId = -1;
    private Exercise exercise = null;

    /**
     * Fragment returned by the strategy for the option loaded last; the share flow asks it to
     * prepare before the image is shared.
     */
    private ShareLayoutFragment currentLayoutFragment;

    private Boolean shouldShowAnimation = false;

    @Nullable
    private MyFitnessPalSharing myFitnessPalSharing;
    /**
     * Set once a MyFitnessPal result dialog has been shown, so one share attempt produces at most
     * one dialog.
     */
    private Boolean wasMyFitnessPalDialogShown = false;

    /**
     * Filled once in onCreate with one strategy per LayoutOption, so loadOption finds a strategy
     * for every enum value.
     */
    private final Map<LayoutOption, ShareLayoutStrategy<? extends ShareLayoutFragment>> shareStrategyConfig = new HashMap<>();

    private LayoutOption currentLayoutOption = LayoutOption.GRAPHIC;
    /**
     * previousLayoutOption always holds the option that was current before the latest loadOption
     * call, which lets setPreviousState step back one choice.
     */
    private  LayoutOption previousLayoutOption = LayoutOption.GRAPHIC;

    private long exerciseOldCompletionDate = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // RECREATED is read from the base class; when set, onCreate returns right after super, so
        // binding, viewModel and the listeners stay unset, and the other lifecycle methods here
        // check the same flag before touching them.
        if (RECREATED) {
            return;
        }

        markShareScreenAsOpened();

        binding = ActivityShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        shouldShowAnimation = getIntent().getBooleanExtra(SHOW_ANIMATION, false);
        viewModel = new ViewModelProvider(this).get(ShareViewModel.class);

        // Strategies must be in the map before setInitialState loads the GRAPHIC option, and the
        // observer must exist before getExercise posts the exercise.
        initShareLayoutStrategyConfig();
        observeViewModel();
        setInitialState();
        setClickListeners();
        initMpf();

        showAnimation();

        exerciseId = getIntent().getIntExtra(KEY_EXERCISE_ID, -1);
        exerciseOldCompletionDate = getIntent().getLongExtra(KEY_EXERCISE_OLD_COMPLETION_DATE, -1);

        if (exerciseId != -1) {
            viewModel.getExercise(exerciseId);
        }

        // Replaces the process-wide VM policy with one built with no checks enabled.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        setupViewSkin();
    }

    private void markShareScreenAsOpened() {
        // Clears the stored flag and exercise id so the share screen is not opened again for the
        // same workout.
        SharedPreferencesUtils.getInstance().set("should_open_share_screen", false);
        SharedPreferencesUtils.getInstance().set("SHARE_EXERCISE_ID_KEY", -1);
    }

    private void showAnimation() {
        if (shouldShowAnimation) {
            binding.animationView.playAnimation();
        }
    }

    private void initShareLayoutStrategyConfig() {
        shareStrategyConfig.put(LayoutOption.GRAPHIC, new GraphicLayoutStrategy());
        shareStrategyConfig.put(LayoutOption.MAP, new MapLayoutStrategy());
        shareStrategyConfig.put(LayoutOption.SELFIE, new SelfieLayoutStrategy());
        shareStrategyConfig.put(LayoutOption.CAMERA_ROLL, new CameraRollLayoutStrategy());
    }

    private void setClickListeners() {
        binding.graphicImage.setOnClickListener(view -> onOptionClicked(LayoutOption.GRAPHIC));
        binding.mapImage.setOnClickListener(view -> onOptionClicked(LayoutOption.MAP));
        binding.selfieImage.setOnClickListener(view -> {
            // Selfie and camera roll taps are throttled for 500 ms so a quick double tap does not
            // run the option twice.
            delayClick(binding.selfieImage);

            onOptionClicked(LayoutOption.SELFIE);
        });
        binding.cameraRollImage.setOnClickListener(view -> {
            delayClick(binding.cameraRollImage);

            onOptionClicked(LayoutOption.CAMERA_ROLL);
        });
        binding.closeImage.setOnClickListener(view -> finish());
        binding.mfpImage.setOnClickListener(view -> {
            if (exercise != null) {
                shareOnMyFitnessPal();
            }
        });

        // The button disables itself so one tap starts one share; onResume re-enables it, so if
        // the exercise is not loaded yet it stays disabled until then.
        binding.shareImageText.setOnClickListener(view -> {
            binding.shareImageText.setEnabled(false);
            if (exercise != null) {
                startShareFlow();
            }
        });
    }

    private void delayClick(AppCompatImageView imageView) {
        imageView.setEnabled(false);
        // Handler() binds to the current thread's looper, here the main thread, so re-enabling
        // runs on the UI thread.
        new Handler().postDelayed(() -> imageView.setEnabled(true), 500);
    }

    /**
     * Three cases: stats unavailable or no exercise hides every stat group and the no-motion
     * notice; zero steps hides the stats but shows the no-motion notice (through hideStats);
     * otherwise the stats are filled in.
     */
    private void setStatsSubscriptionState() {
        if (Utils.hasWorkoutStats() && exercise != null) {
            if (exercise.getSteps() == 0) {
                hideStats();
                return;
            }

            loadStats(exercise);
        } else {
            hideStats();
            // hideStats made the no-motion group visible; it is hidden again here because without
            // stats there is no motion to report.
            binding.noMotionGroup.setVisibility(View.GONE);
        }
    }

    private void initMpf() {
        // The MyFitnessPal button is hidden outside the C25K app and myFitnessPalSharing stays
        // null, so the click handler that uses it cannot be reached.
        if (!Utils.isC25KApp()) {
            binding.mfpImage.setVisibility(View.GONE);
            return;
        }

        myFitnessPalSharing = new MyFitnessPalSharing(this);
    }

    private void shareOnMyFitnessPal() {
        // Reset before each share so the listener can show one result dialog for this attempt.
        wasMyFitnessPalDialogShown = false;
        myFitnessPalSharing.share(exercise, myFitnessPalShareListener);
    }

    private void startShareFlow() {
        if (currentLayoutFragment != null) {
            // The fragment calls shareImage back once its layout is ready; with no current
            // fragment nothing happens and the share button stays disabled until onResume.
            currentLayoutFragment.onPrepareForShare(this::shareImage);
        }
    }

    private void shareImage() {
        showCopyToClipboardDialog(() -> {
            // The no-motion notice is hidden while ImageSharing receives the container, and
            // setStatsSubscriptionState then puts the stats and notice back in their normal state.
            binding.noMotionGroup.setVisibility(View.GONE);
            ImageSharing.INSTANCE.share(this, binding.shareLayoutContainer, getShareText());
            setStatsSubscriptionState();
        });
    }

    private void showCopyToClipboardDialog(final StartShareListener listener) {
        // The text is copied before the dialog decision, so it reaches the clipboard whether or
        // not the notice is shown.
        copyShareTextToClipboard(getShareText());

        boolean shouldShowDialog = SharedPreferencesUtils.getInstance().get("show_copy_to_clipboard", true);
        if (shouldShowDialog) {
            SimpleAlertDialogBuilder.showAlertDialog(this,
                    getString(R.string.text_info),
                    getString(R.string.alert_message_copied_to_clipboard),
                    getString(R.string.text_thanks),
                    getString(R.string.text_never_show_this),
                    (dialog, which) -> {
                        dialog.dismiss();
                        listener.onShareStarted();
                    },
                    (dialog, which) -> {
                        SharedPreferencesUtils.getInstance().set("show_copy_to_clipboard", false);
                        dialog.dismiss();
                        listener.onShareStarted();
                    });
        } else {
            listener.onShareStarted();
        }
    }

    private void copyShareTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    private String getShareText() {
        // The newest exercise in the database gets a fixed message; any other uses its week and
        // day, so exercise must be non-null here, which the share button's check guarantees.
        if (viewModel.isLastExercise(exerciseId)) {
            return RunningApp.getApp().getString(R.string.text_share_last_workout_message);
        } else {
            return ShareUtils.generateShareText(this, String.valueOf(exercise.getWeek()), String.valueOf(exercise.getDay()));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // only the permission request of the share layout fragment is forwarded
        if (requestCode == 246) {
            dispatchPermissionResultToFragment(requestCode, permissions, grantResults);
        }
    }

    private void dispatchPermissionResultToFragment(int requestCode, String[] permissions, int[] grantResults) {
        // Looks up whatever fragment currently occupies the layout container, so the result goes
        // to the option shown now.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.shareLayoutFragment);
        if (currentFragment != null) {
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Updates the option icons first, then swaps the layout fragment; isRestored is false because
     * this is a fresh user choice.
     */
    private void onOptionClicked(LayoutOption layoutOption) {
        onShareOptionChanged(layoutOption);
        loadOption(layoutOption, false);
    }

    private void onShareOptionChanged(LayoutOption layoutOption) {
        switch (layoutOption){
            case GRAPHIC: {
                onGraphicOptionSelected();
                break;
            }
            case MAP: {
                onMapOptionSelected();
                break;
            }
            case SELFIE: {
                onSelfieOptionSelected();
                break;
            }
            case CAMERA_ROLL: {
                onCameraRollOptionSelected();
                break;
            }
        }
    }

    private void loadOption(LayoutOption layoutOption, Boolean isRestored){
        // Example: moving from GRAPHIC to MAP loads the MAP fragment and leaves previous =
        // GRAPHIC, current = MAP; setPreviousState then reloads GRAPHIC with isRestored true and
        // sets previous = MAP.
        ShareLayoutStrategy<? extends ShareLayoutFragment> fragmentStrategy = shareStrategyConfig.get(layoutOption);
        if (fragmentStrategy != null) {
            // On first creation the LiveData has no value yet because getExercise runs after
            // setInitialState, so the strategy receives null for the initial GRAPHIC layout.
            currentLayoutFragment = fragmentStrategy.getLayout(viewModel.exercise.getValue());
            loadShareLayoutFragment(currentLayoutFragment, layoutOption.toString(), isRestored);
        }
        previousLayoutOption = currentLayoutOption;
        currentLayoutOption = layoutOption;
    }

    private void observeViewModel() {
        viewModel.exercise.observe(this, exercise -> {
            // The field is assigned first because openPromoScreen, setStatsSubscriptionState and
            // getShareText read this.exercise rather than the parameter.
            this.exercise = exercise;
            openPromoScreen();
            loadExerciseData(exercise);
            loadMapRouteImage(exercise);
            // Passes a copy of routeLocationsList together with the week and day to the GPX
            // export.
            exportGpxFile(String.valueOf(exercise.getWeek()), String.valueOf(exercise.getDay()), new ArrayList<>(routeLocationsList));
        });
    }

    private void loadMapRouteImage(Exercise exercise) {
        // Routes shorter than MapManager's minimum produce no image; checkMapOption uses the same
        // test to hide the map option and path image.
        if (exercise == null || MapManager.getRouteLocations(exercise.getRoute()).size() < MapManager.NUMBER_OF_MINIMUM_LOCATIONS)
            return;

        Bitmap mapRouteImage = MapRouteImageCreator.INSTANCE.getMapRouteImage(exercise.getRoute());

        if (mapRouteImage != null) {
            binding.mapPathImage.setImageBitmap(mapRouteImage);
        }
    }

    private void onGraphicOptionSelected() {
        enableOption(binding.graphicImage);
        enableOption(binding.graphicCycleImage);

        disableOptions(binding.mapImage, binding.mapCycleImage, binding.selfieImage, binding.cameraRollImage);
    }

    private void onMapOptionSelected() {
        enableOption(binding.mapImage);
        enableOption(binding.mapCycleImage);

        disableOptions(binding.graphicImage, binding.graphicCycleImage, binding.selfieImage, binding.cameraRollImage);
    }

    private void onSelfieOptionSelected() {
        // Selfie and camera roll have no cycle icon, so only their main icon is selected while
        // both cycle icons of the other options are cleared.
        enableOption(binding.selfieImage);

        disableOptions(binding.mapImage, binding.mapCycleImage, binding.graphicImage, binding.graphicCycleImage, binding.cameraRollImage);
    }

    private void onCameraRollOptionSelected() {
        enableOption(binding.cameraRollImage);

        disableOptions(binding.mapImage, binding.mapCycleImage, binding.graphicImage, binding.graphicCycleImage, binding.selfieImage);
    }

    private void setInitialState() {
        onShareOptionChanged(LayoutOption.GRAPHIC);
        loadOption(LayoutOption.GRAPHIC, false);
    }

    /**
     * Called from outside this class to return to the option chosen before the current one,
     * marking the loaded fragment as restored.
     */
    public void setPreviousState(){
        onShareOptionChanged(previousLayoutOption);
        loadOption(previousLayoutOption, true);
    }

    private void disableOptions(ImageView... views) {
        for (ImageView view : views) {
            disableOption(view);
        }
    }

    private void disableOption(ImageView view) {
        view.setSelected(false);
        // An unselected option is tinted with share_button_tint, while enableOption tints the
        // selected one white.
        view.setColorFilter(ContextCompat.getColor(this, R.color.share_button_tint));
    }

    /**
     * Method that handle the enabling of the selection of an option view
     *
     * @param view imageView that represent one option
     */
    private void enableOption(ImageView view) {
        view.setSelected(true);
        view.setColorFilter(ContextCompat.getColor(this, android.R.color.white));
    }

    /**
     * Method that will load the workout data in the share screen
     *
     * @param exercise exercise data
     */
    private void loadExerciseData(Exercise exercise) {
        loadWorkoutInfo(exercise);
        loadRunDuration(exercise);
        loadWalkDuration(exercise);
        loadCrossTrainDuration(exercise);
        // Stats come last because setStatsSubscriptionState also decides the map option's
        // visibility through checkMapOption.
        setStatsSubscriptionState();
    }

    private void loadWorkoutInfo(Exercise exercise) {
        // The exercise whose id equals the latest id in the database shows a single text line in
        // place of the week and day numbers.
        if (viewModel.isLastExercise(exercise.getId())) {
            loadWorkoutText();
        } else {
            loadWeekAndDay(exercise);
        }
    }

    private void loadWorkoutText() {
        binding.weekGroup.setVisibility(View.GONE);
        binding.dayGroup.setVisibility(View.GONE);
        binding.textLastWorkoutInfo.setVisibility(View.VISIBLE);
        binding.textLastWorkoutInfo.setText(getWorkoutText());
    }

    private void loadWeekAndDay(Exercise exercise) {
        binding.weekGroup.setVisibility(View.VISIBLE);
        binding.dayGroup.setVisibility(View.VISIBLE);
        binding.textLastWorkoutInfo.setVisibility(View.GONE);
        binding.textWeekNumber.setText(String.valueOf(exercise.getWeek()));
        binding.textDayNumber.setText(String.valueOf(exercise.getDay()));
    }

    private String getWorkoutText() {
        // Newline characters are removed from the run_day string before it is set as the label.
        return RunningApp.getApp().getString(R.string.text_run_day).replace("\n", "");
    }

    private void hideStats() {
        binding.durationGroup.setVisibility(View.GONE);
        binding.distanceGroup.setVisibility(View.GONE);
        binding.stepsGroup.setVisibility(View.GONE);
        binding.caloriesGroup.setVisibility(View.GONE);
        checkMapOption();
        binding.noMotionGroup.setVisibility(View.VISIBLE);
    }

    private void loadStats(Exercise exercise) {
        binding.durationGroup.setVisibility(View.VISIBLE);
        // Two decimals in the device locale: a duration of 12.5 becomes "12.50", or "12,50" where
        // the locale uses a decimal comma.
        binding.textDuration.setText(String.format(Locale.getDefault(),"%.2f", exercise.getDuration()));
        binding.distanceGroup.setVisibility(View.VISIBLE);
        // Distance and calories are both derived from the step count by WorkoutUtils rather than
        // read from the exercise.
        binding.textDistance.setText(WorkoutUtils.getWorkoutDistance(exercise.getSteps()));
        binding.stepsGroup.setVisibility(View.VISIBLE);
        binding.textSteps.setText(String.valueOf(exercise.getSteps()));
        binding.caloriesGroup.setVisibility(View.VISIBLE);
        binding.textCalories.setText(String.format(Locale.getDefault(),
                "%.2f", WorkoutUtils.getCalories(exercise.getSteps())));
        checkMapOption();
        binding.noMotionGroup.setVisibility(View.GONE);
    }

    private void checkMapOption() {
        // The map option is offered only when the loaded route has at least MapManager's minimum
        // number of locations.
        if (exercise != null && MapManager.getRouteLocations(exercise.getRoute()).size() >= MapManager.NUMBER_OF_MINIMUM_LOCATIONS) {
            binding.mapGroup.setVisibility(View.VISIBLE);
            binding.mapPathImage.setVisibility(View.VISIBLE);
        } else {
            binding.mapGroup.setVisibility(View.GONE);
            binding.mapPathImage.setVisibility(View.GONE);
        }
    }

    private void loadRunDuration(Exercise exercise) {
        String duration = ShareUtils.getRunDuration(exercise);
        // An empty duration means the workout had no running segment, so both the label and the
        // number are hidden.
        if (duration.isEmpty()) {
            binding.textRunNumber.setVisibility(View.GONE);
            binding.textRun.setVisibility(View.GONE);
        } else {
            binding.textRunNumber.setText(duration);
        }
    }

    private void loadWalkDuration(Exercise exercise) {
        String duration = ShareUtils.getWalkDuration(exercise);
        if (duration.isEmpty()) {
            binding.textWalkNumber.setVisibility(View.GONE);
            binding.textWalk.setVisibility(View.GONE);
        } else {
            binding.textWalkNumber.setText(duration);
        }
    }

    private void loadCrossTrainDuration(Exercise exercise) {
        String duration = ShareUtils.getCrossTrainDuration(exercise);
        if (duration.isEmpty()) {
            binding.textCrosstrainNumber.setVisibility(View.GONE);
            binding.textCrosstrain.setVisibility(View.GONE);
        } else {
            binding.textCrosstrainNumber.setText(duration);
        }
    }

    /**
     * Method that handles the loading of the share options fragments
     *
     * @param fragment   fragment of the selected share option
     * @param tag        tag under which the fragment is added
     * @param isRestored whether the option is being restored to a previous state
     * @param <F>        type of the share layout fragment
     */
    private <F extends ShareLayoutFragment> void loadShareLayoutFragment(F fragment, String tag, boolean isRestored){
        // The tag is the LayoutOption name, and replace keeps one fragment in the container, so a
        // tag match means the option is already shown; the strategy's fragment then only gets
        // onOptionReselected and no transaction runs.
        if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
            fragment.onOptionReselected();
            return;
        }
        Bundle bundle = new Bundle();
        // The fragment reads isRestored from its arguments, which must be set before the
        // transaction commits.
        bundle.putBoolean("isRestored", isRestored);

        fragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.shareLayoutFragment, fragment, tag)
                .commit();
    }

    /**
     * Shows a success or error dialog for a MyFitnessPal post, and only for the first callback
     * after shareOnMyFitnessPal resets the flag.
     */
    private final MyFitnessPalShareListener myFitnessPalShareListener = new MyFitnessPalShareListener() {
        @Override
        public void onShareSuccessful() {
            if (!wasMyFitnessPalDialogShown) {
                String title = RunningApp.getApp().getString(R.string.text_success);
                String message = RunningApp.getApp().getString(R.string.alert_mfp_post_successfully);

                wasMyFitnessPalDialogShown = true;

                SimpleAlertDialogBuilder.showAlertDialog(ShareActivity.this, title, message, RunningApp.getApp().getString(R.string.text_ok), (dialog, which) -> dialog.dismiss());
            }
        }

        @Override
        public void onShareError() {
            if (!wasMyFitnessPalDialogShown) {
                String title = RunningApp.getApp().getString(R.string.text_error);
                String message = RunningApp.getApp().getString(R.string.alert_mfp_post_error);

                wasMyFitnessPalDialogShown = true;

                SimpleAlertDialogBuilder.showAlertDialog(ShareActivity.this, title, message, RunningApp.getApp().getString(R.string.text_ok), (dialog, which) -> dialog.dismiss());
            }
        }
    };

    @Override
    protected void onStart() {
        // super must run in both branches; the analytics session starts only for a normally
        // created activity, mirroring onStop.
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
    protected void onResume() {
        super.onResume();
        if (RECREATED) {
            return;
        }
        // Re-enables the share button that its click handler disabled, for example after returning
        // from the share chooser.
        binding.shareImageText.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // While the activity is alive this returns after super; only a finishing or destroyed
        // activity logs the warning.
        if (!(isFinishing() || isDestroyed())) {
            return;
        }

        Timber.w("Unable to execute the onActivityResult. The activity is in finishing or destroyed state.");
    }

    private void setupViewSkin() {
        binding.root.setBackgroundColor(RunningApp.getApp().getSkinData().getToolbarColor());
        binding.graphicText.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        binding.mapText.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        binding.selfieText.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        binding.cameraRollText.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
    }

    private void openPromoScreen() {
        if (shouldShowPromoScreen()) {
            // Calories and distance are derived from the step count and passed to the promo screen
            // as extras.
            double calories = WorkoutUtils.getCalories(exercise.getSteps());
            float distance = WorkoutUtils.getDistance(exercise.getSteps());

            Intent intent = new Intent(this, PromoActivity.class);
            intent.putExtra("CALORIES_KEY", calories);
            intent.putExtra("DISTANCE_KEY", distance);
            promoScreenLauncher.launch(intent);
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires; on RESULT_OK the subscription confirmation dialog is
     * shown, and in every case the stats are refreshed and the animation replayed.
     */
    private final ActivityResultLauncher<Intent> promoScreenLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    showSubscriptionConfirmationDialog();
                }
                setStatsSubscriptionState();
                showAnimation();
            }
    );

    private boolean shouldShowPromoScreen() {
        // The promo is shown only when workout stats are unavailable, an exercise is loaded and
        // the caller asked for the animation.
        return !Utils.hasWorkoutStats() && exercise != null && shouldShowAnimation;
    }

    public interface InterstitialAdListener {
        void onAdClosed();
    }

    /**
     * Continuation run once the clipboard notice is dismissed or skipped, carrying the actual
     * image share.
     */
    private interface StartShareListener {
        void onShareStarted();
    }

    /**
     * Each constant keys a strategy, and its name is the tag of the fragment it loads.
     */
    private enum LayoutOption {
        GRAPHIC, MAP, SELFIE, CAMERA_ROLL
    }
}
