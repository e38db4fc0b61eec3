package com.c25k.reboot.lockscreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.home.MainActivity;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.workout.WorkoutUtils;

/**
 * Functionalities Added:
 * 1. Manage the lock screen layout when the animation is started or ended
 */
public class LockScreenManager {

    private static final int IMAGE_LOCK_ANIMATION_DURATION = 400;
    /**
     * Also the hold threshold in handleStartedAnimation. A release more than 1000 ms after touch
     * down counts as a finished unlock; anything shorter reverses it.
     */
    private static final int UNLOCK_ANIMATION_DURATION = 1000;

    private boolean isLockScreenAnimationStarted, unlockAnimationStarted;
    private boolean removeTouchListenerAfterFinish = false;

    private Handler touchDownTimeHandler;
    private Runnable touchDownTimeRunnable;

    private ImageView imgViewHoldToUnlock, imgViewHoldToUnlockBackground;
    private ConstraintLayout imgViewLockScreenFullBackground;

    private LockScreenDetailsLayout lockScreenDetailsLayout;
    private ValueAnimator valueAnimator;

    private int screenWidth, screenHeight;
    private boolean isHeightMeasured;
    private int initialScreenHeight;

    private Activity activity;

    public LockScreenManager(Activity activity, LockScreenLayout lockScreenLayout,
                             ConstraintLayout imgViewLockScreenFullBackground, LockScreenDetailsLayout lockScreenDetailsLayout) {
        this.activity = activity;
        initScreenSizes();

        this.imgViewHoldToUnlock = lockScreenLayout.imgViewUnlock;
        this.imgViewHoldToUnlockBackground = lockScreenLayout.imgViewHoldToUnlockBackground;
        this.imgViewLockScreenFullBackground = imgViewLockScreenFullBackground;
        // The overlay stays invisible until the height update listener sees a height above 1 px.
        this.imgViewLockScreenFullBackground.setVisibility(View.INVISIBLE);

        // Create the touch listener for the lock image
        View.OnTouchListener holdToUnlockTouchListener = new View.OnTouchListener() {
            private long downTime = 0;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    this.downTime = motionEvent.getEventTime();
                    // Execute it because if the user pressed the button less than 0.5 seconds then we will
                    // not execute the runnable
                    touchDownTimeHandler.postDelayed(touchDownTimeRunnable, 500);
                    return true;

                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    long elapsedTime = motionEvent.getEventTime() - this.downTime;
                    this.downTime = 0L;
                    removeTouchListenerAfterFinish = true;
                    touchDownTimeHandler.removeCallbacks(touchDownTimeRunnable);
                    // This is true only once the 500 ms runnable has run. Otherwise a release just
                    // cancels the pending runnable.
                    if(unlockAnimationStarted) {
                        unlockAnimationStarted = false;
                        // Reverse the animation if the user pressed the button less than 1 second
                        handleStartedAnimation(elapsedTime);
                        return false;
                    }
                }
                return true;
            }
        };

        // Setup the listeners
        this.imgViewLockScreenFullBackground.setOnClickListener(null);
        // The view is found through the activity, not lockScreenDetailsLayout. If it is absent, no
        // hold-to-unlock listener is attached.
        View unlockScreenUnlockImgView = activity.findViewById(R.id.unlockScreenUnlockImgView);
        if(unlockScreenUnlockImgView!=null)
            unlockScreenUnlockImgView.setOnTouchListener(holdToUnlockTouchListener);

        this.lockScreenDetailsLayout = lockScreenDetailsLayout;
        touchDownTimeHandler = new Handler();
        // The touch listener reads these fields when a touch arrives, so they must be set before
        // the first ACTION_DOWN is delivered.
        touchDownTimeRunnable = () -> {
            removeTouchListenerAfterFinish = true;
            startUnlockAnimation();
        };
    }

    /**
     * Handle the case where the animation is started already
     * The elapsedValue is passed from the touch listener of the unlock image
     * @param elapsedValue long value of the elapsed time
     */
    private void handleStartedAnimation(long elapsedValue){
        if(elapsedValue > UNLOCK_ANIMATION_DURATION) {    // Finish using the lock screen
            // Cancelling a ValueAnimator also calls onAnimationEnd, so the unlock end handling
            // still runs: height 0, overlay hidden, player shown.
            if (valueAnimator != null)
                valueAnimator.cancel();
            imgViewLockScreenFullBackground.clearAnimation();
            imgViewHoldToUnlockBackground.clearAnimation();
        }else {     // If the user pressed less than 1 seconds reverse the animation
            startVerticalScaleAnimation(true);
            startHoldToUnLockImageAnimation(true);
        }
    }

    /**
     * On Initialization get the first value of the screen height and width
     */
    private void initScreenSizes(){
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Density is truncated to int and floored at 1. For example, 2.75 becomes 2, so a width of
        // 1080 px gives 540, and 0.75 becomes 1. Only the width is divided, because it is used as
        // a scaleX factor; the height stays in pixels for layout params.
        int deviceDensity = (int) metrics.density;
        if (deviceDensity < 1) {
            deviceDensity = 1;
        }

        screenWidth = metrics.widthPixels / deviceDensity;
        screenHeight = metrics.heightPixels;
        initialScreenHeight = metrics.heightPixels;
    }

    /**
     * Fill the lock screen details with the current workout values
     */
    public void updateLockScreen(LockScreenDetailsLayout lockScreenDetailsLayout,
                                 String temp, String workoutNumber, String workoutType, String elapsedTime,
                                 String remainedTime, String workoutTime){
        // temp and workoutType must be non-null; they are upper-cased before the lookup.
        int bgImage = WorkoutUtils.getWorkoutBlurredBackgroundDrawable(temp.toUpperCase());
        lockScreenDetailsLayout.unlockScreenBackgroundImage.setImageResource(bgImage);
        lockScreenDetailsLayout.unlockScreenWorkoutNumberTxtView.setText(workoutNumber);
        lockScreenDetailsLayout.unlockScreenWorkoutTypeTxtView.setText(WorkoutUtils.getWorkoutType(workoutType.toUpperCase()));
        lockScreenDetailsLayout.unlockScreenWorkoutTimeTxtView.setText(workoutTime);
        lockScreenDetailsLayout.unlockScreenElapsedTimeTxtView.setText(elapsedTime);
        lockScreenDetailsLayout.unlockScreenRemainedTimeTxtView.setText(remainedTime);
    }

    /**
     * Setup lock icon style
     * @param lockIt boolean if is true then an icon lock drawable will be set if is false
     *               then it means to remove the lock icon.
     */
    public void setupLockIcon(boolean lockIt){
        if(imgViewHoldToUnlock!=null){
            imgViewHoldToUnlock.setImageResource(lockIt?R.drawable.ic_lock_closed:R.drawable.ic_unlock_2);
            imgViewHoldToUnlock.setColorFilter(lockIt?
                    Color.WHITE:ContextCompat.getColor(activity, R.color.colorPink));
            // This replaces the filter set just above, so the locked tint is the skin's lock text
            // color.
            imgViewHoldToUnlock.setColorFilter(lockIt?
                    RunningApp.getApp().getSkinData().getLockAnimationTextColor():
                    ContextCompat.getColor(activity, R.color.colorPink));
        }
    }

    /**
     * Display hide the lock image
     * @param showHide Integer could be {@link View#VISIBLE} or {@link View#INVISIBLE}
     */
    public void showHideUnlockImage(int showHide){
        imgViewHoldToUnlock.setVisibility(showHide);
    }

    /**
     * Start the animation to cover the whole screen
     */
    public void startLockScreenAnimation(){
        // The player is hidden on every call, even if the lock animation is already running. It is
        // shown again only when the unlock animation ends.
        if(activity instanceof MainActivity)
            ((MainActivity)activity).hideCurrentPlayer();
        if(!isLockScreenAnimationStarted) {
            isLockScreenAnimationStarted = true;
            startVerticalScaleAnimation(true);
            startHoldToUnLockImageAnimation(true);
        }
    }

    /**
     * Start the unlock animation
     */
    private void startUnlockAnimation(){
        // This is set before the animations start, so an ACTION_UP arriving mid-animation is
        // routed to handleStartedAnimation.
        unlockAnimationStarted = true;
        startHoldToUnLockImageAnimation(false);
        startVerticalScaleAnimation(false);
    }

    /**
     * Start the vertical scaling animation
     * @param setupMargins boolean if true it means the animation is like desplaying the
     *                     lock screen so we need to offset the 'unlockScreenUnlockImgView' from the top
     *                     otherwise removing the lock screen then not offsetting the top margin
     */
    private void startVerticalScaleAnimation(final boolean setupMargins){
        if(setupMargins && !isHeightMeasured){
            isHeightMeasured = true;
            screenHeight = initialScreenHeight;
        }
        int duration = setupMargins? IMAGE_LOCK_ANIMATION_DURATION : UNLOCK_ANIMATION_DURATION;
        // A fully shown overlay replays from 0. A partly shown one, such as after a reversed
        // unlock, resumes from its current height.
        int start = imgViewLockScreenFullBackground.getMeasuredHeight() == screenHeight ?
                0 : imgViewLockScreenFullBackground.getMeasuredHeight();

        // Unlocking always shrinks from full height, whatever the current height is.
        if(!setupMargins)
            start = screenHeight;
        int end = setupMargins? screenHeight : 0;

        // One animator is reused. Removing the old listeners keeps the previous direction's end
        // handling and height updates from running for this run.
        if(valueAnimator!=null) valueAnimator.removeAllListeners();
        if(valueAnimator!=null) valueAnimator.removeAllUpdateListeners();
        if(valueAnimator == null)
            valueAnimator = new ValueAnimator();
        valueAnimator.setIntValues(start, end);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if(setupMargins)
                    setupLayoutMargins();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(!setupMargins) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgViewLockScreenFullBackground.getLayoutParams();
                    // A height of 0 means match-constraint in a ConstraintLayout, so the overlay
                    // must also be made invisible below to disappear.
                    layoutParams.height = 0;
                    imgViewLockScreenFullBackground.setLayoutParams(layoutParams);
                    imgViewLockScreenFullBackground.requestLayout();

                    // Hide The view again
                    imgViewLockScreenFullBackground.setVisibility(View.INVISIBLE);
                    if(activity instanceof MainActivity)
                        ((MainActivity)activity).showCurrentPlayer();
                }
            }
        });
        valueAnimator.addUpdateListener(valueAnimator -> {
            int heightIndex = (int) valueAnimator.getAnimatedValue();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgViewLockScreenFullBackground.getLayoutParams();
            layoutParams.height = heightIndex;
            imgViewLockScreenFullBackground.setLayoutParams(layoutParams);
            imgViewLockScreenFullBackground.requestLayout();
            // The overlay and details become visible only once the height exceeds 1 px, so a lock
            // starting at 0 does not flash a full-size view.
            if(heightIndex>1) {
                imgViewLockScreenFullBackground.setVisibility(View.VISIBLE);
                lockScreenDetailsLayout.groupLockScreenDetail.setVisibility(View.VISIBLE);
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Setup the views margins
     * In this function we setup:
     * 1. We offset the lock icon from the top
     * 2. We set the top margin of the elapsed and remained time labels
     */
    private void setupLayoutMargins(){
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                lockScreenDetailsLayout.unlockScreenUnlockImgView.getLayoutParams();
        // Integer math. For example, a 1920 px screen gives 274, then 411. With an unlock label 60
        // px high, the icon's top margin is 471 and the time labels get 351. If the label is
        // taller than the margin, the absolute difference is used.
        int marginValue = screenHeight/7;
        int m = 0;
        // The label height is counted only when the detail group is already visible.
        if(lockScreenDetailsLayout.groupLockScreenDetail.getVisibility() == View.VISIBLE){
            m = lockScreenDetailsLayout.unlockScreenUnlockTxtView.getMeasuredHeight();
        }
        marginValue = (marginValue*3)/2;
        layoutParams.topMargin = marginValue + m;
        lockScreenDetailsLayout.unlockScreenUnlockImgView.setLayoutParams(layoutParams);
        int margin = marginValue - m;
        if(margin <0) {
            margin = margin*-1;
        }
        LogService.log("TOP_MARGIN", margin+ " " + layoutParams.topMargin);
        ConstraintLayout.LayoutParams timeLayoutParams = (ConstraintLayout.LayoutParams)
                lockScreenDetailsLayout.unlockScreenElapsedTxtView.getLayoutParams();
        timeLayoutParams.topMargin = margin;
        lockScreenDetailsLayout.unlockScreenElapsedTxtView.setLayoutParams(timeLayoutParams);
        timeLayoutParams = (ConstraintLayout.LayoutParams)
                lockScreenDetailsLayout.unlockScreenRemainTxtView.getLayoutParams();
        timeLayoutParams.topMargin = margin;
        lockScreenDetailsLayout.unlockScreenRemainTxtView.setLayoutParams(timeLayoutParams);
    }

    /**
     * Start the horizontal scaling animation
     * @param lock boolean if true scale the image background otherwise remove it
     */
    private void startHoldToUnLockImageAnimation(final boolean lock){
        // scaleX is a multiplier of the view's own width, not pixels. Locking scales it by
        // screenWidth, and unlocking returns it to its natural size of 1.
        int value = lock?screenWidth:1;
        imgViewHoldToUnlockBackground.animate()
                .scaleX(value)
                .setInterpolator(new LinearInterpolator())
                .setDuration(lock?IMAGE_LOCK_ANIMATION_DURATION:UNLOCK_ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imgViewHoldToUnlockBackground.setBackgroundColor(
                                ContextCompat.getColor(RunningApp.getApp(), android.R.color.transparent));
                        if(!lock) {
                            // Cleared only when the unlock image animation ends, so
                            // startLockScreenAnimation is ignored until then.
                            isLockScreenAnimationStarted = false;
                            imgViewHoldToUnlock.setColorFilter(
                                    ContextCompat.getColor(activity, R.color.colorPink));
                            if(removeTouchListenerAfterFinish){
                                removeTouchListenerAfterFinish = false;
                                unlockAnimationStarted = false;
                            }
                            setupLockIcon(false);
                        }
                        imgViewHoldToUnlock.setColorFilter(lock ?
                                RunningApp.getApp().getSkinData().getLockAnimationTextColor() :
                                ContextCompat.getColor(activity, R.color.colorPink));
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        imgViewHoldToUnlockBackground.setBackgroundColor(RunningApp.getApp().getSkinData()
                                .getLockAnimationBackgroundColor());
                        if(lock) {
                            setupLockIcon(true);
                        }else{
                            imgViewHoldToUnlock.setColorFilter(Color.WHITE);
                        }
                    }
                });
    }

    /**
     * Change the progress bar style to make it transparent and set the max value
     * @param value Max value in the seconds
     */
    public void setProgressBarMaxValue(LockScreenDetailsLayout layoutLockScreen, int value){
        layoutLockScreen.unlockScreenProgressBarWorkout.setProgressDrawable(
                ContextCompat.getDrawable(RunningApp.getApp(),
                        RunningApp.getApp().getSkinData().getProgressBarSkinResource()));
        layoutLockScreen.unlockScreenProgressBarWorkout.setMax(value);
    }

    /**
     * Update the progress bar value depending on the elapsed time
     * @param percentage int value in seconds
     */
    public void updateProgressValue(LockScreenDetailsLayout layoutLockScreen, int percentage){
        // The value is measured against the max set in setProgressBarMaxValue, not against 100.
        layoutLockScreen.unlockScreenProgressBarWorkout.setProgress(percentage);
    }

    /**
     * Add a view to the progress helper layout, or clear it when the view is null
     */
    public void updateProgressLayoutHelper(LockScreenDetailsLayout layoutLockScreen, View v){
        if(v==null){    // If is null that means remove all the views inside
            layoutLockScreen.unlockScreenLayoutProgressViewHelper.removeAllViews();
        }else {
            layoutLockScreen.unlockScreenLayoutProgressViewHelper.addView(v);
        }
    }

    /**
     * Reset the lock screen view
     */
    public void resetLockScreen(LockScreenDetailsLayout layoutLockScreen){
        // Only the flag and the details are reset. Running animators are left alone, and the next
        // startLockScreenAnimation can run again.
        isLockScreenAnimationStarted = false;
        layoutLockScreen.groupLockScreenDetail.setVisibility(View.INVISIBLE);
    }
}
