// Stand-in for com.google.android.gms.location.LocationRequest of Google Play services Location (not the library
// itself): how often and how accurately updates are wanted.
package com.google.android.gms.location;

public final class LocationRequest {

    private final int priority;
    private final long intervalMillis;

    private LocationRequest(int priority, long intervalMillis) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
    }

    public int getPriority() {
        return priority;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public static final class Builder {

        private final int priority;
        private final long intervalMillis;

        /**
         * intervalMillis is the wanted time between updates in milliseconds.
         */
        public Builder(int priority, long intervalMillis) {
            this.priority = priority;
            this.intervalMillis = intervalMillis;
        }

        public LocationRequest build() {
            return new LocationRequest(priority, intervalMillis);
        }
    }
}
