/*
 * Binds R.layout.item_settings, a ConstraintLayout row with an icon, title and alert text, a reset
 * button of type CustomSoundButton and a switch of type CustomSoundImageView. inflate creates the
 * tree, and bind resolves the five children by ID in order. It fails on the first missing one with
 * a NullPointerException naming it. The root is exposed twice, through getRoot and the public root
 * field, and both point to one view.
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
import com.c25k.reboot.view.CustomSoundButton;
import com.c25k.reboot.view.CustomSoundImageView;

public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSoundButton btnReset;

  @NonNull
  public final ImageView imgViewSettingsIcon;

  /**
   * bind fills this with the root view itself rather than a lookup, so the layout needs no child
   * with this ID.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomSoundImageView switchSettings;

  @NonNull
  public final AppCompatTextView txtViewSettingsAlert;

  @NonNull
  public final AppCompatTextView txtViewSettingsTitle;

  private ItemSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSoundButton btnReset, @NonNull ImageView imgViewSettingsIcon,
      @NonNull ConstraintLayout root, @NonNull CustomSoundImageView switchSettings,
      @NonNull AppCompatTextView txtViewSettingsAlert,
      @NonNull AppCompatTextView txtViewSettingsTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.imgViewSettingsIcon = imgViewSettingsIcon;
    this.root = root;
    this.switchSettings = switchSettings;
    this.txtViewSettingsAlert = txtViewSettingsAlert;
    this.txtViewSettingsTitle = txtViewSettingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the freshly inflated tree, not the root field. The parent is used only
    // for layout params until the explicit addView.
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnReset;
      // The generic lookup takes its type from the assignment. If the view with this ID is not a
      // CustomSoundButton, the failure is a ClassCastException here, not the missing-ID exception.
      CustomSoundButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.imgViewSettingsIcon;
      ImageView imgViewSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSettingsIcon == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException even if switchSettings or the text views are also
      // missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.switchSettings;
      CustomSoundImageView switchSettings = ViewBindings.findChildViewById(rootView, id);
      if (switchSettings == null) {
        break missingId;
      }

      id = R.id.txtViewSettingsAlert;
      AppCompatTextView txtViewSettingsAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtViewSettingsAlert == null) {
        break missingId;
      }

      id = R.id.txtViewSettingsTitle;
      AppCompatTextView txtViewSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtViewSettingsTitle == null) {
        break missingId;
      }

      return new ItemSettingsBinding((ConstraintLayout) rootView, btnReset, imgViewSettingsIcon,
          root, switchSettings, txtViewSettingsAlert, txtViewSettingsTitle);
    }
    // Reports the ID left in id by the last lookup attempted, which is the first missing one in
    // the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
