package com.c25k.reboot.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.c25k.reboot.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks and requests. A request's answer arrives in the activity's
 * onRequestPermissionsResult, which hands it to handlePermissionResult with the same listener.
 */
public class PermissionUtils {

    private static final String TAG = PermissionUtils.class.getSimpleName();

    private PermissionUtils() {
    }

    public interface PermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads the answer for one permission out of a permission request's result; false when the
     * permission was not part of the request.
     */
    public static boolean isPermissionGranted(String[] permissions, int[] grantResults, String permission) {
        if (permissions == null || grantResults == null) {
            return false;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permissions[i].equals(permission)) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    /**
     * Calls onPermissionGranted at once when the permission is already held; otherwise asks for it
     * under requestCode.
     */
    public static void checkPermission(Activity activity, String permission, int requestCode, PermissionListener listener) {
        checkPermissions(activity, new String[]{permission}, requestCode, listener);
    }

    /**
     * Calls onPermissionGranted at once when every permission is already held; otherwise asks for
     * the missing ones under requestCode.
     */
    public static void checkPermissions(Activity activity, String[] permissions, int requestCode, PermissionListener listener) {
        if (activity == null) {
            return;
        }
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(activity, permission)) {
                missingPermissions.add(permission);
            }
        }

        if (missingPermissions.isEmpty()) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }

        LogService.log(TAG, "Requesting permissions: " + missingPermissions);
        ActivityCompat.requestPermissions(activity, missingPermissions.toArray(new String[0]), requestCode);
    }

    public static void handlePermissionResult(String[] permissions, int[] grantResults, String permission, PermissionListener listener) {
        if (listener == null) {
            return;
        }
        if (isPermissionGranted(permissions, grantResults, permission)) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /**
     * Opens this app's page in the system settings; the return comes back under requestCode.
     */
    public static void showSettings(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                   Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Once the system no longer asks for the permission (denied for good), tells the user with the
     * given message and offers the app's settings page, where it can still be granted.
     */
    public static void permissionDenied(Activity activity, String message, String permission) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.text_go_to_settings), (dialog, which) -> {
                    dialog.dismiss();
                    showSettings(activity, 0);
                })
                .setNegativeButton(activity.getString(R.string.text_dismiss), (dialog, which) -> dialog.dismiss())
                .show();
    }
}
