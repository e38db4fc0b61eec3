/*
 * Bridges the UI and the background workout service through app-local broadcasts.
 * startWorkoutService launches the service with an exercise id and registers a receiver for
 * "WORKOUT_SERVICE" broadcasts. The receiver reads an update type from the extras and forwards
 * progress, step counts and state changes to the single WorkoutUpdateManager set by init. Commands
 * go the other way as integer WorkoutMsg codes sent by pauseResumeWorkout or sendWorkoutMessage.
 * An end or a manual finish calls the listener first and then stopWorkoutService, which
 * unregisters the receiver, stops the service and broadcasts STOP_SERVICE.
 */
package com.c25k.reboot.workout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.utils.LogService;

public class WorkoutServiceManager {
    private static final String TAG = WorkoutServiceManager.class.getSimpleName();

    // workout events
    static final String ARGS_UPDATE_TYPE = "UPDATE_TYPE";
    /**
     * Values of ARGS_UPDATE_TYPE; the receiver switches on them to decide which extras to read,
     * and ignores any other value.
     */
    static final String ARGS_UPDATE_WORKOUT_STATE = "UPDATE_WORKOUT_STATE";
    static final String ARGS_STEP_CHANGED = "STEP_CHANGED";
    static final String ARGS_WORKOUT_STATE_CHANGED = "WORKOUT_STATE_CHANGED";

    // events parameters
    static final String ARGS_WORKOUT_STATE = "WORKOUT_STATE";
    /**
     * Values of ARGS_WORKOUT_STATE, matched in changeWorkoutState; an unmatched state does
     * nothing.
     */
    static final String ARGS_WORKOUT_STATE_RESUME = "STATE_RESUME";
    static final String ARGS_WORKOUT_STATE_PAUSE = "STATE_PAUSE";
    static final String ARGS_WORKOUT_STATE_MANUALLY_FINISH = "MANUALLY_FINISH";
    static final String ARGS_WORKOUT_STATE_END = "STATE_END";
    /**
     * ARGS_EXERCISE_ID is also written into the service start intent; the other keys are only read
     * by the receiver.
     */
    static final String ARGS_EXERCISE_ID = "EXERCISE_ID";
    static final String ARGS_TASK_NAME = "TASK_NAME";
    static final String ARGS_TASK_NUMBER = "TASK_NUMBER";
    static final String ARGS_TASK_DURATION = "TASK_DURATION";
    static final String ARGS_TASK_PROGRESS_DURATION = "TASK_PROGRESS_DURATION";
    static final String ARGS_CURRENT_SECONDS = "CURRENT_SECONDS";
    static final String ARGS_ELAPSED_SECONDS = "ELAPSED_SECONDS";
    static final String ARGS_REMAINED_SECONDS = "REMAINED_SECONDS";
    static final String ARGS_STEP_NUMBER = "STEP_NUMBER";

    /**
     * Created lazily in getInstance, which is synchronized so concurrent first calls share one
     * object.
     */
    private static WorkoutServiceManager instance;
    /**
     * The only listener for broadcasts. It is null until init runs, and every use is null-checked,
     * so updates arriving earlier are dropped.
     */
    private WorkoutUpdateManager workoutUpdateManager;

    private WorkoutServiceManager() {
    }

    public static synchronized WorkoutServiceManager getInstance() {
        if (instance == null) {
            instance = new WorkoutServiceManager();
        }
        return instance;
    }

    /**
     * Replaces any previous listener; passing null detaches the UI while the receiver stays
     * registered.
     */
    public void init(WorkoutUpdateManager workoutUpdateManager) {
        this.workoutUpdateManager = workoutUpdateManager;
    }

    /**
     * Registered by startWorkoutService and unregistered by stopWorkoutService. Broadcasts without
     * extras, or with an empty or unknown update type, are ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b = intent.getExtras();
            if (b != null) {
                String updateType = b.getString(ARGS_UPDATE_TYPE);

                LogService.log("END_WORKOUT", "ServiceManager onReceive: " + updateType);

                if (TextUtils.isEmpty(updateType)) return;

                switch (updateType) {
                    case ARGS_UPDATE_WORKOUT_STATE:
                        String taskName = b.getString(ARGS_TASK_NAME);
                        String taskNumber = b.getString(ARGS_TASK_NUMBER);
                        // Missing int extras read as 0 and missing strings as null, so a partial
                        // update still reaches the listener with those defaults.
                        int taskDuration = b.getInt(ARGS_TASK_DURATION);
                        int taskProgressDuration = b.getInt(ARGS_TASK_PROGRESS_DURATION);
                        int currentSeconds = b.getInt(ARGS_CURRENT_SECONDS);
                        int elapsedSeconds = b.getInt(ARGS_ELAPSED_SECONDS);
                        int remainedSeconds = b.getInt(ARGS_REMAINED_SECONDS);

                        if (workoutUpdateManager != null) {
                            // Each time value is passed as mm:ss text, for example 75 seconds as
                            // "01:15", and currentSeconds is also passed as a raw count.
                            workoutUpdateManager.updateWorkoutData(taskName, taskNumber, taskDuration,
                                    WorkoutUtils.convertSecondsToMinutes(currentSeconds),
                                    WorkoutUtils.convertSecondsToMinutes(elapsedSeconds),
                                    WorkoutUtils.convertSecondsToMinutes(remainedSeconds),
                                    currentSeconds, taskProgressDuration);
                        }
                        break;
                    case ARGS_WORKOUT_STATE_CHANGED:
                        String workoutState = b.getString(ARGS_WORKOUT_STATE);

                        // The exercise id stays 0 when the extra is absent, and the step number
                        // reads as 0.0 when absent.
                        int exerciseId = 0;
                        if (b.containsKey(ARGS_EXERCISE_ID)) {
                            exerciseId = b.getInt(ARGS_EXERCISE_ID);
                        }
                        double stepNumber = b.getDouble(ARGS_STEP_NUMBER);

                        LogService.log("END_WORKOUT", "ServiceManager workout completed: " + workoutState + " " + exerciseId + " " + stepNumber);

                        if (!TextUtils.isEmpty(workoutState)) {
                            // A missing or empty state is logged above but not acted on.
                            changeWorkoutState(workoutState, exerciseId, stepNumber);
                        }
                        break;
                    case ARGS_STEP_CHANGED:
                        double step = b.getDouble(ARGS_STEP_NUMBER);
                        if (workoutUpdateManager != null) {
                            workoutUpdateManager.setSteps(step);
                        }
                        break;
                }
            }
        }
    };

    /**
     * Only RESUME sends RESUME_WORKOUT; PAUSE, START and END all send PAUSE_WORKOUT.
     */
    public void pauseResumeWorkout(WorkoutUtils.WORKOUT_STATE workoutState, Context context) {
        int msg = WorkoutUtils.WorkoutMsg.PAUSE_WORKOUT;
        switch (workoutState) {
            // Resume workout
            case RESUME:
                msg = WorkoutUtils.WorkoutMsg.RESUME_WORKOUT;
                break;

            case PAUSE:
            default:
                msg = WorkoutUtils.WorkoutMsg.PAUSE_WORKOUT;
                break;
        }

        sendWorkoutMessage(msg, context);
    }

    /**
     * Goes through the app-local broadcast manager, so only receivers registered there for the
     * service's status action get the code.
     */
    public void sendWorkoutMessage(int message, Context context) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);

        // pass the values to the receiver
        Intent workoutServiceIntent = new Intent(WorkoutService.WORKOUT_STATUS_BROADCAST_RECEIVER_ACTION);
        workoutServiceIntent.putExtra(WorkoutService.KEY_WORKOUT_STATUS_DATA, message);
        localBroadcastManager.sendBroadcast(workoutServiceIntent);
    }

    public void startWorkoutService(Context context, int exerciseId) {
        // A null context returns before the service is started or the receiver is registered.
        if (context == null) return;

        Intent intent = new Intent(context, WorkoutService.class);
        intent.putExtra(ARGS_EXERCISE_ID, exerciseId);
        intent.setAction("ACTION_START");

        // From Android O on, the platform requires startForegroundService for this start, and the
        // started service must then promptly call startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

        // Registered only after the start request, so broadcasts sent before this point are not
        // delivered to the listener.
        LocalBroadcastManager.getInstance(context).registerReceiver(
                receiver, new IntentFilter("WORKOUT_SERVICE"));
    }

    /**
     * Runs on END and on a manual finish, as well as for outside callers. Unregistering first
     * stops further updates from reaching the listener. An IllegalArgumentException here is only
     * logged, so the service is still stopped.
     */
    public void stopWorkoutService(Context context) {
        // Stop Workout Service
        try {
            if (receiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            LogService.log(TAG, e.getMessage());
        }

        // The service is stopped with an ACTION_STOP intent, and STOP_SERVICE is then also
        // broadcast over the status action.
        Intent intent = new Intent(context, WorkoutService.class);
        intent.setAction("ACTION_STOP");
        context.stopService(intent);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);

        // pass the values to the receiver
        Intent resumeServiceIntent = new Intent(WorkoutService.WORKOUT_STATUS_BROADCAST_RECEIVER_ACTION);
        resumeServiceIntent.putExtra(WorkoutService.KEY_WORKOUT_STATUS_DATA, WorkoutUtils.WorkoutMsg.STOP_SERVICE);
        localBroadcastManager.sendBroadcast(resumeServiceIntent);
    }

    /**
     * Sets the control button to the opposite action: a PAUSE state shows the RESUME label in dark
     * gray, and a RESUME state shows PAUSE in pink.
     */
    private void changeWorkoutState(String workoutState, int exerciseId, double steps) {
        switch (workoutState) {
            case ARGS_WORKOUT_STATE_PAUSE:
                if (workoutUpdateManager != null) {
                    workoutUpdateManager.pauseResumeWorkout(WorkoutUtils.WORKOUT_STATE.RESUME,
                            RunningApp.getApp().getString(R.string.text_resume).toUpperCase(),
                            ContextCompat.getColor(RunningApp.getApp(), R.color.colorDarkGray));
                }
                break;

            case ARGS_WORKOUT_STATE_RESUME:
                actionWorkoutResume();
                break;

            case ARGS_WORKOUT_STATE_MANUALLY_FINISH:
                actionWorkoutManuallyFinish(exerciseId);
                break;

            // The listener records the finish with the final step count before the service is
            // stopped.
            case ARGS_WORKOUT_STATE_END:
                if (workoutUpdateManager != null) {
                    workoutUpdateManager.finishWorkout(exerciseId, steps);
                }
                stopWorkoutService(RunningApp.getApp());
                break;
        }
    }

    private void actionWorkoutResume() {
        if (workoutUpdateManager != null) {
            workoutUpdateManager.pauseResumeWorkout(WorkoutUtils.WORKOUT_STATE.PAUSE,
                    RunningApp.getApp().getString(R.string.text_pause).toUpperCase(),
                    ContextCompat.getColor(RunningApp.getApp(), R.color.colorPink));
        }
    }

    /**
     * Resets the button to its PAUSE look first, then reports the manual finish and stops the
     * service.
     */
    private void actionWorkoutManuallyFinish(int exerciseId) {
        actionWorkoutResume();
        if (workoutUpdateManager != null) {
            workoutUpdateManager.manuallyFinishWorkout(exerciseId);
        }
        stopWorkoutService(RunningApp.getApp());
    }

    /**
     * Implemented by the UI; every call comes from the broadcast receiver or from
     * changeWorkoutState.
     */
    public interface WorkoutUpdateManager {
        void updateWorkoutData(String taskName, String taskNumber, int taskDuration, String currentTimeInMinutes,
                               String timeElapsed, String remainedTime, int currentSeconds, int taskProgressDuration);

        void setSteps(double steps);

        void pauseResumeWorkout(WorkoutUtils.WORKOUT_STATE workoutState, String text, int color);

        void finishWorkout(int exerciseId, double steps);

        void manuallyFinishWorkout(int exerciseId);
    }
}
