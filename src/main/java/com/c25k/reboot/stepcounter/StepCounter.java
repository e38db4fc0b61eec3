package com.c25k.reboot.stepcounter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.c25k.reboot.RunningApp;
import com.c25k.reboot.utils.LogService;

/**
 * Step detector on the accelerometer. Gravity is estimated as the running average of recent
 * samples; each sample's component along gravity, less the gravity magnitude, is the vertical
 * acceleration. Summing the last few of those gives a velocity estimate, and a step is counted
 * each time that estimate rises through a threshold, at most once per STEP_DELAY_NS.
 */
public class StepCounter implements SensorEventListener {
    private static final String TAG = StepCounter.class.getSimpleName();

    private static final int ACCEL_RING_SIZE = 50;
    private static final int VEL_RING_SIZE = 10;
    private static final float STEP_THRESHOLD = 4f;
    private static final long STEP_DELAY_NS = 250000000L;

    public interface StepListener {
        void onStep();
    }

    private static StepCounter instance;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private StepListener listener;
    private boolean isRegistered = false;

    private int accelRingCounter = 0;
    private final float[] accelRingX = new float[ACCEL_RING_SIZE];
    private final float[] accelRingY = new float[ACCEL_RING_SIZE];
    private final float[] accelRingZ = new float[ACCEL_RING_SIZE];
    private int velRingCounter = 0;
    private final float[] velRing = new float[VEL_RING_SIZE];
    private long lastStepTimeNs = 0;
    private float oldVelocityEstimate = 0;

    private StepCounter() {
    }

    public static synchronized StepCounter getInstance() {
        if (instance == null) {
            instance = new StepCounter();
        }
        return instance;
    }

    /**
     * Sets the listener that receives each step, replacing any earlier one, and looks up the
     * accelerometer. A device without one never reports steps.
     */
    public void init(StepListener listener) {
        this.listener = listener;
        if (sensorManager == null) {
            sensorManager = (SensorManager) RunningApp.getApp().getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager != null && accelerometer == null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (accelerometer == null) {
            LogService.log(TAG, "No accelerometer available");
        }
    }

    /**
     * Repeated calls register the listener only once.
     */
    public void registerSensor() {
        if (isRegistered || sensorManager == null || accelerometer == null) {
            return;
        }
        isRegistered = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        LogService.log(TAG, "Sensor registered: " + isRegistered);
    }

    public void unregisterSensor() {
        if (sensorManager != null && isRegistered) {
            sensorManager.unregisterListener(this);
            LogService.log(TAG, "Sensor unregistered");
        }
        isRegistered = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor != null && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            updateAccel(event.timestamp, event.values[0], event.values[1], event.values[2]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void updateAccel(long timeNs, float x, float y, float z) {
        float[] currentAccel = new float[]{x, y, z};

        accelRingCounter++;
        accelRingX[accelRingCounter % ACCEL_RING_SIZE] = x;
        accelRingY[accelRingCounter % ACCEL_RING_SIZE] = y;
        accelRingZ[accelRingCounter % ACCEL_RING_SIZE] = z;

        // Until the ring is full the average covers only the samples seen so far.
        int samples = Math.min(accelRingCounter, ACCEL_RING_SIZE);
        float[] gravity = new float[]{
                SensorFilter.sum(accelRingX) / samples,
                SensorFilter.sum(accelRingY) / samples,
                SensorFilter.sum(accelRingZ) / samples};
        float gravityMagnitude = SensorFilter.norm(gravity);
        if (gravityMagnitude == 0) {
            return;
        }
        float[] gravityDirection = SensorFilter.normalize(gravity);

        float verticalAccel = SensorFilter.dot(gravityDirection, currentAccel) - gravityMagnitude;

        velRingCounter++;
        velRing[velRingCounter % VEL_RING_SIZE] = verticalAccel;
        float velocityEstimate = SensorFilter.sum(velRing);

        if (velocityEstimate > STEP_THRESHOLD && oldVelocityEstimate <= STEP_THRESHOLD
                && (timeNs - lastStepTimeNs) > STEP_DELAY_NS) {
            lastStepTimeNs = timeNs;
            if (listener != null) {
                listener.onStep();
            }
        }
        oldVelocityEstimate = velocityEstimate;
    }
}
