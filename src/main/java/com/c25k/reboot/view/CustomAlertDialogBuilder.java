package com.c25k.reboot.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.c25k.reboot.databinding.LayoutDialogBinding;
import com.c25k.reboot.utils.LogService;

/**
 * Builds and shows the app's own alert (layout_dialog): a title, a description, an optional link
 * and app version, and one button. The builder keeps its values, so it can show the same dialog
 * again; each showDialog makes a new dialog from them.
 */
public class CustomAlertDialogBuilder {

    private static final String TAG = CustomAlertDialogBuilder.class.getSimpleName();

    public interface DialogClickListener {
        void onPositiveButtonClicked();

        void onNegativeButtonClicked();
    }

    private final Activity activity;
    private String title;
    private String description;
    private String linkText;
    private String linkUrl;
    private String appVersion;
    private View.OnClickListener fcmTokenClickListener;
    private String buttonText;
    private DialogClickListener dialogClickListener;
    private Dialog dialog;

    public CustomAlertDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public CustomAlertDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomAlertDialogBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * A tappable link under the description that opens url.
     */
    public CustomAlertDialogBuilder setLink(String text, String url) {
        this.linkText = text;
        this.linkUrl = url;
        return this;
    }

    public CustomAlertDialogBuilder setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    /**
     * Taps on the app version line go to this listener (the way to reveal the push token).
     */
    public CustomAlertDialogBuilder setFCMToken(View.OnClickListener onClickListener) {
        this.fcmTokenClickListener = onClickListener;
        return this;
    }

    /**
     * The dialog's single button. Tapping it closes the dialog and calls onPositiveButtonClicked;
     * cancelling the dialog (back) calls onNegativeButtonClicked.
     */
    public CustomAlertDialogBuilder setButton(String text, DialogClickListener dialogClickListener) {
        this.buttonText = text;
        this.dialogClickListener = dialogClickListener;
        return this;
    }

    public void showDialog() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Inflated against a parent so the card keeps the layout's width.
        LayoutDialogBinding binding = LayoutDialogBinding.inflate(activity.getLayoutInflater(), new FrameLayout(activity), false);
        Dialog newDialog = new Dialog(activity);
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setContentView(binding.getRoot(), binding.getRoot().getLayoutParams());
        if (newDialog.getWindow() != null) {
            newDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setText(binding.txtViewDialogTitle, title);
        setText(binding.txtViewDialogDescription, description);
        setText(binding.txtViewAppVersion, appVersion);

        if (!TextUtils.isEmpty(linkText) && !TextUtils.isEmpty(linkUrl)) {
            binding.txtViewLink.setVisibility(View.VISIBLE);
            binding.txtViewLink.setText(Html.fromHtml("<a href=\"" + TextUtils.htmlEncode(linkUrl) + "\">"
                                                              + TextUtils.htmlEncode(linkText) + "</a>", Html.FROM_HTML_MODE_LEGACY));
            binding.txtViewLink.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.txtViewLink.setVisibility(View.GONE);
        }

        binding.txtViewAppVersion.setOnClickListener(fcmTokenClickListener);

        binding.btnPositive.setVisibility(View.GONE);
        binding.btnNegative.setVisibility(View.GONE);
        binding.btnCenter.setVisibility(View.VISIBLE);
        binding.btnCenter.setText(buttonText);
        binding.btnCenter.setOnClickListener(view -> {
            newDialog.dismiss();
            if (dialogClickListener != null) {
                dialogClickListener.onPositiveButtonClicked();
            }
        });
        newDialog.setOnCancelListener(d -> {
            if (dialogClickListener != null) {
                dialogClickListener.onNegativeButtonClicked();
            }
        });

        dialog = newDialog;
        try {
            newDialog.show();
        } catch (RuntimeException e) {
            LogService.log(TAG, "Dialog not shown: " + e.getLocalizedMessage());
        }
    }

    private static void setText(TextView textView, String text) {
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }
}
