/*
 * Binds the nine identified views of the page_view_running_apps layout to final fields. inflate
 * builds the layout from the resource and passes its root to bind; bind checks each view in a
 * fixed order and either constructs the instance or throws, naming the first missing ID. Four of
 * the fields are typed as ShapeableImageView rather than plain ImageView.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PageViewRunningAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ShapeableImageView ivC10k;

  @NonNull
  public final ShapeableImageView ivC13k;

  @NonNull
  public final ShapeableImageView ivC25k;

  @NonNull
  public final ShapeableImageView ivC26k;

  @NonNull
  public final ImageView ivScreen1;

  @NonNull
  public final ImageView ivScreen2;

  @NonNull
  public final TextView tvTitle;

  private PageViewRunningAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenterVertical, @NonNull ImageView ivBackground,
      @NonNull ShapeableImageView ivC10k, @NonNull ShapeableImageView ivC13k,
      @NonNull ShapeableImageView ivC25k, @NonNull ShapeableImageView ivC26k,
      @NonNull ImageView ivScreen1, @NonNull ImageView ivScreen2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.ivBackground = ivBackground;
    this.ivC10k = ivC10k;
    this.ivC13k = ivC13k;
    this.ivC25k = ivC25k;
    this.ivC26k = ivC26k;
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
  public static PageViewRunningAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageViewRunningAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value; a non-null parent still supplies
    // layout params, and attachToParent decides whether the root is added, which requires a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.page_view_running_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks guidelineCenterVertical first and tvTitle last. If only ivScreen2 is missing, id holds
   * that ID at the break, and the exception message names a resource ending in id/ivScreen2.
   */
  @NonNull
  public static PageViewRunningAppsBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the failed lookup, skipping the constructor call.
    missingId: {
      id = R.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivC10k;
      // The result is cast to ShapeableImageView on assignment, so a plain ImageView with this ID
      // throws ClassCastException here rather than taking the missing-view path.
      ShapeableImageView ivC10k = ViewBindings.findChildViewById(rootView, id);
      if (ivC10k == null) {
        break missingId;
      }

      id = R.id.ivC13k;
      ShapeableImageView ivC13k = ViewBindings.findChildViewById(rootView, id);
      if (ivC13k == null) {
        break missingId;
      }

      id = R.id.ivC25k;
      ShapeableImageView ivC25k = ViewBindings.findChildViewById(rootView, id);
      if (ivC25k == null) {
        break missingId;
      }

      id = R.id.ivC26k;
      ShapeableImageView ivC26k = ViewBindings.findChildViewById(rootView, id);
      if (ivC26k == null) {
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

      // The ConstraintLayout cast runs only here, after all nine lookups have succeeded.
      return new PageViewRunningAppsBinding((ConstraintLayout) rootView, guidelineCenterVertical,
          ivBackground, ivC10k, ivC13k, ivC25k, ivC26k, ivScreen1, ivScreen2, tvTitle);
    }
    // Converts the failed int ID into its resource name for the NullPointerException message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
