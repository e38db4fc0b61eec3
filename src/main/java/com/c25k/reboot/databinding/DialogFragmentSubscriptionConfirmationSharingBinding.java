/*
 * Holds direct references to the eight child views of the subscription confirmation sharing dialog
 * layout, so callers look each one up only once. Callers either use an inflate overload, which
 * builds the layout and passes its root to bind, or call bind on a root they already have. bind
 * looks up each child by ID in a fixed order. It either returns an instance with every field set
 * or throws, so no public field is null on an instance that exists.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class DialogFragmentSubscriptionConfirmationSharingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to ConstraintLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogImage;

  @NonNull
  public final ImageView ivDialogImageWide;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView tvDialogSecondSubtitle;

  @NonNull
  public final TextView tvDialogSubtitle;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Only bind calls this, and only after all eight lookups have succeeded.
   */
  private DialogFragmentSubscriptionConfirmationSharingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView ivClose, @NonNull ImageView ivDialogImage,
      @NonNull ImageView ivDialogImageWide, @NonNull LinearLayout layoutTop,
      @NonNull TextView tvDialogSecondSubtitle, @NonNull TextView tvDialogSubtitle,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivClose = ivClose;
    this.ivDialogImage = ivDialogImage;
    this.ivDialogImageWide = ivDialogImageWide;
    this.layoutTop = layoutTop;
    this.tvDialogSecondSubtitle = tvDialogSecondSubtitle;
    this.tvDialogSubtitle = tvDialogSubtitle;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSubscriptionConfirmationSharingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams for the root, so the root's
    // layout attributes are not turned into params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSubscriptionConfirmationSharingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and the view is attached by hand afterwards, because inflating
    // with attach true would return the parent rather than the layout root, and bind needs the
    // layout root. When attachToParent is true, parent must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.dialog_fragment_subscription_confirmation_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSubscriptionConfirmationSharingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's ID. This skips
    // the constructor and falls through to the throw below.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. For example,
      // if both ivClose and tvDialogTitle are absent, the loop stops at ivClose and the message
      // names ivClose. A view that exists with the wrong class fails at the typed assignment with
      // a ClassCastException.
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDialogImage;
      ImageView ivDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogImage == null) {
        break missingId;
      }

      id = R.id.ivDialogImageWide;
      ImageView ivDialogImageWide = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogImageWide == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tvDialogSecondSubtitle;
      TextView tvDialogSecondSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSecondSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDialogSubtitle;
      TextView tvDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DialogFragmentSubscriptionConfirmationSharingBinding((ConstraintLayout) rootView,
          btnContinue, ivClose, ivDialogImage, ivDialogImageWide, layoutTop, tvDialogSecondSubtitle,
          tvDialogSubtitle, tvDialogTitle);
    }
    // This is reached only through a break. The numeric ID is turned into its full resource name
    // so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
