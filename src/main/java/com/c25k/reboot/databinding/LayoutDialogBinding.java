/*
 * Binds the dialog layout, which has three CustomSoundButton instances, an image, four text views
 * and a ConstraintLayout root, to typed fields. Each inflate overload builds the tree and passes
 * the root to bind. bind finds the children by id in a fixed order, with the root cast taking a
 * slot in that sequence, and throws with the first missing id's resource name. The result holds
 * references only. customDialogRoot and getRoot return the same object.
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

public final class LayoutDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds three separate CustomSoundButton views with distinct ids; each is looked up and checked
   * on its own, so any one absent fails the whole bind.
   */
  @NonNull
  public final CustomSoundButton btnCenter;

  @NonNull
  public final CustomSoundButton btnNegative;

  @NonNull
  public final CustomSoundButton btnPositive;

  /**
   * Not a child: bind assigns the root view itself to this field.
   */
  @NonNull
  public final ConstraintLayout customDialogRoot;

  @NonNull
  public final ImageView imgViewRoot;

  /**
   * A text view like the others; this class only holds it and writes no text to it.
   */
  @NonNull
  public final AppCompatTextView txtViewAppVersion;

  @NonNull
  public final AppCompatTextView txtViewDialogDescription;

  @NonNull
  public final AppCompatTextView txtViewDialogTitle;

  @NonNull
  public final AppCompatTextView txtViewLink;

  /**
   * Private so that instances come only from bind, after every lookup has passed its null check.
   * Arguments are positional and must match the order of the final call in bind.
   */
  private LayoutDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSoundButton btnCenter, @NonNull CustomSoundButton btnNegative,
      @NonNull CustomSoundButton btnPositive, @NonNull ConstraintLayout customDialogRoot,
      @NonNull ImageView imgViewRoot, @NonNull AppCompatTextView txtViewAppVersion,
      @NonNull AppCompatTextView txtViewDialogDescription,
      @NonNull AppCompatTextView txtViewDialogTitle, @NonNull AppCompatTextView txtViewLink) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.customDialogRoot = customDialogRoot;
    this.imgViewRoot = imgViewRoot;
    this.txtViewAppVersion = txtViewAppVersion;
    this.txtViewDialogDescription = txtViewDialogDescription;
    this.txtViewDialogTitle = txtViewDialogTitle;
    this.txtViewLink = txtViewLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the dialog root and not parent; when
    // attachToParent is true the root is added here, and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Buttons are searched first, so a layout missing btnCenter reports that id even if later
      // views are missing too.
      id = R.id.btnCenter;
      CustomSoundButton btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      CustomSoundButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      CustomSoundButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, without updating id. A root of another type
      // throws ClassCastException here, after the buttons have been found and before imgViewRoot
      // is searched.
      ConstraintLayout customDialogRoot = (ConstraintLayout) rootView;

      id = R.id.imgViewRoot;
      ImageView imgViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRoot == null) {
        break missingId;
      }

      id = R.id.txtViewAppVersion;
      AppCompatTextView txtViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAppVersion == null) {
        break missingId;
      }

      id = R.id.txtViewDialogDescription;
      AppCompatTextView txtViewDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDialogDescription == null) {
        break missingId;
      }

      id = R.id.txtViewDialogTitle;
      AppCompatTextView txtViewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDialogTitle == null) {
        break missingId;
      }

      // The final lookup. Once it passes, every field is non-null and construction cannot fail on
      // a missing view.
      id = R.id.txtViewLink;
      AppCompatTextView txtViewLink = ViewBindings.findChildViewById(rootView, id);
      if (txtViewLink == null) {
        break missingId;
      }

      // The first argument and customDialogRoot are the same object, cast twice.
      return new LayoutDialogBinding((ConstraintLayout) rootView, btnCenter, btnNegative,
          btnPositive, customDialogRoot, imgViewRoot, txtViewAppVersion, txtViewDialogDescription,
          txtViewDialogTitle, txtViewLink);
    }
    // Reached only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
