/*
 * View binding for the consent-management layout. inflate creates the view tree and hands it to
 * bind, which looks up each required child by id, wraps two included sub-layouts in their own
 * binding classes, and builds an immutable holder of the found views. A missing required view
 * aborts binding with an exception that names the missing id, so callers get either a complete
 * binding or none.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class ActivityConsentManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgViewCloseConsent;

  @NonNull
  public final LayoutConsentNoticeBinding layoutConsentNotice;

  @NonNull
  public final ItemConsentNoticeFooterBinding layoutFooterButtons;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayoutConsentNotice;

  @NonNull
  public final AppCompatTextView txtViewConsentNotice;

  private ActivityConsentManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgViewCloseConsent, @NonNull LayoutConsentNoticeBinding layoutConsentNotice,
      @NonNull ItemConsentNoticeFooterBinding layoutFooterButtons,
      @NonNull ConstraintLayout rootLayoutConsentNotice,
      @NonNull AppCompatTextView txtViewConsentNotice) {
    this.rootView = rootView;
    this.imgViewCloseConsent = imgViewCloseConsent;
    this.layoutConsentNotice = layoutConsentNotice;
    this.layoutFooterButtons = layoutFooterButtons;
    this.rootLayoutConsentNotice = rootLayoutConsentNotice;
    this.txtViewConsentNotice = txtViewConsentNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the inflater returns the new root itself rather than
    // the parent, which bind needs; any attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_consent_management, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentManagementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path as soon as a required view is missing.
    int id;
    // id always holds the last id tried, so after a break the error path reports exactly the view
    // that was missing; because lookups run in this order, only the first of several missing views
    // is named.
    missingId: {
      id = R.id.imgViewCloseConsent;
      ImageView imgViewCloseConsent = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCloseConsent == null) {
        break missingId;
      }

      id = R.id.layoutConsentNotice;
      View layoutConsentNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsentNotice == null) {
        break missingId;
      }
      // Views inside the included layout are reached through this nested binding rather than
      // through fields of this class.
      LayoutConsentNoticeBinding binding_layoutConsentNotice = LayoutConsentNoticeBinding.bind(layoutConsentNotice);

      id = R.id.layoutFooterButtons;
      View layoutFooterButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterButtons == null) {
        break missingId;
      }
      ItemConsentNoticeFooterBinding binding_layoutFooterButtons = ItemConsentNoticeFooterBinding.bind(layoutFooterButtons);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout rootLayoutConsentNotice = (ConstraintLayout) rootView;

      id = R.id.txtViewConsentNotice;
      AppCompatTextView txtViewConsentNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtViewConsentNotice == null) {
        break missingId;
      }

      return new ActivityConsentManagementBinding((ConstraintLayout) rootView, imgViewCloseConsent,
          binding_layoutConsentNotice, binding_layoutFooterButtons, rootLayoutConsentNotice,
          txtViewConsentNotice);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
