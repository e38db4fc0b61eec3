/*
 * Binds one child row of the consent notice: two FontCheckbox views, a logo button, two text views
 * and a separator line under a ConstraintLayout root. bind looks up all six by ID and throws if
 * any is missing, and both inflate methods end in bind. ItemConsentNoticeParentBinding also calls
 * this bind, on a view nested in its own layout, so a view missing here makes the parent binding
 * fail too.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;
import com.c25k.reboot.view.FontCheckbox;

public final class ItemConsentNoticeChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontCheckbox checkBoxNoThanks;

  @NonNull
  public final FontCheckbox checkBoxOk;

  @NonNull
  public final ImageButton imgBtnCompanyLogo;

  @NonNull
  public final AppCompatTextView txtViewCompanyTerms;

  @NonNull
  public final AppCompatTextView txtViewCompanyUsageDescription;

  @NonNull
  public final View viewSeparatorLine;

  private ItemConsentNoticeChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontCheckbox checkBoxNoThanks, @NonNull FontCheckbox checkBoxOk,
      @NonNull ImageButton imgBtnCompanyLogo, @NonNull AppCompatTextView txtViewCompanyTerms,
      @NonNull AppCompatTextView txtViewCompanyUsageDescription,
      @NonNull View viewSeparatorLine) {
    this.rootView = rootView;
    this.checkBoxNoThanks = checkBoxNoThanks;
    this.checkBoxOk = checkBoxOk;
    this.imgBtnCompanyLogo = imgBtnCompanyLogo;
    this.txtViewCompanyTerms = txtViewCompanyTerms;
    this.txtViewCompanyUsageDescription = txtViewCompanyUsageDescription;
    this.viewSeparatorLine = viewSeparatorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsentNoticeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsentNoticeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_consent_notice_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsentNoticeChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null breaks out with id naming that view, so later
    // views are not checked and only one missing ID is ever reported.
    missingId: {
      id = R.id.checkBoxNoThanks;
      // A typed lookup like this one throws ClassCastException if the view under the ID has
      // another class. The plain View lookup for viewSeparatorLine accepts any view.
      FontCheckbox checkBoxNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNoThanks == null) {
        break missingId;
      }

      id = R.id.checkBoxOk;
      FontCheckbox checkBoxOk = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOk == null) {
        break missingId;
      }

      id = R.id.imgBtnCompanyLogo;
      ImageButton imgBtnCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnCompanyLogo == null) {
        break missingId;
      }

      id = R.id.txtViewCompanyTerms;
      AppCompatTextView txtViewCompanyTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCompanyTerms == null) {
        break missingId;
      }

      id = R.id.txtViewCompanyUsageDescription;
      AppCompatTextView txtViewCompanyUsageDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCompanyUsageDescription == null) {
        break missingId;
      }

      id = R.id.viewSeparatorLine;
      View viewSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorLine == null) {
        break missingId;
      }

      // Reaching the constructor means all six lookups returned non-null views. The root is cast
      // to ConstraintLayout, which throws if the layout's root is another type.
      return new ItemConsentNoticeChildBinding((ConstraintLayout) rootView, checkBoxNoThanks,
          checkBoxOk, imgBtnCompanyLogo, txtViewCompanyTerms, txtViewCompanyUsageDescription,
          viewSeparatorLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
