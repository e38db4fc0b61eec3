/*
 * Sorts the user into EU, California or non-EU. The EU flag comes from
 * LocationUtilKt.checkIfEuUser. Non-EU users whose default locale country is the US are then split
 * by the short name of the default time zone. The result goes to the listener from inside the
 * callback, so it arrives asynchronously if checkIfEuUser is asynchronous.
 */
package com.c25k.reboot.consentmanagement;

import com.c25k.reboot.consentmanagement.location.LocationUtilKt;
import com.c25k.reboot.utils.LogService;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class UserTypeDetectionManager {

    public static void detectUserType(UserTypeListener listener) {
        LocationUtilKt.checkIfEuUser((isEuUser) -> {
            UserType userType;
            if (isEuUser) {
                userType = UserType.EU_USER;
            } else {
                // Compares the locale country with "US", taken from Locale.US.
                boolean userFromCountry = Locale.getDefault().getCountry().equals(Locale.US.getCountry());
                if (userFromCountry) {
                    TimeZone timeZone = TimeZone.getDefault();
                    boolean isDayLightSaving = timeZone.inDaylightTime(Calendar.getInstance().getTime());
                    // The short name depends on daylight time. For example, a Los Angeles zone
                    // gives "PDT" in summer and "PST" in winter, and both map to CALIFORNIA_USER.
                    // Other US zones, such as "EST", give NON_EU_USER.
                    String name = timeZone.getDisplayName(isDayLightSaving, TimeZone.SHORT);
                    LogService.log("UserTypeDetectionManager", TimeZone.getDefault().getDisplayName() + " ---- " + name);
                    if (name.equals("PDT") || name.equals("PST")) {
                        userType = UserType.CALIFORNIA_USER;
                    } else {
                        userType = UserType.NON_EU_USER;
                    }
                } else {
                    userType = UserType.NON_EU_USER;
                }
            }
            // The listener is called without a null check, so callers must pass one.
            listener.onUserTypeDetected(userType);
            // Returns true whatever the detected type.
            return true;
        });
    }

    public interface UserTypeListener {
        void onUserTypeDetected(UserType type);
    }
}
