/*
 * Static helpers that fill the workout screens with text, skin colors and animations: the
 * congratulations and upgrade card, the start screen with the stats and route map of a finished
 * workout, the running-workout timers with a segmented progress strip, and the workout description
 * with tappable links. The class holds no state of its own; every method reads strings and the
 * current skin from RunningApp's application object and writes straight into the view or binding
 * it is given. setupCompletedWorkoutLayout is the main path: it slides the details panel in or
 * out, fills the stats, sizes the map area and then loads the route map asynchronously. Several
 * methods read measured heights, so they give useful results only after the views have gone
 * through layout; before that the heights read as 0.
 */
package com.c25k.reboot.workout;

import android.animation.Animator;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.database.ExerciseManager;
import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.database.models.Task;
import com.c25k.reboot.databinding.ItemCongratulationBinding;
import com.c25k.reboot.databinding.ItemGoProBinding;
import com.c25k.reboot.lockscreen.LockScreenDetailsLayout;
import com.c25k.reboot.lockscreen.LockScreenManager;
import com.c25k.reboot.map.MapManager;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.URLSpanNoUnderline;
import com.c25k.reboot.utils.Utils;
import com.c25k.reboot.workout.view.StartWorkoutLayout;
import com.c25k.reboot.workout.view.ToolbarLayout;
import com.c25k.reboot.workout.view.WorkoutDescriptionLayout;
import com.c25k.reboot.workout.view.WorkoutDetailsTimeLayout;
import com.c25k.reboot.workout.view.WorkoutProgressLayout;

import java.util.ArrayList;

public class WorkoutContentManager {
    private static final String TAG = "WorkoutContentManager";


    /**
     * Fills the card shown after the final workout. By default it shows the finishing texts and a
     * button naming the next app. When the app variant check passes and workouts are still locked,
     * the title and button switch to upgrade texts and both finishing texts are hidden. The three
     * variant checks run in order, so if more than one matched, the last matching one would set
     * the title. The same listener is attached to both the button and the image, so the caller
     * must handle either view as the source.
     */
    public static void setupCongratulationsLayout(ItemCongratulationBinding binding, View.OnClickListener onClickListener) {
        Object[] arrayFinished = {RunningApp.getApp().getString(R.string.finished_workout_length)};
        binding.txtViewFinishing.setText(RunningApp.getApp().getString(R.string.text_finishing_the_whole_workout, arrayFinished));

        Object[] arrayNextApp = {RunningApp.getApp().getString(R.string.next_app_name)};
        String nextAppBtnText =
                RunningApp.getApp().getString(R.string.text_start_next_app_now, arrayNextApp);
        int visibility = View.VISIBLE;
        String title = RunningApp.getApp().getString(R.string.text_congratulations).toUpperCase();

        // Each locked-variant branch replaces the button label with the upper-cased upgrade text
        // and sets visibility to GONE, which hides both finishing lines below.
        if (Utils.is13KApp() && !ExerciseManager.areWorkoutsUnlocked()) {
            nextAppBtnText = RunningApp.getApp().getString(R.string.text_upgrade).toUpperCase();
            title = RunningApp.getApp().getString(R.string.text_unlock_full_half_marathon_program);
            visibility = View.GONE;
        }

        if (Utils.is26KApp() && !ExerciseManager.areWorkoutsUnlocked()) {
            nextAppBtnText = RunningApp.getApp().getString(R.string.text_upgrade).toUpperCase();
            title = RunningApp.getApp().getString(R.string.text_unlock_full_marathon_program);
            visibility = View.GONE;
        }

        if (Utils.isC10KApp() && !ExerciseManager.areWorkoutsUnlocked()) {
            nextAppBtnText = RunningApp.getApp().getString(R.string.text_upgrade).toUpperCase();
            title = RunningApp.getApp().getString(R.string.text_unlock_10k_program);
            visibility = View.GONE;
        }

        binding.txtViewFinishing.setVisibility(visibility);
        binding.txtViewMadeIt.setVisibility(visibility);
        binding.txtViewCongratulations.setText(title);
        binding.txtViewStartNextApp.setText(nextAppBtnText);
        binding.txtViewStartNextApp.setOnClickListener(onClickListener);
        binding.imgViewCongratulations.setOnClickListener(onClickListener);
    }


    public static void setupGoProLayout(ItemGoProBinding binding, View.OnClickListener onClickListener){
        binding.buttonGoProBackgroundView.setVisibility(View.VISIBLE);
        binding.buttonGoProBackgroundView.setOnClickListener(onClickListener);
    }

    /**
     * Applies the current skin to the congratulations card. It is kept separate from
     * setupCongratulationsLayout so that colors can be applied again without resetting the texts
     * or listeners.
     */
    public static void updateViewSkin(ItemCongratulationBinding binding) {
        binding.txtViewFinishing.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        binding.txtViewMadeIt.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        binding.getRoot().setBackgroundColor(RunningApp.getApp().getSkinData().getBackgroundColor());
        binding.txtViewStartNextApp.setBackgroundColor(RunningApp.getApp().getSkinData().getButtonColor());
    }

    /**
     * Applies skin colors to the start screen and sets its fixed background drawable. It does not
     * change visibility, so it can run before or after setupCompletedWorkoutLayout.
     */
    public static void setupWorkoutStartLayout(StartWorkoutLayout startWorkoutLayout) {
        startWorkoutLayout.constraintLayoutCompletedWorkoutDetails.setBackgroundColor(RunningApp.getApp().getSkinData().getBackgroundColor());
        startWorkoutLayout.btnStartWorkout.setBackgroundColor(RunningApp.getApp().getSkinData().getButtonColor());
        startWorkoutLayout.imgViewWorkoutBackground.setBackgroundResource(R.drawable.bg_workout_start);
        startWorkoutLayout.txtViewCompletedOn.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        startWorkoutLayout.txtViewNoMotionDetected.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        startWorkoutLayout.txtViewCompletedCalories.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        startWorkoutLayout.txtViewCompletedDistance.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        startWorkoutLayout.txtViewCompletedTime.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        startWorkoutLayout.txtViewCompletedSteps.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
    }

    /**
     * Returns early for any exercise whose finished flag is not exactly 1. In that case it only
     * slides the details panel and map away. For a finished exercise it shows the panel and fills
     * the completion date. When the app has workout stats, it also fills calories, distance, time
     * and steps. Zero steps is treated as no recorded motion: the map is hidden and a no-motion
     * line takes the place of the calories and distance group. Otherwise the map area is sized and
     * the route is drawn.
     */
    public static void setupCompletedWorkoutLayout(StartWorkoutLayout startWorkoutLayout, ConstraintLayout constraintLayoutParent, final ConstraintLayout constraintLayoutHeader, Exercise exercise) {
        if (exercise.getIsFinished() != 1) {
            hideCompletedWorkoutDetailsLayout(startWorkoutLayout);
            return;
        } else {
            showCompletedWorkoutDetailsLayout(startWorkoutLayout);
        }

        startWorkoutLayout.txtViewCompletedOn.setText(RunningApp.getApp().getString(R.string.text_completed_on, WorkoutUtils.formatCompletionDate(exercise.getCompletionDate())));

        if (Utils.hasWorkoutStats()) {
            startWorkoutLayout.viewSeparator.setVisibility(View.VISIBLE);
            startWorkoutLayout.groupCompletedWorkoutCaloriesAndDistance.setVisibility(View.VISIBLE);
            startWorkoutLayout.txtViewCompletedCalories.setText(RunningApp.getApp().getString(R.string.text_completed_calories, WorkoutUtils.getFormattedCalories(exercise.getSteps())));
            // The second format argument is passed as an empty string, so the distance string's
            // second placeholder renders as nothing.
            startWorkoutLayout.txtViewCompletedDistance.setText(RunningApp.getApp().getString(R.string.text_completed_distance, WorkoutUtils.getWorkoutDistance(exercise.getSteps()), ""));
            startWorkoutLayout.txtViewCompletedTime.setText(RunningApp.getApp().getString(R.string.text_completed_time, WorkoutUtils.convertSecondsToMinutes(WorkoutUtils.getWorkoutDurationInSeconds(exercise))));
            startWorkoutLayout.txtViewCompletedSteps.setText(RunningApp.getApp().getString(R.string.text_completed_steps, String.valueOf(exercise.getSteps())));
        } else {
            startWorkoutLayout.txtViewNoMotionDetected.setVisibility(View.GONE);
            startWorkoutLayout.viewSeparator.setVisibility(View.GONE);
            startWorkoutLayout.groupCompletedWorkoutCaloriesAndDistance.setVisibility(View.GONE);
        }

        // This block runs after the stats block, so for zero steps it overrides the group
        // visibility set there. Without stats it only hides the map.
        if (exercise.getSteps() == 0) {
            showHideMapLayout(startWorkoutLayout, false);
            if (Utils.hasWorkoutStats()) {
                startWorkoutLayout.viewSeparator.setVisibility(View.VISIBLE);
                startWorkoutLayout.txtViewNoMotionDetected.setVisibility(View.VISIBLE);
                startWorkoutLayout.groupCompletedWorkoutCaloriesAndDistance.setVisibility(View.GONE);
            }
        } else {
            setupMapLayout(startWorkoutLayout, constraintLayoutParent, constraintLayoutHeader);
            initMap(constraintLayoutHeader, constraintLayoutParent, startWorkoutLayout, exercise.getRoute());
            if (Utils.hasWorkoutStats()) {
                startWorkoutLayout.viewSeparator.setVisibility(View.VISIBLE);
                startWorkoutLayout.txtViewNoMotionDetected.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives the map whatever height the parent has left after the header, details panel and start
     * button. For example, with a parent of 1800, a header of 200, details of 400 and a button of
     * 150, the map gets 1050. If the parent has not been measured yet, this comes out as 0 or
     * negative, so callers rely on layout having already happened.
     */
    private static void setupMapLayout(StartWorkoutLayout startWorkoutLayout, ConstraintLayout constraintLayoutParent, final ConstraintLayout constraintLayoutHeader) {
        ConstraintLayout.LayoutParams mapLayoutParams = (ConstraintLayout.LayoutParams) startWorkoutLayout.completedWorkoutMapLayout.getLayoutParams();
        mapLayoutParams.height = constraintLayoutParent.getMeasuredHeight() - constraintLayoutHeader.getMeasuredHeight() -
                startWorkoutLayout.constraintLayoutCompletedWorkoutDetails.getMeasuredHeight() - startWorkoutLayout.btnStartWorkout.getMeasuredHeight();
        startWorkoutLayout.completedWorkoutMapLayout.setLayoutParams(mapLayoutParams);
    }

    /**
     * Parses the stored route string into locations. Routes with fewer than
     * MapManager.NUMBER_OF_MINIMUM_LOCATIONS points are not drawn and the map is slid away
     * instead. For a drawable route, the map is resized and shown first, then the map fragment is
     * asked for its map. The route is drawn in the callback, which runs later, once the map is
     * ready.
     */
    private static void initMap(ConstraintLayout constraintLayoutHeader, ConstraintLayout constraintLayoutParent, final StartWorkoutLayout startWorkoutLayout, String route) {
        ArrayList latLngs = MapManager.getRouteLocations(route);
        boolean hasRoute = !latLngs.isEmpty() && latLngs.size() >= MapManager.NUMBER_OF_MINIMUM_LOCATIONS;

        if (!hasRoute) {
            showHideMapLayout(startWorkoutLayout, false);
            return;
        }

        setupMapLayout(startWorkoutLayout, constraintLayoutParent, constraintLayoutHeader);
        showHideMapLayout(startWorkoutLayout, true);

        startWorkoutLayout.completedWorkoutMapFragment.getMapAsync(gMap -> {
            Log.d("MAP", "map is ready");
            MapManager.setupMapWithRoute(gMap, latLngs);
        });
    }

    /**
     * Slides the map container vertically instead of toggling it at once. Showing takes 550 ms and
     * moves it back to an offset of 0. Hiding takes 600 ms and moves it down by one and a half
     * times its measured height, using integer math: a height of 401 gives 601. Visibility is set
     * to VISIBLE at the start of a show, so the slide is seen, and to GONE only at the end of a
     * hide, so the view stays visible while it moves out.
     */
    private static void showHideMapLayout(StartWorkoutLayout startWorkoutLayout, boolean isVisible){
        final int duration = isVisible ? 550 : 600;
        final float translation = isVisible ? 0 : startWorkoutLayout.completedWorkoutMapLayout.getMeasuredHeight() * 3 / 2;
        // With the pivot at the top edge, the translation is measured from the view's top, so the
        // slide offsets line up with the measured height used above.
        startWorkoutLayout.completedWorkoutMapLayout.setPivotY(0);
        startWorkoutLayout.completedWorkoutMapLayout.animate().translationY(translation).setDuration(duration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (isVisible) {
                    startWorkoutLayout.completedWorkoutMapLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isVisible) {
                    startWorkoutLayout.completedWorkoutMapLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Slides the details panel down by its own measured height over 500 ms and hides the map as
     * well. No listener is set here, so the panel keeps its current visibility and is only moved
     * off its place.
     */
    public static void hideCompletedWorkoutDetailsLayout(StartWorkoutLayout startWorkoutLayout) {
        startWorkoutLayout.constraintLayoutCompletedWorkoutDetails.setPivotY(0);
        startWorkoutLayout.constraintLayoutCompletedWorkoutDetails.animate().translationY(startWorkoutLayout.constraintLayoutCompletedWorkoutDetails.getMeasuredHeight()).setDuration(500);
        showHideMapLayout(startWorkoutLayout, false);
    }

    /**
     * Reverses the hide by sliding the panel back to an offset of 0. The panel is made VISIBLE as
     * the animation starts; the other callbacks only write log lines.
     */
    private static void showCompletedWorkoutDetailsLayout(StartWorkoutLayout startWorkoutLayout) {
        startWorkoutLayout.constraintLayoutCompletedWorkoutDetails.setPivotY(0);
        startWorkoutLayout.constraintLayoutCompletedWorkoutDetails.animate().translationY(0).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                startWorkoutLayout.constraintLayoutCompletedWorkoutDetails.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LogService.log(TAG, "onAnimationEnd() called with: animator = [" + animator + "]");
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                LogService.log(TAG, "onAnimationCancel() called with: animator = [" + animator + "]");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                LogService.log(TAG, "onAnimationRepeat() called with: animator = [" + animator + "]");
            }
        });
    }

    /**
     * Returns the measured height of the workout background image, which the tips overlay is sized
     * to. It is 0 if called before layout.
     */
    public static int getHeightForTipsOverlay(WorkoutProgressLayout workoutProgressLayout) {
        return workoutProgressLayout.workoutBackground.getMeasuredHeight();
    }


    /**
     * Colors the pause/resume button with the normal button color while its label equals the pause
     * string, and with the dark button color otherwise. Because of this, the label must be set
     * before this method runs for the color to match the current state.
     */
    public static void setupWorkoutProgressLayout(WorkoutProgressLayout workoutProgressLayout) {
        workoutProgressLayout.txtViewElapsed.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        workoutProgressLayout.txtViewRemain.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        workoutProgressLayout.workoutPauseResume.setBackgroundColor(workoutProgressLayout.workoutPauseResume.getText().equals(RunningApp.getApp().getString(R.string.text_pause)) ? RunningApp.getApp().getSkinData().getButtonColor() : RunningApp.getApp().getSkinData().getButtonDarkColor());
        workoutProgressLayout.workoutEnd.setBackgroundColor(RunningApp.getApp().getSkinData().getButtonDarkColor());
    }


    /**
     * Applies one caller-chosen color to all four control buttons. Any skin-based button colors
     * set by setupWorkoutProgressLayout are overwritten.
     */
    public static void setupWorkoutProgressButtons(WorkoutProgressLayout workoutProgressLayout, int buttonColor) {
        workoutProgressLayout.workoutPauseResume.setBackgroundColor(buttonColor);
        workoutProgressLayout.workoutEnd.setBackgroundColor(buttonColor);
        workoutProgressLayout.imgViewNextExercise.setBackgroundColor(buttonColor);
        workoutProgressLayout.imgViewPreviousExercise.setBackgroundColor(buttonColor);
    }

    /**
     * Applies the skin to the timers, the lock-screen background, the progress bar drawable and
     * the details time texts. The progress drawable comes from the skin's resource id, so
     * switching skins also swaps the bar's look.
     */
    public static void setupWorkoutProgressSkin(WorkoutProgressLayout workoutProgressLayout, ConstraintLayout constraintLayoutLockScreen, WorkoutDetailsTimeLayout workoutDetailsTimeLayout){
        workoutProgressLayout.workoutElapsedTime.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        workoutProgressLayout.workoutRemainedTime.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        constraintLayoutLockScreen.setBackgroundColor(RunningApp.getApp().getSkinData().getBackgroundColor());
        workoutProgressLayout.progressBarWorkout.setProgressDrawable(ContextCompat.getDrawable(RunningApp.getApp(), RunningApp.getApp().getSkinData().getProgressBarSkinResource()));
        workoutDetailsTimeLayout.txtWorkoutNumber.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        workoutDetailsTimeLayout.txtWorkoutTime.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
    }


    /**
     * Pushes one tick of workout data into the progress layout. The type key is turned into
     * display text through WorkoutUtils, and the background image is replaced with the given
     * drawable each time.
     */
    public static void updateViewBasedOnWorkoutData(WorkoutProgressLayout workoutProgressLayout,String workoutType, String elapsedTime, String remainedTime, int drawableId){
        workoutProgressLayout.workoutType.setText(WorkoutUtils.getWorkoutType(workoutType));
        workoutProgressLayout.workoutElapsedTime.setText(elapsedTime);
        workoutProgressLayout.workoutRemainedTime.setText(remainedTime);
        workoutProgressLayout.workoutBackground.setImageResource(drawableId);
    }

    /**
     * Only view type 0 updates the exercise count. Types 1 and 2 write only into the time text
     * view, and any other value leaves both views unchanged.
     */
    public static void updateWorkoutDataByCurrentViewType(WorkoutDetailsTimeLayout workoutDetailsTimeLayout, int currentViewType, String exerciseCount, String elapsedTime, double caloriesBurned){
        // 0: time, 1: distance, 2: calories
        switch (currentViewType) {
            case 0:
                workoutDetailsTimeLayout.txtWorkoutNumber.setText(exerciseCount);
                workoutDetailsTimeLayout.txtWorkoutTime.setText(elapsedTime);
                break;
            case 1:
                workoutDetailsTimeLayout.txtWorkoutTime.setText(WorkoutUtils.getWorkoutDistance(caloriesBurned));
                break;
            case 2:
                workoutDetailsTimeLayout.txtWorkoutTime.setText(WorkoutUtils.getFormattedCalories(caloriesBurned));
                break;
        }
    }

    public static void updateWorkoutDescriptionSkin(WorkoutDescriptionLayout workoutDescriptionLayout){
        workoutDescriptionLayout.workoutDuration.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        workoutDescriptionLayout.workoutDescription.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
    }

    /**
     * Makes the tips overlay visible, then shows the total duration in minutes, adding seconds
     * only when there is a remainder. For example, 330 seconds gives 5 and 30 with the seconds
     * string, while 300 gives 5 with the plain one. The description text is turned into HTML, its
     * links are restyled, and link movement is enabled so that taps on the links open them.
     */
    public static void updateWorkoutDescriptionData(final WorkoutDescriptionLayout workoutDescriptionLayout, ConstraintLayout constraintLayoutTipsOverlay, Exercise exercise) {
        constraintLayoutTipsOverlay.setVisibility(View.VISIBLE);

        int today = WorkoutUtils.getWorkoutDurationInSeconds(exercise);

        int minutes = today / 60;
        int seconds = today % 60;
        String duration = seconds > 0 ? RunningApp.getApp().getString(R.string.text_workout_duration_with_seconds, String.valueOf(minutes), String.valueOf(seconds)) :
                RunningApp.getApp().getString(R.string.text_workout_duration, String.valueOf(minutes));
        workoutDescriptionLayout.workoutDuration.setText(duration);
        String text = WorkoutContentManager.formatDescription(exercise.getDescription());
        // Flag 0 is the legacy HTML parsing mode. stripUnderlines must run after this call,
        // because it works on the spans that the HTML parsing creates.
        workoutDescriptionLayout.workoutDescription.setText(Html.fromHtml(text, 0));
        stripUnderlines(workoutDescriptionLayout.workoutDescription);
        workoutDescriptionLayout.workoutDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * When the description contains the click-here text, ignoring case, each occurrence of that
     * text is wrapped in a bold anchor pointing to a fixed store listing. Descriptions without it
     * are returned unchanged.
     */
    private static String formatDescription(String description) {
        if (description.toLowerCase().contains(RunningApp.getApp().getString(R.string.text_click_here).toLowerCase())) {
            String urlPrefix = "https://play.google.com/store/apps/details?id=";
            String appIdPink = "com.c26_2forpink";
            String clickHere = "\"><b>" + RunningApp.getApp().getString(R.string.text_click_here) + "</b></a>";
            clickHere = "<a href=" + "\"" + urlPrefix + appIdPink + "&hl=en" + clickHere;
            description = description.replace(RunningApp.getApp().getString(R.string.text_click_here), clickHere);
        }
        return description;
    }


    /**
     * Copies the text into a new SpannableString and replaces each URL span with a
     * URLSpanNoUnderline covering the same start and end and pointing to the same URL. It also
     * removes every foreground color span, so the skin text color applies to the whole text. A
     * highlight color of 0 is fully transparent, so tapping a link does not flash a background.
     */
    private static void stripUnderlines(TextView textView) {
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        ForegroundColorSpan[] colorSpans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan colorSpan : colorSpans) {
            s.removeSpan(colorSpan);
        }
        textView.setText(s);
        textView.setHighlightColor(0);
    }


    /**
     * Shows the menu and music icons and applies the skin's toolbar color. The music icon takes
     * the skin icon color only when there is a subscription; otherwise it keeps whatever tint it
     * already had.
     */
    public static void setupToolbar(ToolbarLayout toolbarLayout){
        toolbarLayout.imgViewMenu.setVisibility(View.VISIBLE);
        toolbarLayout.imgViewMusic.setVisibility(View.VISIBLE);
        toolbarLayout.imgViewMenu.setIconColor(RunningApp.getApp().getSkinData().getIconColor());
        if(Utils.hasSubscription()){
            toolbarLayout.imgViewMusic.setIconColor(RunningApp.getApp().getSkinData().getIconColor());
        }
        toolbarLayout.toolbar.setBackgroundColor(RunningApp.getApp().getSkinData().getToolbarColor());
    }

    /**
     * Rebuilds the segmented progress strips on both the lock screen and the in-app progress
     * layout. The lock-screen helper is first called with null and the in-app container is
     * cleared. Then each task other than unnamed, warmup or cooldown tasks adds one segment to
     * each strip. Segments are sized against the workout duration that excludes warmup and
     * cooldown, so the skipped tasks take up no width.
     */
    public static void updateProgressData(LockScreenManager lockScreenManager, LockScreenDetailsLayout progressLayoutLockscreen, WorkoutProgressLayout workoutProgressLayout, Exercise exercise, int maxX){
        lockScreenManager.updateProgressLayoutHelper(progressLayoutLockscreen, null);
        workoutProgressLayout.layoutProgressViewHelper.removeAllViews();
        boolean isLight = true;
        int exerciseDuration = WorkoutUtils.getWorkoutDurationInSecondsExceptWarmupAndCooldown(exercise);
        for (Task task : exercise.getTask()) {
            if(TextUtils.isEmpty(task.getName()) || task.getName().equals("warmup") || task.getName().equals("cooldown")){
                continue;
            }
            // Two separate but identical views are built for each task because an Android View can
            // have only one parent, so the same instance cannot go into both strips.
            View view1 = prepareView(task, maxX, exerciseDuration, isLight);
            View view2 = prepareView(task, maxX, exerciseDuration, isLight);
            // Toggling after both views are built gives each pair the same shade, while the next
            // task's pair gets the other shade, so neighbouring segments alternate.
            isLight = !isLight;
            lockScreenManager.updateProgressLayoutHelper(progressLayoutLockscreen, view1);
            workoutProgressLayout.layoutProgressViewHelper.addView(view2);
        }
    }

    /**
     * The width is the task's share of maxX pixels. For example, a 60-second task in a 1200-second
     * workout with a maxX of 1000 gets 60 × 1000 / 1200 = 50 pixels. The multiplication is done
     * before the division so that short tasks do not truncate to 0. exerciseDuration must not be
     * zero, or the integer division throws ArithmeticException. Only light segments get a color;
     * the others keep the default background of a new View.
     */
    private static View prepareView(Task task, int maxX, int exerciseDuration, boolean isLight) {
        View view1 = new View(RunningApp.getApp());
        int width = (task.getDuration() * maxX) / exerciseDuration;
        view1.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        if (isLight) {
            view1.setBackgroundColor(ContextCompat.getColor(RunningApp.getApp(), R.color.color_light_progress_line));
        }
        return view1;
    }

}
