/*
 * Binds the five identified views of the page_view_runspace layout to final fields. inflate builds
 * the layout from the resource and hands its root to bind, which checks each required view in a
 * fixed order and either constructs the binding or throws, naming the first missing ID.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PageViewRunspaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ShapeableImageView ivRunspace;

  @NonNull
  public final ImageView ivScreen1;

  @NonNull
  public final ImageView ivScreen2;

  @NonNull
  public final TextView tvTitle;

  private PageViewRunspaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ShapeableImageView ivRunspace,
      @NonNull ImageView ivScreen1, @NonNull ImageView ivScreen2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivRunspace = ivRunspace;
    this.ivScreen1 = ivScreen1;
    this.ivScreen2 = ivScreen2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageViewRunspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageViewRunspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the return value; the parent, if given, only supplies
    // layout params until attachToParent adds the root.
    View root = inflater.inflate(R.layout.page_view_runspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageViewRunspaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if this view is absent, its ID is the one reported, even when later
      // views are also missing.
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivRunspace;
      // The cast to ShapeableImageView happens on assignment, so a view of another class with this
      // ID throws ClassCastException instead of being reported as missing.
      ShapeableImageView ivRunspace = ViewBindings.findChildViewById(rootView, id);
      if (ivRunspace == null) {
        break missingId;
      }

      id = R.id.ivScreen1;
      ImageView ivScreen1 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen1 == null) {
        break missingId;
      }

      id = R.id.ivScreen2;
      ImageView ivScreen2 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout, or the
      // cast throws.
      return new PageViewRunspaceBinding((ConstraintLayout) rootView, ivBackground, ivRunspace,
          ivScreen1, ivScreen2, tvTitle);
    }
    // The resource name of the first failed ID, for example one ending in id/tvTitle, becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
