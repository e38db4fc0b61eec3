// Stand-in for com.google.android.gms.location.Priority of Google Play services Location (not the library itself).
package com.google.android.gms.location;

public final class Priority {

    /**
     * The most accurate fixes: the stand-in FusedLocationProviderClient asks the GPS provider for them.
     */
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
