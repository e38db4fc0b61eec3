/*
 * Gives typed access to the views of the expired-user promotional popup layout: text lines,
 * background card and image, close image, two guidelines and a plain view, all under a
 * ConstraintLayout root. Both inflate overloads build the tree and pass it to bind. bind looks up
 * each child in a fixed order and builds an instance only when all are present. A missing child
 * throws an exception naming its resource id. The public fields are final and assigned once in the
 * private constructor, so they cannot be swapped after binding.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class DialogFragmentExpiredUserPromotionalPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomDescription;

  @NonNull
  public final AppCompatTextView buttonMiddleDescription;

  @NonNull
  public final CardView cvBg;

  /**
   * Guidelines are ConstraintLayout helper views. They are looked up and checked for null like any
   * other child.
   */
  @NonNull
  public final Guideline guidelineBottomLimit;

  @NonNull
  public final Guideline guidelineTopLimit;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView tvFirstLine1;

  @NonNull
  public final AppCompatTextView tvFirstLine2;

  @NonNull
  public final AppCompatTextView tvFirstLine3;

  @NonNull
  public final AppCompatTextView tvFirstLine4;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvThird;

  /**
   * Declared as plain View, so bind accepts any view type under this id. Casts to a narrower type
   * are left to the caller.
   */
  @NonNull
  public final View viewBtn;

  /**
   * Private, so every instance comes from bind with all fourteen child references already checked.
   */
  private DialogFragmentExpiredUserPromotionalPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomDescription,
      @NonNull AppCompatTextView buttonMiddleDescription, @NonNull CardView cvBg,
      @NonNull Guideline guidelineBottomLimit, @NonNull Guideline guidelineTopLimit,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull AppCompatTextView tvFirstLine1,
      @NonNull AppCompatTextView tvFirstLine2, @NonNull AppCompatTextView tvFirstLine3,
      @NonNull AppCompatTextView tvFirstLine4, @NonNull AppCompatTextView tvSecond,
      @NonNull AppCompatTextView tvThird, @NonNull View viewBtn) {
    this.rootView = rootView;
    this.bottomDescription = bottomDescription;
    this.buttonMiddleDescription = buttonMiddleDescription;
    this.cvBg = cvBg;
    this.guidelineBottomLimit = guidelineBottomLimit;
    this.guidelineTopLimit = guidelineTopLimit;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvFirstLine1 = tvFirstLine1;
    this.tvFirstLine2 = tvFirstLine2;
    this.tvFirstLine3 = tvFirstLine3;
    this.tvFirstLine4 = tvFirstLine4;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentExpiredUserPromotionalPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentExpiredUserPromotionalPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. The inflater returns the layout's own root, and a non-null
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_expired_user_promotional_popup, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentExpiredUserPromotionalPopupBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each failed check breaks out of this block to the shared error path after it. Success leaves
    // by the return at its end.
    missingId: {
      id = R.id.bottomDescription;
      AppCompatTextView bottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomDescription == null) {
        break missingId;
      }

      id = R.id.buttonMiddleDescription;
      AppCompatTextView buttonMiddleDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonMiddleDescription == null) {
        break missingId;
      }

      id = R.id.cvBg;
      CardView cvBg = ViewBindings.findChildViewById(rootView, id);
      if (cvBg == null) {
        break missingId;
      }

      id = R.id.guidelineBottomLimit;
      // The two guidelines are checked bottom first, so a layout missing both reports
      // guidelineBottomLimit.
      Guideline guidelineBottomLimit = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomLimit == null) {
        break missingId;
      }

      id = R.id.guidelineTopLimit;
      Guideline guidelineTopLimit = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopLimit == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvFirstLine1;
      AppCompatTextView tvFirstLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLine1 == null) {
        break missingId;
      }

      id = R.id.tvFirstLine2;
      AppCompatTextView tvFirstLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLine2 == null) {
        break missingId;
      }

      id = R.id.tvFirstLine3;
      AppCompatTextView tvFirstLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLine3 == null) {
        break missingId;
      }

      id = R.id.tvFirstLine4;
      AppCompatTextView tvFirstLine4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLine4 == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      AppCompatTextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      // Last lookup. Reaching the constructor call means all fourteen children were found.
      View viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and happens only after every lookup succeeded, so
      // a wrong root type throws a ClassCastException.
      return new DialogFragmentExpiredUserPromotionalPopupBinding((ConstraintLayout) rootView,
          bottomDescription, buttonMiddleDescription, cvBg, guidelineBottomLimit, guidelineTopLimit,
          ivBg, ivClose, tvFirstLine1, tvFirstLine2, tvFirstLine3, tvFirstLine4, tvSecond,
          tvThird, viewBtn);
    }
    // id holds the first failed lookup. For example, if tvFirstLine2 and tvThird are both absent,
    // only tvFirstLine2's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
