/*
 * Binds a small badge layout, an icon image with a text label over a ConstraintLayout root, to
 * typed fields. inflate creates the tree and passes it to bind. bind finds imgViewIcon and then
 * txtViewBadge, and throws with the first missing id's resource name. The instance keeps only
 * these references, and getRoot returns the bound root.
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

public final class LayoutCustomImageviewWithBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgViewIcon;

  /**
   * An AppCompatTextView, so badge text is set through it; nothing in this class sets its content
   * or visibility.
   */
  @NonNull
  public final AppCompatTextView txtViewBadge;

  private LayoutCustomImageviewWithBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgViewIcon, @NonNull AppCompatTextView txtViewBadge) {
    this.rootView = rootView;
    this.imgViewIcon = imgViewIcon;
    this.txtViewBadge = txtViewBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomImageviewWithBadgeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomImageviewWithBadgeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is this layout's root and not parent; when
    // attachToParent is true the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_custom_imageview_with_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomImageviewWithBadgeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Searched first, so if both ids are absent the exception names imgViewIcon.
      id = R.id.imgViewIcon;
      ImageView imgViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewIcon == null) {
        break missingId;
      }

      id = R.id.txtViewBadge;
      // The assignment's declared type fixes the generic result; a view of another class under
      // this id throws ClassCastException here.
      AppCompatTextView txtViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtViewBadge == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new LayoutCustomImageviewWithBadgeBinding((ConstraintLayout) rootView, imgViewIcon,
          txtViewBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
