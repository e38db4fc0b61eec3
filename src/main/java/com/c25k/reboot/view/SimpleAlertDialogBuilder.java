/*
 * Builds Android alert dialogs with one or two buttons and shows them through a shared helper that
 * waits 50 ms and then shows the dialog only if the activity is still visible and neither
 * finishing nor destroyed. Each public overload returns at once when the activity is null. The
 * two-button overload without label arguments takes its OK and Cancel labels from app string
 * resources.
 */
package com.c25k.reboot.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.utils.LogService;

public class SimpleAlertDialogBuilder {
    /**
     * The Handler binds to the calling thread's looper, so this must be called on a thread that
     * has one. The activity state is checked when the 50 ms delay ends, not at call time. A
     * RuntimeException thrown by show is logged, not rethrown.
     */
    private static void showDialog(BaseActivity activity, AlertDialog alertDialog)
    {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (activity.isVisible() && !activity.isFinishing() && !activity.isDestroyed()) {
                try {
                    alertDialog.show();
                }
                catch (RuntimeException exception){
                    LogService.log("Dialog", exception.getLocalizedMessage());
                }
            }
        }, 50);
    }

    public static void showAlertDialog(BaseActivity context, String title, String message, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message);

        builder.setPositiveButton(RunningApp.getApp().getString(R.string.text_ok), positiveButtonListener);
        builder.setNegativeButton(RunningApp.getApp().getString(R.string.text_cancel), negativeButtonListener);
        AlertDialog dialog = builder.create();
        showDialog(context, dialog);
    }

    /**
     * Single-button dialog that cannot be cancelled by the back key or an outside touch.
     */
    public static void showAlertDialog(BaseActivity context, String title, String message, String positiveButtonTitle, DialogInterface.OnClickListener onButtonClickListener ) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton(positiveButtonTitle, onButtonClickListener);
        showDialog(context, builder.create());
    }

    public static void showAlertDialog( BaseActivity context, String title, String message, String positiveButtonTitle, String negativeButtonTitle, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message);

        builder.setPositiveButton(positiveButtonTitle, positiveButtonListener);
        builder.setNegativeButton(negativeButtonTitle, negativeButtonListener);
        AlertDialog dialog = builder.create();
        // Cancelable is set on the built dialog rather than the builder, with the same effect on
        // back and outside touches.
        dialog.setCancelable(false);
        showDialog(context, dialog);
    }
}
