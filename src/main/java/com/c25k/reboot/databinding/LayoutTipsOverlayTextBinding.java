/*
 * Binds the tips overlay text layout, a ConstraintLayout root holding two red-circle ImageViews
 * and title and description AppCompatTextViews. inflate creates the tree and delegates to bind.
 * bind finds each of the four children in order and returns the holder, or throws a
 * NullPointerException naming the first child it could not find. Once built, the holder just
 * exposes these views and keeps no other state.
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

public final class LayoutTipsOverlayTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public final fields are assigned only in the private constructor, so they stay non-null
   * and fixed for the binding's life.
   */
  @NonNull
  public final ImageView imgViewBottomRedCircle;

  @NonNull
  public final ImageView imgViewLeftRedCircle;

  @NonNull
  public final AppCompatTextView txtViewTipsOverlayDescription;

  @NonNull
  public final AppCompatTextView txtViewTipsOverlayTitle;

  private LayoutTipsOverlayTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgViewBottomRedCircle, @NonNull ImageView imgViewLeftRedCircle,
      @NonNull AppCompatTextView txtViewTipsOverlayDescription,
      @NonNull AppCompatTextView txtViewTipsOverlayTitle) {
    this.rootView = rootView;
    this.imgViewBottomRedCircle = imgViewBottomRedCircle;
    this.imgViewLeftRedCircle = imgViewLeftRedCircle;
    this.txtViewTipsOverlayDescription = txtViewTipsOverlayDescription;
    this.txtViewTipsOverlayTitle = txtViewTipsOverlayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipsOverlayTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached, with no parent and nothing added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipsOverlayTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. Attaching waits for the check
    // below, which calls addView on parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tips_overlay_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipsOverlayTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgViewBottomRedCircle;
      ImageView imgViewBottomRedCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBottomRedCircle == null) {
        break missingId;
      }

      id = R.id.imgViewLeftRedCircle;
      ImageView imgViewLeftRedCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgViewLeftRedCircle == null) {
        break missingId;
      }

      id = R.id.txtViewTipsOverlayDescription;
      AppCompatTextView txtViewTipsOverlayDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTipsOverlayDescription == null) {
        break missingId;
      }

      // If the first three children exist but the title does not, id holds
      // R.id.txtViewTipsOverlayTitle at the break, and the message names it.
      id = R.id.txtViewTipsOverlayTitle;
      AppCompatTextView txtViewTipsOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTipsOverlayTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutTipsOverlayTextBinding((ConstraintLayout) rootView, imgViewBottomRedCircle,
          imgViewLeftRedCircle, txtViewTipsOverlayDescription, txtViewTipsOverlayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
