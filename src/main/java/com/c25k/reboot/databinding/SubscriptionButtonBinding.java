/*
 * Inflates the subscription_button layout and exposes its background view and six
 * AppCompatTextView description fields as public final references, with the ConstraintLayout root
 * kept private behind getRoot. Both inflate overloads end in bind, which checks the seven children
 * one by one. It either builds the binding with all of them or throws, so it never returns a
 * partly filled binding.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class SubscriptionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get general View methods such as background or visibility and
   * need a cast for anything narrower.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final AppCompatTextView bottomDescription;

  @NonNull
  public final AppCompatTextView buttonBottomDescription;

  @NonNull
  public final AppCompatTextView buttonMiddleDescription;

  @NonNull
  public final AppCompatTextView buttonTopDescription;

  @NonNull
  public final AppCompatTextView promoDescription;

  @NonNull
  public final AppCompatTextView topDescription;

  private SubscriptionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull AppCompatTextView bottomDescription,
      @NonNull AppCompatTextView buttonBottomDescription,
      @NonNull AppCompatTextView buttonMiddleDescription,
      @NonNull AppCompatTextView buttonTopDescription, @NonNull AppCompatTextView promoDescription,
      @NonNull AppCompatTextView topDescription) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bottomDescription = bottomDescription;
    this.buttonBottomDescription = buttonBottomDescription;
    this.buttonMiddleDescription = buttonMiddleDescription;
    this.buttonTopDescription = buttonTopDescription;
    this.promoDescription = promoDescription;
    this.topDescription = topDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attaching happens below only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.subscription_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and a break leaves id set to the one that failed; if, for
    // example, both promoDescription and topDescription are absent, the message names
    // promoDescription because it is checked first.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottomDescription;
      AppCompatTextView bottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomDescription == null) {
        break missingId;
      }

      id = R.id.buttonBottomDescription;
      AppCompatTextView buttonBottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomDescription == null) {
        break missingId;
      }

      id = R.id.buttonMiddleDescription;
      AppCompatTextView buttonMiddleDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonMiddleDescription == null) {
        break missingId;
      }

      id = R.id.buttonTopDescription;
      AppCompatTextView buttonTopDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopDescription == null) {
        break missingId;
      }

      id = R.id.promoDescription;
      AppCompatTextView promoDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoDescription == null) {
        break missingId;
      }

      id = R.id.topDescription;
      AppCompatTextView topDescription = ViewBindings.findChildViewById(rootView, id);
      if (topDescription == null) {
        break missingId;
      }

      return new SubscriptionButtonBinding((ConstraintLayout) rootView, backgroundView,
          bottomDescription, buttonBottomDescription, buttonMiddleDescription, buttonTopDescription,
          promoDescription, topDescription);
    }
    // getResourceName turns the numeric id into its resource name for the message, and a
    // NullPointerException is what callers of bind see for a layout that lacks a required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
