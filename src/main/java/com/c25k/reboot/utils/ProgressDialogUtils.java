package com.c25k.reboot.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.c25k.reboot.R;

/**
 * A blocking spinner: no text, no frame, not cancelable by the user.
 */
public class ProgressDialogUtils {

    private static final String TAG = ProgressDialogUtils.class.getSimpleName();

    private ProgressDialogUtils() {
    }

    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The spinner layout replaces the dialog's own content once it is shown.
        progressDialog.setOnShowListener(dialog -> {
            progressDialog.setContentView(R.layout.item_progress_dialog);
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });
        return progressDialog;
    }

    /**
     * Shows the dialog unless the activity is closing.
     */
    public static ProgressDialog createAndShowProgressDialog(Activity activity) {
        ProgressDialog progressDialog = createProgressDialog(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            try {
                progressDialog.show();
            } catch (RuntimeException e) {
                LogService.log(TAG, "Progress dialog not shown: " + e.getLocalizedMessage());
            }
        }
        return progressDialog;
    }
}
