/*
 * Decides whether the user counts as an EU user and reports that through a listener. The public
 * entry, isUserFromEU, hands the work to LocationUtilKt.checkIfEuUser and passes its flag on to
 * the caller. The private helpers form a separate chain that resolves a country code. That chain
 * uses the given location, or else the last known location from the fused provider or from each
 * LocationManager provider. It reverse-geocodes that location with Geocoder, falls back to the SIM
 * country, then the network country, then the default locale, and matches the upper-cased result
 * against the code list. A static location field is shared across calls and keeps the last fix it
 * found.
 */
package com.c25k.reboot.consentmanagement;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.c25k.reboot.consentmanagement.location.LocationUtilKt;
import com.c25k.reboot.utils.LogService;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class CountryDetectionManager {

    private static final String TAG = CountryDetectionManager.class.getSimpleName();
    /**
     * Upper-case two-letter country codes. isUserInEU upper-cases the detected code before the
     * lookup, so a lower-case "fr" from the telephony service matches "FR".
     */
    private static final String[] countriesInEuropeanUnio = new String[]{
            "AT", //	Austria
            "BE", //	Belgium
            "BG", //	Bulgaria
            "HR", //	Croatia
            "CY", //	Cyprus
            "CZ", //	Czech Republic
            "DK", //	Denmark
            "EE", //	Estonia
            "FI", //	Finland
            "FR", //	France
            "DE", //	Germany
            "GR", //	Greece
            "HU", //	Hungary
            "IE", //	Ireland
            "IT", //	Italy
            "LV", //	Latvia
            "LT", //	Lithuania
            "LU", //	Luxembourg
            "MT", //	Malta
            "NL", //	Netherlands
            "PL", //	Poland
            "PT", //	Portugal
            "RO", //	Romania
            "SK", //	Slovakia
            "SI", //	Slovenia
            "ES", //	Spain
            "SE", //	Sweden
            "GB", //	United Kingdom
    };

    /**
     * Written only by getLastKnownLocationOfAnyProviders, which also returns it. Because it lives
     * across calls, a fix found earlier is returned again whenever a later lookup is not permitted
     * or finds nothing new.
     */
    private static Location location = null;


    public interface UserCountryDetectionListener {
        void onCountryDetected(boolean isEuUser);
    }



    /**
     * The lambda hands the flag back as its return value. The listener is optional and is only
     * called when it is non-null.
     */
    public static void isUserFromEU(UserCountryDetectionListener listener) {
        LocationUtilKt.checkIfEuUser((isEuUser) -> {
            if (listener != null) listener.onCountryDetected(isEuUser);
            return isEuUser;
        });
    }

    /**
     * Blocks for up to 5 seconds while connecting, so it must not run on the main thread. It needs
     * any one of the three location permissions. It reads the task state right after
     * getLastLocation without waiting, so it returns null unless the task has already completed.
     * Only latitude and longitude are copied, into a Location with an empty provider name.
     */
    @Nullable
    private static Location getLastKnowLocationFromGoogleApiClient(Context context) {
        Location lastLocation = null;
        Task<Location> locationTask = null;

        final GoogleApiClient googleApiClient =
                new GoogleApiClient.Builder(context)
                        .addApi(LocationServices.API)
                        .build();
        googleApiClient.blockingConnect(5, TimeUnit.SECONDS);
        if (googleApiClient.isConnected()) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
                locationTask = fusedLocationProviderClient.getLastLocation();
            } else {
                // Disconnects before this early return so the client is not left connected when
                // permission is missing.
                googleApiClient.disconnect();
                return null;
            }
        }
        googleApiClient.disconnect();
        if (locationTask != null && locationTask.isComplete()) {
            if (locationTask.getResult() != null) {
                lastLocation = new Location("");
                lastLocation.setLatitude(locationTask.getResult().getLatitude());
                lastLocation.setLongitude(locationTask.getResult().getLongitude());
            }
        }
        return lastLocation;
    }

    /**
     * Builds the lookup set from the code array on each call. For example, a geocoded "de" becomes
     * "DE" and gives true, while "us" becomes "US" and gives false.
     */
    private static boolean isUserInEU(Context context, Location lastLocation) {
        LogService.log(TAG, "isUserInEU() called with: context = [" + context + "], location = [" + lastLocation + "]");

        // toUpperCase is safe to call here because every branch of getCountryCodeWithGeocoder
        // returns a non-null string. The last fallback is the locale country.
        String countryCode = getCountryCodeWithGeocoder(context, lastLocation).toUpperCase();
        Set<String> list = new HashSet<>(Arrays.asList(countriesInEuropeanUnio));
        return list.contains(countryCode);
    }


    /**
     * Resolution order: the given location, else the last known location, then the Geocoder
     * country code, then getCountryCode. Each failure along the way, whether no location, an
     * IOException, a null or empty list, or a null address or code, drops to the telephony and
     * locale fallback.
     */
    private static String getCountryCodeWithGeocoder(Context context, Location myLocation) {
        LogService.log(TAG, "getCountryCodeWithGeocoder() called with: context = [" + context + "], location = [" + myLocation + "]");


        Location location = myLocation;
        if (myLocation == null) {
            location = getLastKnownLocationOfAnyProviders(context);
        }

        String countryCode = "";
        if (location == null) {
            countryCode = getCountryCode(context);
        } else {
            List<Address> addresses = new ArrayList<>();

            // Asks for at most one address. On IOException the error is logged and addresses stays
            // the empty list, which sends the flow to the fallback below.
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                LogService.log(TAG, e.getLocalizedMessage());
            }

            // getFromLocation can return null as well as an empty list, so both cases are checked.
            if (addresses == null || addresses.isEmpty()) countryCode = getCountryCode(context);
            else {
                Address address = addresses.get(0);
                if (address != null && address.getCountryCode() != null) {
                    countryCode = address.getCountryCode();
                } else {
                    countryCode = getCountryCode(context);
                }
            }


        }
        LogService.log(TAG, "Country code: " + countryCode);
        return countryCode;
    }

    /**
     * Tries the SIM country first, then the network country, then the default locale's country.
     * TextUtils.isEmpty covers both null and "" from the telephony calls.
     */
    private static String getCountryCode(Context context) {
        LogService.log(TAG, "getCountryCode() called with: context = [" + context + "]");

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = "";
        if (tm != null) {
            countryCode = tm.getSimCountryIso();
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = tm.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(countryCode)) {
            return Locale.getDefault().getCountry();
        } else {
            return countryCode;
        }
    }

    /**
     * Unlike the Google API client helper, this needs all three location permissions at once.
     * Without them it skips every lookup and returns whatever the static field already holds.
     */
    private static Location getLastKnownLocationOfAnyProviders(Context context) {
        LogService.log(TAG, "getLastKnownLocationOfAnyProviders() called with: context = [" + context + "]");

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
            Task<Location> task = fusedLocationProviderClient.getLastLocation();


            // The task is checked at once, not awaited, so this branch only runs when
            // getLastLocation has already succeeded with a result.
            if (task != null && task.isSuccessful() && task.getResult() != null) {
                LogService.log(TAG, "onComplete() called with: task = [" + task + "]");
                location = new Location("");
                location.setLatitude(task.getResult().getLatitude());
                location.setLongitude(task.getResult().getLongitude());
            } else {
                LogService.log(TAG, "onComplete() called with: task = [" + task + "]");
                // This local shadows the static field, which is why the assignment below names the
                // class explicitly.
                Location location;
                LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (mLocationManager != null) {
                    for (String provider : mLocationManager.getAllProviders()) {
                        location = mLocationManager.getLastKnownLocation(provider);
                        if (location != null) {
                            // Later providers overwrite earlier ones, so the last non-null fix in
                            // getAllProviders order is the one kept.
                            CountryDetectionManager.location = location;
                        }
                    }
                }
            }
        }

        return CountryDetectionManager.location;
    }
}
