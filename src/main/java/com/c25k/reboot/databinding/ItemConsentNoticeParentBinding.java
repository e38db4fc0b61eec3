/*
 * Binds one parent row of the consent notice: a ConstraintLayout root holding an inner
 * ConstraintLayout, two images, two text views, a separator line and an included child layout.
 * bind looks up each view by ID in field order and throws on the first one missing. For the
 * included layout it finds the view, then calls ItemConsentNoticeChildBinding.bind on it, so this
 * binding carries a full child binding as a field. The child's own checks run partway through this
 * one, so a view missing from the child throws from the child's bind, naming the child's ID.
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

public final class ItemConsentNoticeParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintParentView;

  @NonNull
  public final ImageView imgViewAcceptResult;

  @NonNull
  public final ImageView imgViewExpand;

  /**
   * Holds a binding rather than a view. Its getRoot gives the included view itself, and its fields
   * give the six views inside.
   */
  @NonNull
  public final ItemConsentNoticeChildBinding layoutConsentChild;

  @NonNull
  public final AppCompatTextView txtViewAccepted;

  @NonNull
  public final AppCompatTextView txtViewItemTitle;

  @NonNull
  public final View viewSeparatorLine;

  private ItemConsentNoticeParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintParentView, @NonNull ImageView imgViewAcceptResult,
      @NonNull ImageView imgViewExpand,
      @NonNull ItemConsentNoticeChildBinding layoutConsentChild,
      @NonNull AppCompatTextView txtViewAccepted, @NonNull AppCompatTextView txtViewItemTitle,
      @NonNull View viewSeparatorLine) {
    this.rootView = rootView;
    this.constraintParentView = constraintParentView;
    this.imgViewAcceptResult = imgViewAcceptResult;
    this.imgViewExpand = imgViewExpand;
    this.layoutConsentChild = layoutConsentChild;
    this.txtViewAccepted = txtViewAccepted;
    this.txtViewItemTitle = txtViewItemTitle;
    this.viewSeparatorLine = viewSeparatorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsentNoticeParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsentNoticeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below attaches the root when asked, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_consent_notice_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsentNoticeParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.constraintParentView;
      ConstraintLayout constraintParentView = ViewBindings.findChildViewById(rootView, id);
      if (constraintParentView == null) {
        break missingId;
      }

      id = R.id.imgViewAcceptResult;
      ImageView imgViewAcceptResult = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAcceptResult == null) {
        break missingId;
      }

      id = R.id.imgViewExpand;
      ImageView imgViewExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgViewExpand == null) {
        break missingId;
      }

      id = R.id.layoutConsentChild;
      // The included layout is first found as a plain View, so a missing include is reported with
      // this layout's ID before the child binding is built.
      View layoutConsentChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsentChild == null) {
        break missingId;
      }
      // Any failure in the child bind, such as a missing inner view or a root that is not a
      // ConstraintLayout, propagates from here and skips the remaining lookups below.
      ItemConsentNoticeChildBinding binding_layoutConsentChild = ItemConsentNoticeChildBinding.bind(layoutConsentChild);

      id = R.id.txtViewAccepted;
      AppCompatTextView txtViewAccepted = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAccepted == null) {
        break missingId;
      }

      id = R.id.txtViewItemTitle;
      AppCompatTextView txtViewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtViewItemTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparatorLine;
      View viewSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorLine == null) {
        break missingId;
      }

      return new ItemConsentNoticeParentBinding((ConstraintLayout) rootView, constraintParentView,
          imgViewAcceptResult, imgViewExpand, binding_layoutConsentChild, txtViewAccepted,
          txtViewItemTitle, viewSeparatorLine);
    }
    // id names the last lookup attempted, for example R.id.txtViewAccepted when that view is
    // missing. Failures inside the child bind never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
