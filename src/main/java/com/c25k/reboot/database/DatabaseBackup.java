package com.c25k.reboot.database;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import com.c25k.reboot.BuildConfig;
import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.utils.LogService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the user's stored progress (the Realm file) to a backup file in the app's folder under the
 * public Documents directory of external storage, and back. The backup outlives the app, so a
 * fresh install can restore it. The callers use this below API 30 only, with the storage
 * permissions granted.
 */
public class DatabaseBackup {
    private static final String TAG = DatabaseBackup.class.getSimpleName();

    private static final String BACKUP_FOLDER = "backup";

    public interface IRestoreDatabaseListener {
        void onRestoreFileError();

        void onRestoreFinished();
    }

    public static void showBackupDataDialog(Activity activity, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
        showDialog(activity, activity.getString(R.string.text_backup_database),
                activity.getString(R.string.database_backup_message), yesListener, noListener);
    }

    public static void showRestoreDataDialog(Activity activity, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
        showDialog(activity, activity.getString(R.string.text_restore_database),
                activity.getString(R.string.database_restore_message), yesListener, noListener);
    }

    public static void showRestartAppDialog(Activity activity, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
        showDialog(activity, activity.getString(R.string.text_restore_database),
                activity.getString(R.string.database_restart_app_message), yesListener, noListener);
    }

    /**
     * Not cancelable: the flow that follows runs from one of the two buttons.
     */
    private static void showDialog(Activity activity, String title, String message,
                                   DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.yes), yesListener)
                .setNegativeButton(activity.getString(R.string.no), noListener)
                .show();
    }

    public static boolean restoreDatabaseBackupFileExists() {
        File backupFile = getBackupFile();
        return backupFile.isFile() && backupFile.length() > 0;
    }

    /**
     * Replaces the stored data with the backup. The caller ends the app on success, so the next
     * start reads the restored data.
     */
    public static void restoreDatabaseData(IRestoreDatabaseListener listener) {
        File backupFile = getBackupFile();
        boolean restored = restoreDatabaseBackupFileExists() && copyFile(backupFile, getDatabaseFile());
        LogService.log(TAG, "Restore from " + backupFile.getPath() + ": " + restored);
        if (listener != null) {
            if (restored) {
                listener.onRestoreFinished();
            } else {
                listener.onRestoreFileError();
            }
        }
    }

    /**
     * Overwrites the previous backup with the current stored data.
     */
    public static void backupDatabaseData() {
        File databaseFile = getDatabaseFile();
        if (!databaseFile.isFile()) {
            LogService.log(TAG, "Nothing to back up at " + databaseFile.getPath());
            return;
        }
        boolean saved = copyFile(databaseFile, getBackupFile());
        LogService.log(TAG, "Backup to " + getBackupFile().getPath() + ": " + saved);
    }

    private static File getDatabaseFile() {
        return new File(RunningApp.getApp().getRealmConfiguration().getPath());
    }

    private static File getBackupFile() {
        File folder = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                BuildConfig.APPLICATION_ID), BACKUP_FOLDER);
        return new File(folder, getDatabaseFile().getName());
    }

    /**
     * Copies through a temporary file beside the target, which then replaces it, so a failed copy
     * leaves the target as it was.
     */
    private static boolean copyFile(File source, File target) {
        File folder = target.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            LogService.log(TAG, "Cannot create folder " + folder.getPath());
            return false;
        }
        File temporary = new File(target.getPath() + ".tmp");
        try (InputStream input = new FileInputStream(source);
             OutputStream output = new FileOutputStream(temporary)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
            output.flush();
        } catch (IOException e) {
            LogService.log(TAG, e.getLocalizedMessage());
            temporary.delete();
            return false;
        }
        if (target.exists() && !target.delete()) {
            LogService.log(TAG, "Cannot replace " + target.getPath());
            temporary.delete();
            return false;
        }
        return temporary.renameTo(target);
    }
}
