/*
 * Binds the consent notice footer, a ConstraintLayout root with two AppCompatButton views, so
 * callers can reach both buttons directly. The inflate methods build the tree and hand it to bind.
 * bind finds each button by ID and throws a NullPointerException naming the first one missing.
 * Only bind creates instances.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class ItemConsentNoticeFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAcceptAllAndContinue;

  @NonNull
  public final AppCompatButton btnContinue;

  private ItemConsentNoticeFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAcceptAllAndContinue,
      @NonNull AppCompatButton btnContinue) {
    this.rootView = rootView;
    this.btnAcceptAllAndContinue = btnAcceptAllAndContinue;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsentNoticeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsentNoticeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is attached below when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_consent_notice_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsentNoticeFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btnAcceptAllAndContinue is missing, the break happens before btnContinue is searched, and
    // id still holds R.id.btnAcceptAllAndContinue for the message below.
    missingId: {
      id = R.id.btnAcceptAllAndContinue;
      AppCompatButton btnAcceptAllAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptAllAndContinue == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemConsentNoticeFooterBinding((ConstraintLayout) rootView,
          btnAcceptAllAndContinue, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
