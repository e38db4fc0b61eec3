/*
 * Binds the congratulation item layout: a root ConstraintLayout holding one image view and four
 * text views. The inflate overloads build the tree from the layout resource and pass it to bind.
 * bind finds each child by ID in a fixed order, stops at the first one missing and throws with
 * that ID's resource name. Only bind calls the private constructor, so every instance has all six
 * views non-null.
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

public final class ItemCongratulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgViewCongratulations;

  @NonNull
  public final ConstraintLayout rootLayoutCongratulations;

  @NonNull
  public final AppCompatTextView txtViewCongratulations;

  @NonNull
  public final AppCompatTextView txtViewFinishing;

  @NonNull
  public final AppCompatTextView txtViewMadeIt;

  @NonNull
  public final AppCompatTextView txtViewStartNextApp;

  private ItemCongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgViewCongratulations,
      @NonNull ConstraintLayout rootLayoutCongratulations,
      @NonNull AppCompatTextView txtViewCongratulations,
      @NonNull AppCompatTextView txtViewFinishing, @NonNull AppCompatTextView txtViewMadeIt,
      @NonNull AppCompatTextView txtViewStartNextApp) {
    this.rootView = rootView;
    this.imgViewCongratulations = imgViewCongratulations;
    this.rootLayoutCongratulations = rootLayoutCongratulations;
    this.txtViewCongratulations = txtViewCongratulations;
    this.txtViewFinishing = txtViewFinishing;
    this.txtViewMadeIt = txtViewMadeIt;
    this.txtViewStartNextApp = txtViewStartNextApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // addView below attaches it only on request, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCongratulationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit, and each check breaks out with id
    // still set to the missing view. For example, if txtViewFinishing is absent, id is
    // R.id.txtViewFinishing and the lookups after it never run.
    missingId: {
      id = R.id.imgViewCongratulations;
      ImageView imgViewCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCongratulations == null) {
        break missingId;
      }

      // This field is the root itself, not a searched child, so it needs no null check and is the
      // same object that getRoot returns.
      ConstraintLayout rootLayoutCongratulations = (ConstraintLayout) rootView;

      id = R.id.txtViewCongratulations;
      AppCompatTextView txtViewCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCongratulations == null) {
        break missingId;
      }

      id = R.id.txtViewFinishing;
      AppCompatTextView txtViewFinishing = ViewBindings.findChildViewById(rootView, id);
      if (txtViewFinishing == null) {
        break missingId;
      }

      id = R.id.txtViewMadeIt;
      AppCompatTextView txtViewMadeIt = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMadeIt == null) {
        break missingId;
      }

      id = R.id.txtViewStartNextApp;
      AppCompatTextView txtViewStartNextApp = ViewBindings.findChildViewById(rootView, id);
      if (txtViewStartNextApp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemCongratulationBinding((ConstraintLayout) rootView, imgViewCongratulations,
          rootLayoutCongratulations, txtViewCongratulations, txtViewFinishing, txtViewMadeIt,
          txtViewStartNextApp);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
