/*
 * Runs a timed interval workout as a started foreground service. onStartCommand loads an Exercise
 * from Realm by id, takes its first Task, posts the foreground notification and starts a
 * one-second Timer whose ticks are posted to the main thread. Each tick lowers the task, remaining
 * and elapsed counters, queues the halfway and one-minute alerts, moves to the next task when the
 * task countdown reaches zero, and broadcasts progress locally under the WORKOUT_SERVICE action.
 * Integer commands arrive on a local broadcast and drive next, previous, pause, resume and finish.
 * Step events and valid GPS fixes build up stepNumber and two static route lists.
 */
package com.c25k.reboot.workout;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.database.models.Task;
import com.c25k.reboot.music.workout.WorkoutAlertManager;
import com.c25k.reboot.music.workout.WorkoutAlertUtils;
import com.c25k.reboot.notification.LocalNotificationManager;
import com.c25k.reboot.stepcounter.StepCounter;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.utils.Utils;
import com.c25k.reboot.workout.location.LocationServiceManager;
import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements StepListener so that onStep can add to stepNumber whenever the StepCounter it
 * registers reports a step.
 */
public class WorkoutService extends Service implements StepCounter.StepListener {
    private static final String TAG = WorkoutService.class.getSimpleName();

    /**
     * The same id is passed to startForeground and to every later notify call, so each update
     * replaces the workout notification instead of adding a new one.
     */
    public static final int WORKOUT_NOTIFICATION_ID = 200309;
    public static final int WORKOUT_INTERVAL_SECONDS = 60;
    public static final String WORKOUT_SERVICE = "WORKOUT_SERVICE";
    public static final String EXTRA_VALUE_EXERCISE_ID = "EXERCISE_ID";

    /**
     * The service listens on this action. The int extra under KEY_WORKOUT_STATUS_DATA carries a
     * command from 0 to 6, which serviceBroadcastReceiver decodes.
     */
    public static String WORKOUT_STATUS_BROADCAST_RECEIVER_ACTION = "workoutStatusAction";
    public static String KEY_WORKOUT_STATUS_DATA = "workoutStatusData";

    /**
     * These are public and static so other classes can read the route. The location callback fills
     * both lists together, so they stay index-aligned, and onStartCommand replaces them at the
     * start of each workout.
     */
    public static ArrayList<LatLng> routeCoordinatesList = new ArrayList<>();
    public static ArrayList<Location> routeLocationsList = new ArrayList<>();
    /**
     * timer and timerTask are created again on every start or resume, and resetTimer cancels both.
     */
    private Timer timer;

    private TimerTask timerTask;

    // task countdown in seconds
    private int currentTaskSeconds;

    // remained workout number of seconds
    private int remainedSeconds;

    // elapsed workout number of seconds
    private int elapsedSeconds;

    /**
     * Index into currentExercise.getTask(). It is set to 0 when an exercise is loaded and moved by
     * setupNextTask and setupPreviousTask.
     */
    private int currentTaskPosition;

    /**
     * Sum of the durations of the tasks left behind, counting only tasks that are not warmup or
     * cooldown and not at position 0. It is sent as TASK_PROGRESS_DURATION.
     */
    private int progressUntilCurrentTask = 0;

    private Task currentTask;

    private Exercise currentExercise;

    /**
     * Queue of alert sound ids waiting to play. buildAlerts or the halfway and one-minute checks
     * fill it, and playAlert hands it to WorkoutAlertManager and then nulls it, so the next queue
     * starts empty.
     */
    private ArrayList<Integer> alerts;

    private StepCounter stepCounter;

    /**
     * Held as a double because each step adds the sensitivity factor from settings rather than 1.
     */
    private double stepNumber = 0;

    private Realm realm;

    private LocationServiceManager locationServiceManager;

    private PowerManager.WakeLock wakeLock;

    /**
     * Set by pauseExercise and cleared by startExercise. While it is true, the next and previous
     * paths return at once.
     */
    private boolean isPaused = false;

    private int exerciseId = -1;



    @Override
    public void onCreate() {
        super.onCreate();

        LogService.log(TAG, "Service onCreate() called");

        // Registering in onCreate lets commands arrive as soon as the service exists. The receiver
        // is removed in onDestroy, on manual finish or on command 6.
        LocalBroadcastManager
                .getInstance(this)
                .registerReceiver(this.serviceBroadcastReceiver,
                        new IntentFilter(WORKOUT_STATUS_BROADCAST_RECEIVER_ACTION));


        locationServiceManager = new LocationServiceManager(getApplicationContext());
        // Drops null fixes and fixes with NaN coordinates. Every accepted fix is appended to both
        // static lists, so their indexes match.
        locationServiceManager.init(location -> {
            if (isValidLocation(location)) {
                WorkoutService.routeCoordinatesList.add(new LatLng(location.getLatitude(), location.getLongitude()));
                WorkoutService.routeLocationsList.add(location);
            }
            return null;
        });
    }

    /**
     * A coordinate of exactly 0 still passes; only null and NaN values are rejected.
     */
    private boolean isValidLocation(Location location) {
        if (location == null)
            return false;
        return !Double.isNaN(location.getLatitude()) && !Double.isNaN(location.getLongitude());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers reach the service only through local broadcasts.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogService.log(TAG, "Service onDestroy() called");

        // The timer is cancelled first so that no new ticks are scheduled while Realm, the wake
        // lock, location and the sensor are being released.
        resetTimer();
        unregisterBroadcastReceiver();
        closeRealm();
        releaseWakeLock();

        if (locationServiceManager != null) {
            locationServiceManager.stop();
        }

        if (stepCounter != null) {
            stepCounter.unregisterSensor();
        }
    }

    /**
     * InlinedApi is suppressed because of the FOREGROUND_SERVICE_TYPE constants below, which are
     * only used behind SDK checks.
     */
    @SuppressLint("InlinedApi")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogService.log(TAG, "Service onStartCommand() called");

        // Both run on every start command. initRealm keeps an open instance, while initSensor
        // fetches the StepCounter singleton and calls init again.
        initRealm();
        initSensor();

        // When the system recreates a START_STICKY service it delivers a null intent. In that
        // case, or when the id extra is missing, nothing below runs and only START_STICKY is
        // returned.
        if (intent != null && intent.hasExtra(EXTRA_VALUE_EXERCISE_ID)) {

            exerciseId = intent.getIntExtra(EXTRA_VALUE_EXERCISE_ID, -1);
            // A negative id skips the lookup, so currentExercise keeps whatever an earlier start
            // command loaded.
            if (exerciseId >= 0) {
                currentExercise = realm.where(Exercise.class).equalTo("id", exerciseId).findFirst();
                currentTaskPosition = 0;
            }

            // When the exercise is missing or has no tasks, the foreground start and the timer are
            // skipped. Step counting, the mute alert, the wake lock and location below still
            // start.
            if (currentExercise != null && !currentExercise.getTask().isEmpty()) {
                currentTask = currentExercise.getTask().get(0);

                if (currentTask != null) {
                    currentTaskSeconds = currentTask.getDuration();
                }

                Notification notification = LocalNotificationManager.getUserNotification(
                        getApplicationContext(),
                        LocalNotificationManager.buildNotificationMessage(currentTask), exerciseId, stepNumber);

                // On API 30 and up the service type is location plus media playback, and below
                // that it is 0. The three-argument startForeground is used from API 29, so on API
                // 29 the type passed is 0.
                int id = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        ? ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION | ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                        : 0;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(WORKOUT_NOTIFICATION_ID, notification, id);
                } else {
                    startForeground(WORKOUT_NOTIFICATION_ID, notification);
                }

                // Counters start from zero elapsed and the full workout length remaining. For a
                // total of 1800 seconds, the first tick leaves 1799 remaining and 1 elapsed.
                elapsedSeconds = 0;

                remainedSeconds = WorkoutUtils.getWorkoutDurationInSeconds(currentExercise);

                // The first task's alerts are played at once, so the workout opens with its
                // announcement instead of waiting one second for the first tick.
                buildAlerts();
                playAlert();

                // New list objects replace the old route. Any reference to the old lists held
                // elsewhere keeps the previous workout's points.
                routeCoordinatesList = new ArrayList<>();
                routeLocationsList = new ArrayList<>();

                startExercise();
            }

            startStepCounter();
            // Paired with stopMuteAlert, which endExercise and manuallyFinishWorkout call.
            WorkoutAlertManager.getInstance().playMuteAlert();

            initWakeLock();

            if (locationServiceManager != null)
                locationServiceManager.handleIntent(intent);
        }

        // START_STICKY asks the system to recreate the service after it is killed, and that
        // recreation goes through the null-intent check above.
        return START_STICKY;
    }

    /**
     * On API 26 and up the channel is created before every notify. A RuntimeException from notify
     * is only logged, so a notification failure never interrupts the tick or step handling that
     * called it.
     */
    private void updateNotification(Notification notification) {
        NotificationManager mgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (mgr != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalNotificationManager.createChannel(mgr);
            }

            try {
                mgr.notify(WORKOUT_NOTIFICATION_ID, notification);
            } catch (RuntimeException e) {
                LogService.log(TAG, e.getLocalizedMessage());
            }
        }
    }

    /**
     * Takes the StepCounter singleton and hands it this service, which implements StepListener.
     */
    public void initSensor() {
        LogService.log("SENSOR", "init");

        //get an instance of the sensor class
        stepCounter = StepCounter.getInstance();
        stepCounter.init(this);
    }

    /**
     * Called at start, on resume and on command 5. If the sensor was never set up, it is
     * initialised before registering.
     */
    private void startStepCounter() {
        if (stepCounter == null)
            initSensor();

        stepCounter.registerSensor();
    }

    /**
     * Any lock already held is released before a new one is taken, so repeated start commands hold
     * only one lock.
     */
    private void initWakeLock() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        if (powerManager != null) {
            releaseWakeLock();
            this.wakeLock = powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "WorkoutService::lock");

            // The lock is acquired without a timeout and released in onDestroy, or here before a
            // new one is taken. It keeps the CPU running for ticks while the screen is off.
            this.wakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    private void initRealm() {
        if (this.realm == null) {
            this.realm = Realm.getDefaultInstance();
        }
    }

    /**
     * The close happens only while more than one local Realm instance is open. Otherwise the field
     * stays set and the instance stays open.
     */
    private void closeRealm() {
        if (realm != null && Realm.getLocalInstanceCount(
                RunningApp.getApp().getRealmConfiguration()) > 1) {

            realm.close();
            realm = null;
        }
    }

    private void resetTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The Timer thread does no work itself; it posts each tick to the main looper. Counters are
     * therefore only touched on the main thread, the same thread on which LocalBroadcastManager
     * delivers the commands.
     */
    private void startExercise() {
        isPaused = false;

        resetTimer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(() -> startTask());
            }
        };

        timer = new Timer();
        // schedule the timer, after the first 1000ms the TimerTask will run every 1000ms
        timer.scheduleAtFixedRate(timerTask, 1000, 1000);
    }

    // called every second
    private void startTask() {
        // Runs once per tick. A 60-second task reaches currentTaskSeconds == 0 on its 60th tick,
        // which triggers nextExercise.
        elapsedSeconds = elapsedSeconds + 1;
        remainedSeconds = remainedSeconds - 1;
        currentTaskSeconds = currentTaskSeconds - 1;

        // The one-minute and halfway announcements are skipped entirely under the Chinese
        // localization.
        if (!Utils.isChineseLocalization()) {
            checkIfThereIsOneMinuteLeft();
            checkIfThereIsHalfWay();
        }

        // When the task ends, nextExercise queues and plays the new task's alerts. Otherwise, any
        // alert queued by the checks above on this tick is played. playAlert also vibrates each
        // time it is called, if vibration is enabled.
        if (currentTaskSeconds == 0) {
            nextExercise();
        } else if (alerts != null) {
            playAlert();
        }

        setWorkoutProgress();
    }

    private void checkIfThereIsOneMinuteLeft() {
        // "one minute left" is announced when 360 seconds of the workout remain
        if (remainedSeconds == 360) {
            if (SharedPreferencesUtils.getInstance().get("voice", true)) {
                alerts = new ArrayList<>(Collections.singletonList(WorkoutAlertUtils.WORKOUT_ALERT_ONE_MINUTE_LEFT));
            }

            // The notification text is updated whether or not voice is enabled.
            updateNotification(LocalNotificationManager.getUserNotification(
                getApplicationContext(), RunningApp.getApp().getString(R.string.text_one_minute_left), getSelectedExerciseId(), stepNumber));

        }
    }

    /**
     * Reopens Realm if it is closed before reading the id. It returns -1 when no exercise is
     * loaded or when reading throws IllegalStateException, which is logged.
     */
    private int getSelectedExerciseId() {
        try {
            if (realm == null || realm.isClosed()) {
                initRealm();
            }

            if (realm != null && !realm.isClosed()) {
                if (currentExercise != null) {
                    return currentExercise.getId();
                }
            }
        } catch (IllegalStateException e) {
            LogService.log(TAG, e.getMessage());
        }

        return -1;
    }

    private void checkIfThereIsHalfWay() {
        // half way of workout finished
        if (remainedSeconds == elapsedSeconds) {
            LogService.log(TAG, "half way");
            if (SharedPreferencesUtils.getInstance().get("voice", true)) {
                // WorkoutUtils.getNextAlertSoundIndex("halfway") picks which of the
                // WORKOUT_ALERT_HALF_WAY sounds plays this time.
                int currentAlert = WorkoutAlertUtils.WORKOUT_ALERT_HALF_WAY[WorkoutUtils.getNextAlertSoundIndex("halfway")];
                alerts = new ArrayList<>(Collections.singletonList(currentAlert));
            }

            updateNotification(LocalNotificationManager.getUserNotification(
                    getApplicationContext(), RunningApp.getApp().getString(R.string.text_you_are_half_way), getSelectedExerciseId(), stepNumber));
        }
    }

    /**
     * With voice and beeps on, a beep goes first unless the queue starts with a halfway sound. In
     * that case the beep goes second, but only if something follows, so [halfway, X] becomes
     * [halfway, beep, X] and a lone halfway plays without a beep. Voice alone plays the queue as
     * it is, beeps alone replace it with a single beep, and with neither on it is dropped.
     * Vibration is decided separately.
     */
    private void playAlert() {
        if (alerts == null) {
            alerts = new ArrayList<>();
        }

        boolean isBeepsActivated = SharedPreferencesUtils.getInstance().get("beeps", true);
        boolean isVoiceActivated = SharedPreferencesUtils.getInstance().get("voice", true);

        if (isVoiceActivated && isBeepsActivated) {
            if (!isHalfwayNext()) {
                // play beeps sound first
                alerts.add(0, WorkoutAlertUtils.WORKOUT_ALERT_BEEP);
            } else if (alerts.size() > 1) {
                // it means that halfway should be queued first
                // the beeps should go to the second element (queue)
                alerts.add(1, WorkoutAlertUtils.WORKOUT_ALERT_BEEP);
            }

            WorkoutAlertManager.getInstance().setupAlert(alerts);
            alerts = null;
        } else if (isVoiceActivated) {
            WorkoutAlertManager.getInstance().setupAlert(alerts);
            alerts = null;
        } else if (isBeepsActivated) {
            alerts.clear();
            alerts.add(0, WorkoutAlertUtils.WORKOUT_ALERT_BEEP);
            WorkoutAlertManager.getInstance().setupAlert(alerts);
            alerts = null;
        } else {
            alerts.clear();
            alerts = null;
        }

        if (SharedPreferencesUtils.getInstance().get("vibration", true)) {
            WorkoutAlertUtils.vibratePhone();
        }
    }

    /**
     * The Integer at the head of the queue is unboxed and compared with each halfway sound id.
     */
    private boolean isHalfwayNext() {
        if (alerts != null && !alerts.isEmpty()) {
            Integer alert = alerts.get(0);

            for (int halfWayAlert : WorkoutAlertUtils.WORKOUT_ALERT_HALF_WAY) {
                if (alert == halfWayAlert) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Appends to whatever is already queued. A halfway sound queued on the same tick that a task
     * ends therefore stays ahead of the new task's alerts.
     */
    private void buildAlerts() {
        if (alerts == null) {
            alerts = new ArrayList<>();
        }

        if (currentTask != null) {
            alerts.addAll(WorkoutUtils.getWorkoutAlerts(
                    currentTask, currentExercise.getWeek(), currentExercise.getDay()));
        }
    }

    /**
     * The task name, count and duration are left out when currentTask is null. Any exception
     * raised while building or sending the broadcast is logged rather than thrown.
     */
    private void setWorkoutProgress() {
        try {
            Intent intent = new Intent(WORKOUT_SERVICE);
            intent.putExtra("UPDATE_TYPE", "UPDATE_WORKOUT_STATE");
            if (currentTask != null) {
                intent.putExtra("TASK_NAME", currentTask.getName());
                intent.putExtra("TASK_NUMBER", currentTask.getCount());
                intent.putExtra("TASK_DURATION", currentTask.getDuration());
            }
            intent.putExtra("TASK_PROGRESS_DURATION", progressUntilCurrentTask);
            intent.putExtra("CURRENT_SECONDS", currentTaskSeconds);
            intent.putExtra("REMAINED_SECONDS", remainedSeconds);
            intent.putExtra("ELAPSED_SECONDS", elapsedSeconds);

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } catch (IllegalStateException | NullPointerException e) {
            LogService.log(TAG, e.getMessage());
        }
    }

    @Override
    public void onStep() {
        // Each event adds the sensitivity factor, so with a sensitivity of 1.2 three events give
        // 3.6.
        stepNumber += SharedPreferencesUtils.getInstance().getHeightWeightSettings().getSensitivity();
        LogService.log("TAG_SENSITIVITY_STEPS", stepNumber + " " + SharedPreferencesUtils.getInstance().getHeightWeightSettings().getSensitivity() );

        Intent intent = new Intent(WORKOUT_SERVICE);
        intent.putExtra("UPDATE_TYPE", "STEP_CHANGED");
        intent.putExtra("STEP_NUMBER", stepNumber);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // The notification is rebuilt on every step so it shows the current count.
        updateNotification(LocalNotificationManager.getUserNotification(getApplicationContext(),
                LocalNotificationManager.buildNotificationMessage(currentTask), getSelectedExerciseId(), stepNumber));
    }

    /**
     * Cancelling the timer freezes all counters. Unregistering the sensor stops step counting
     * until resume registers it again.
     */
    private void pauseExercise() {
        resetTimer();

        isPaused = true;

        Intent intent = new Intent(WORKOUT_SERVICE);
        intent.putExtra("UPDATE_TYPE", "WORKOUT_STATE_CHANGED");
        intent.putExtra("WORKOUT_STATE", "STATE_PAUSE");

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        if (stepCounter != null)
            stepCounter.unregisterSensor();
    }

    /**
     * A new Timer starts from the frozen counters, and its first decrement comes one second after
     * resume.
     */
    private void resumeExercise() {
        startExercise();
        startStepCounter();

        Intent intent = new Intent(WORKOUT_SERVICE);
        intent.putExtra("UPDATE_TYPE", "WORKOUT_STATE_CHANGED");
        intent.putExtra("WORKOUT_STATE", "STATE_RESUME");

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Broadcasts STATE_END with the step count and exercise id, plays the completion voice if
     * voice is enabled, updates the notification and stops the timer. The receiver stays
     * registered, and the service does not stop itself here.
     */
    private void endExercise() {
        Intent intent = new Intent(WORKOUT_SERVICE);
        intent.putExtra("UPDATE_TYPE", "WORKOUT_STATE_CHANGED");
        intent.putExtra("WORKOUT_STATE", "STATE_END");
        intent.putExtra("STEP_NUMBER", stepNumber);
        if (realm == null || realm.isClosed()) {
            initRealm();
        }

        if (realm != null && !realm.isClosed()) {
            intent.putExtra(EXTRA_VALUE_EXERCISE_ID, currentExercise.getId());
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        if (alerts != null) {
            alerts.clear();
            alerts = null;
        }

        LogService.log("END_WORKOUT", "Service workout completed");

        if (SharedPreferencesUtils.getInstance().get("voice", true)) {
            WorkoutAlertManager.getInstance().setupAlert(
                    new ArrayList<>(Collections.singletonList(WorkoutAlertUtils.WORKOUT_ALERT_WORKOUT_COMPLETE)));
        }

        updateNotification(LocalNotificationManager.getUserNotification(getApplicationContext(),
                 RunningApp.getApp().getString(R.string.text_your_workout_is_complete), getSelectedExerciseId(), stepNumber));

        resetTimer();
        WorkoutAlertManager.getInstance().stopMuteAlert();
    }

    /**
     * Differs from endExercise in three ways: it plays no completion sound, sends no step count,
     * and unregisters the receiver, so later commands are no longer received.
     */
    private void manuallyFinishWorkout(){
        Intent intent = new Intent(WORKOUT_SERVICE);
        intent.putExtra("UPDATE_TYPE", "WORKOUT_STATE_CHANGED");
        intent.putExtra("WORKOUT_STATE", "MANUALLY_FINISH");
        if (realm == null || realm.isClosed()) {
            initRealm();
        }

        try{
            if (realm != null && !realm.isClosed()) {
                if (currentExercise!=null)
                    intent.putExtra(EXTRA_VALUE_EXERCISE_ID, currentExercise.getId());
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }catch (NullPointerException | IllegalStateException e){
            LogService.log(TAG, e.getLocalizedMessage());
        }

        if (alerts != null) {
            alerts.clear();
            alerts = null;
        }

        resetTimer();
        WorkoutAlertManager.getInstance().stopMuteAlert();
        unregisterBroadcastReceiver();
    }

    /**
     * Reached from the tick when a task ends and from command 0.
     */
    private void nextExercise() {
        if (isPaused) {
            return;
        }

        setupNextTask();
        setWorkoutProgress();
    }

    private void setupNextTask() {
        if (realm == null || realm.isClosed()) {
            initRealm();
        }

        if (realm == null || realm.isClosed()) {
            return;
        }

        if (currentExercise == null) {
            return;
        }

        // If this is not the last task, the counters first move by the seconds left in the current
        // task, keeping elapsed plus remaining equal to the total. Skipping a 90-second task with
        // 30 seconds left adds 30 to elapsed and takes 30 from remaining. From a tick the value is
        // 0, so nothing changes.
        if (currentTaskPosition < currentExercise.getTask().size() - 1) {
            elapsedSeconds = elapsedSeconds + currentTaskSeconds;
            remainedSeconds = remainedSeconds - currentTaskSeconds;

            if (currentTask != null) {
                // Adds the duration of the task being left, but only when it is not warmup or
                // cooldown and not at position 0.
                if (!currentTask.getName().equals("warmup") && !currentTask.getName().equals("cooldown")) {
                    if (currentTaskPosition > 0) {
                        progressUntilCurrentTask += currentTask.getDuration();
                    }
                }
            }

            currentTaskPosition = currentTaskPosition + 1;
            currentTask = currentExercise.getTask().get(currentTaskPosition);

            if (currentTask != null) {
                currentTaskSeconds = currentTask.getDuration();
            }

            // Updates the notification, broadcasts the new task, then queues and plays its alerts,
            // in that order.
            updateNotification(LocalNotificationManager.getUserNotification(getApplicationContext(),
                    LocalNotificationManager.buildNotificationMessage(currentTask), getSelectedExerciseId(), stepNumber));

            Intent intent = buildNextTaskIntent();

            LocalBroadcastManager.getInstance(WorkoutService.this).sendBroadcast(intent);

            buildAlerts();

            playAlert();
        } else {
            // On the last task, elapsed is set to the full total, remaining to 0 and
            // currentTaskSeconds back to the task's full duration. Progress is broadcast before
            // endExercise stops the timer.
            elapsedSeconds = WorkoutUtils.getWorkoutDurationInSeconds(currentExercise);
            remainedSeconds = 0;

            try {
                if (currentTask != null) {
                    currentTaskSeconds = currentTask.getDuration();
                }
            } catch (NullPointerException e) {
                LogService.log(TAG, e.getLocalizedMessage());
            }

            setWorkoutProgress();
            endExercise();
        }
    }

    /**
     * Needs both currentExercise and currentTask to be non-null. Unlike the other broadcasts, this
     * intent carries no UPDATE_TYPE extra.
     */
    private Intent buildNextTaskIntent() {
        Intent intent = new Intent(WorkoutService.WORKOUT_SERVICE);
        intent.putExtra(EXTRA_VALUE_EXERCISE_ID, currentExercise.getId());
        intent.putExtra("TASK_NAME", currentTask.getName());
        intent.putExtra("TASK_DURATION", currentTask.getDuration());

        return intent;
    }

    /**
     * Ignored while paused. After stepping back, the alerts for the task that is now current are
     * queued and played again.
     */
    private void previousExercise() {
        if (isPaused) {
            return;
        }

        setupPreviousTask();
        setWorkoutProgress();

        buildAlerts();
        playAlert();
    }

    private void setupPreviousTask() {
        if (realm == null || realm.isClosed()) {
            initRealm();
        }

        if (realm == null || realm.isClosed()) {
            return;
        }

        // in order to reset and start the current exercise from the beginning
        if (currentTaskPosition == 0) {
            // The workout counters restart from zero, while progressUntilCurrentTask is left as it
            // is.
            setFirstExercise();
            return;
        }

        // Seconds already spent in the current task. For a 120-second task with 80 seconds left
        // this is 40; if the previous task lasts 60 seconds, elapsed drops by 100 and remaining
        // rises by 100, placing the counters at the start of the previous task.
        int currentMinus = currentTask.getDuration() - currentTaskSeconds;

        currentTaskPosition = currentTaskPosition - 1;
        currentTask = currentExercise.getTask().get(currentTaskPosition);

        if (currentTask != null) {
            currentTaskSeconds = currentTask.getDuration();

            // Takes back exactly what setupNextTask added when it left this task, under the same
            // warmup, cooldown and position-0 rules.
            if (!currentTask.getName().equals("warmup") && !currentTask.getName().equals("cooldown")) {
                if (currentTaskPosition > 0) {
                    progressUntilCurrentTask -= currentTask.getDuration();
                }
            }
        }

        elapsedSeconds = elapsedSeconds - (currentMinus + currentTaskSeconds);
        remainedSeconds = remainedSeconds + (currentMinus + currentTaskSeconds);
    }

    /**
     * Called only when currentTaskPosition is 0, so it reloads the first task at its full
     * duration.
     */
    private void setFirstExercise() {
        elapsedSeconds = 0;
        remainedSeconds = WorkoutUtils.getWorkoutDurationInSeconds(currentExercise);

        currentTask = currentExercise.getTask().get(currentTaskPosition);

        if (currentTask != null) {
            currentTaskSeconds = currentTask.getDuration();
        }
    }

    /**
     * LocalBroadcastManager delivers on the main thread, the same thread as the ticks. A missing
     * command reads as -1 and, like any unknown value, does nothing.
     */
    private BroadcastReceiver serviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogService.log(TAG, "onReceive called");

            int command = intent.getIntExtra(KEY_WORKOUT_STATUS_DATA, -1);

            LogService.log(TAG, "extra = " + command);

            // 0 next, 1 previous, 2 pause, 3 resume, 4 manual finish, 5 start step counter, 6 stop
            switch (command) {
                case 0:
                    nextExercise();
                    break;
                case 1:
                    previousExercise();
                    break;
                case 2:
                    pauseExercise();
                    break;
                case 3:
                    resumeExercise();
                    break;
                case 4:
                    manuallyFinishWorkout();
                    break;
                case 5:
                    startStepCounter();
                    break;
                case 6:
                    // Only the receiver is removed; the timer, the step sensor and location keep
                    // running.
                    unregisterBroadcastReceiver();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reached from onDestroy, from manual finish and from command 6, so it can run more than once
     * for one registration.
     */
    public void unregisterBroadcastReceiver() {
        LogService.log("WORKOUT_STOP_UNREGISTER", "unregisterBroadcastReceiver");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(serviceBroadcastReceiver);
    }
}
