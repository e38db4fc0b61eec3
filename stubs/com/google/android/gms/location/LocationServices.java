// Stand-in for com.google.android.gms.location.LocationServices of Google Play services Location (not the library
// itself).
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    /**
     * For GoogleApiClient.Builder.addApi. There is no Play services location client to build here, so a
     * GoogleApiClient built with it fails in build() (play-services-base's default client builder refuses).
     */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, new Api.ClientKey<>());

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
