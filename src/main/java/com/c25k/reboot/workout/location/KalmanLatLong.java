package com.c25k.reboot.workout.location;

/**
 * A one-dimensional Kalman smoother applied to latitude and longitude together. The state is the
 * estimated position and its variance in metres squared. Each measurement's variance is its
 * accuracy squared; between measurements the variance grows by the elapsed time times Q squared,
 * Q being the expected speed in metres per second.
 */
public class KalmanLatLong {
    /**
     * Accuracy below this many metres is treated as this value, so a fix never gets all the weight.
     */
    private static final float MIN_ACCURACY = 1f;

    /**
     * Counted by LocationFilter: fixes rejected in a row since the last accepted one.
     */
    public int consecutiveRejectCount = 0;

    private float qMetresPerSecond;
    private long timeStampMilliseconds;
    private double lat;
    private double lng;

    /**
     * A negative variance means no measurement has been taken yet.
     */
    private float variance = -1;

    public KalmanLatLong(float Qmps) {
        this.qMetresPerSecond = Qmps;
    }

    public double get_lat() {
        return lat;
    }

    public double get_lng() {
        return lng;
    }

    /**
     * Feeds one measurement. The first one is taken as it is; later ones move the estimate towards
     * the measurement by the Kalman gain, which is large when the estimate is uncertain and the
     * measurement accurate.
     *
     * @param latMeasurement  measured latitude in degrees
     * @param lngMeasurement  measured longitude in degrees
     * @param accuracy        measurement accuracy in metres (one standard deviation)
     * @param timeMs          measurement time in milliseconds, on one clock for all calls
     * @param Qmps            current expected speed in metres per second
     */
    public void Process(double latMeasurement, double lngMeasurement, float accuracy, long timeMs, float Qmps) {
        this.qMetresPerSecond = Qmps;
        if (accuracy < MIN_ACCURACY) {
            accuracy = MIN_ACCURACY;
        }

        if (variance < 0) {
            // First measurement: start from it with its own uncertainty.
            timeStampMilliseconds = timeMs;
            lat = latMeasurement;
            lng = lngMeasurement;
            variance = accuracy * accuracy;
            return;
        }

        long elapsedMs = timeMs - timeStampMilliseconds;
        if (elapsedMs > 0) {
            // The position may have drifted by up to Q metres each second since the last update.
            variance += elapsedMs * qMetresPerSecond * qMetresPerSecond / 1000;
            timeStampMilliseconds = timeMs;
        }

        float gain = variance / (variance + accuracy * accuracy);
        lat += gain * (latMeasurement - lat);
        lng += gain * (lngMeasurement - lng);
        variance = (1 - gain) * variance;
    }
}
