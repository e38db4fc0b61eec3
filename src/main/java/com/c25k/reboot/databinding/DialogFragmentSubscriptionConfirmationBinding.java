/*
 * Gives typed access to the subscription confirmation dialog's Lottie animation view, button and
 * check image under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * checks the three children in order and returns an instance only when every one is found.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.c25k.reboot.R;

public final class DialogFragmentSubscriptionConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LottieAnimationView comes from the Lottie library. A view with this id must be of that type,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final ImageView ivCheckIcon;

  private DialogFragmentSubscriptionConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnGotIt,
      @NonNull ImageView ivCheckIcon) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnGotIt = btnGotIt;
    this.ivCheckIcon = ivCheckIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSubscriptionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSubscriptionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching. The inflater returns the layout's own root, and
    // a non-null parent supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_subscription_confirmation, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSubscriptionConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id already set. Success returns from inside the block.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.ivCheckIcon;
      ImageView ivCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIcon == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and runs only after all three lookups succeed.
      return new DialogFragmentSubscriptionConfirmationBinding((ConstraintLayout) rootView,
          animationView, btnGotIt, ivCheckIcon);
    }
    // Reached only by break. For example, a missing btnGotIt yields its resource name, and
    // ivCheckIcon is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
