/*
 * Static helpers used across the app. Build checks compare BuildConfig.APPLICATION_ID with fixed
 * package IDs, and unlock checks forward to AppUnlockStateProvider. Small UI, locale, network and
 * download helpers round out the file. Most helpers reach resources and system services through
 * the RunningApp application context rather than a Context passed in.
 */
package com.c25k.reboot.utils;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.c25k.reboot.BuildConfig;
import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.subscription.unlocking.AppUnlockStateProvider;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public class Utils {

    private static final String TAG = Utils.class.getSimpleName();

    /**
     * Builds a horizontal divider from the workout divider drawable; if the drawable cannot be
     * loaded, the decoration keeps its default divider.
     */
    @NonNull
    public static DividerItemDecoration getDividerItemDecoration() {
        DividerItemDecoration dividerItemDecoration;
        Drawable divider = ContextCompat.getDrawable(RunningApp.getApp(), R.drawable.shape_workout_divider);
        dividerItemDecoration = new DividerItemDecoration(RunningApp.getApp(), DividerItemDecoration.HORIZONTAL);
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider);
        }
        return dividerItemDecoration;
    }

    /**
     * Acts only when some view has focus, because the window token comes from the focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static void flipFront(View flipView, String description, String value) {
        // A larger camera distance softens the perspective of the 3D rotation, and it scales with
        // the view's width: a 200 px wide view gets 2000.
        float scale = flipView.getWidth() * 10;
        flipView.setCameraDistance(scale);

        ObjectAnimator animatorFlipOut = (ObjectAnimator) AnimatorInflater.loadAnimator(RunningApp.getApp(), R.animator.flipping_out);
        animatorFlipOut.setTarget(flipView);
        animatorFlipOut.setDuration(300);

        ObjectAnimator animatorFlipIn = (ObjectAnimator) AnimatorInflater.loadAnimator(RunningApp.getApp(), R.animator.flipping_in);
        animatorFlipIn.setTarget(flipView);
        animatorFlipIn.setDuration(300);
        // The texts are swapped when the first animation ends, and only then does the second one
        // start, so the whole flip takes about 600 ms.
        animatorFlipIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ((TextView) flipView.findViewById(R.id.txtViewWorkoutNumber)).setText(description);
                ((TextView) flipView.findViewById(R.id.txtViewWorkoutTime)).setText(value);
                animatorFlipOut.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorFlipIn.start();
    }

    /**
     * True for exactly these two IDs; isC25KApp and isC10KApp each also accept an ID ending in 2,
     * which this check excludes.
     */
    public static boolean isFreeApp() {
        return BuildConfig.APPLICATION_ID.equals("com.c25k") ||
               BuildConfig.APPLICATION_ID.equals("com.c10kforpink");
    }

    public static boolean isC25KApp() {
        return BuildConfig.APPLICATION_ID.equals("com.c25k") ||
               BuildConfig.APPLICATION_ID.equals("com.c25k2");
    }

    public static boolean isC10KApp() {
        return BuildConfig.APPLICATION_ID.equals("com.c10kforpink") ||
               BuildConfig.APPLICATION_ID.equals("com.c10kforpink2");
    }

    public static boolean is13KApp() {
        return BuildConfig.APPLICATION_ID.equals("com.c13_1forpink2");
    }

    public static boolean is26KApp() {
        return BuildConfig.APPLICATION_ID.equals("com.c26_2forpink");
    }

    public static boolean isC25KFreeApp() {
        return BuildConfig.APPLICATION_ID.equals("com.c25k");
    }

    /**
     * These four read the current unlock state from AppUnlockStateProvider on every call, so
     * nothing is cached here.
     */
    public static boolean hasWorkoutStats() {
        return AppUnlockStateProvider.INSTANCE.provideState().getWorkoutStats();
    }

    public static boolean hasWorkoutsUnlocked() {
        return AppUnlockStateProvider.INSTANCE.provideState().getWorkoutsUnlocked();
    }

    public static boolean hasSubscription() {
        return AppUnlockStateProvider.INSTANCE.hasSubscription();
    }

    public static boolean hasAds() {
        return AppUnlockStateProvider.INSTANCE.provideState().getAds();
    }

    /**
     * Compares three-letter ISO language codes, so any Chinese locale matches whatever its
     * country.
     */
    public static boolean isChineseLocalization() {
        String language = RunningApp.getApp().getResources().getConfiguration().locale.getISO3Language();
        return language.equals(Locale.CHINESE.getISO3Language());
    }

    /**
     * A network that is still connecting counts as connected; a missing ConnectivityManager gives
     * false.
     */
    public static boolean hasNetworkConnection() {
        ConnectivityManager connMgr = (ConnectivityManager) RunningApp.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
        return false;
    }

    /**
     * Blocking download of a text resource with two-minute connect and read timeouts (1000 * 120
     * ms); callers must run it off the main thread. Lines are joined without separators.
     */
    public static String readFile(String addressString) {
        StringBuilder output = new StringBuilder();
        try {
            URL url = new URL(addressString);
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(1000 * 120);
            connection.setReadTimeout(1000 * 120);
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    output.append(line);
                }
            }
        } catch (Exception e) {
            // On any exception the text read so far, possibly empty, is returned after logging.
            LogService.log(TAG, e.getLocalizedMessage());
        }

        return output.toString();
    }

    /**
     * Width in pixels of the default display of the activity's window.
     */
    public static int getDeviceWidth(@NonNull Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * True for both C10K IDs and for the IDs checked by is13KApp and is26KApp.
     */
    public static Boolean isAppWithLockedWorkouts() {
        return is13KApp() || is26KApp() || isC10KApp();
    }
}
