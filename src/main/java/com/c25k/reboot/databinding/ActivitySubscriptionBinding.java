/*
 * Wraps an inflated subscription screen so callers reach its views through typed final fields
 * instead of repeated id lookups. The inflate overloads inflate the layout resource, optionally
 * add it to a parent, and hand the root to bind. Bind finds each required child by id in a fixed
 * order, then either builds the binding through the private constructor or throws with the name of
 * the first id it could not find. Two children are included sub-layouts, which are wrapped in
 * SubscriptionButtonBinding objects instead of being stored as raw views. An instance never
 * changes after construction.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the view it receives to ConstraintLayout
   * before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final View dividerRestorePurchases;

  @NonNull
  public final View dividerTermsAndConditions;

  @NonNull
  public final AppCompatTextView footer;

  @NonNull
  public final AppCompatTextView label2TextView;

  @NonNull
  public final AppCompatTextView label3TextView;

  @NonNull
  public final AppCompatTextView label4TextView;

  @NonNull
  public final ImageView labelImageView;

  @NonNull
  public final ConstraintLayout labelsLayout;

  @NonNull
  public final AppCompatTextView letsRunTextView;

  @NonNull
  public final AppCompatTextView privacyPolicyTextView;

  @NonNull
  public final ImageView ratingImageView;

  @NonNull
  public final AppCompatTextView restorePurchasesTextView;

  @NonNull
  public final LinearLayout subscriptionItemsLayout;

  @NonNull
  public final AppCompatTextView termsAndConditionsTextView;

  /**
   * Holds a nested binding built from the included view rather than the view itself, so callers
   * reach that sub-layout's contents through this object.
   */
  @NonNull
  public final SubscriptionButtonBinding threeMonthsSubscriptionLayout;

  @NonNull
  public final SubscriptionButtonBinding twelveMonthSubscriptionLayout;

  /**
   * Guidelines are looked up like any other child, so a layout without either of them makes bind
   * throw.
   */
  @NonNull
  public final Guideline verticalGuideline10;

  @NonNull
  public final Guideline verticalGuidelineLabels;

  /**
   * Private so instances come only from bind, which passes a non-null value for every parameter;
   * the body only stores them.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull View dividerRestorePurchases,
      @NonNull View dividerTermsAndConditions, @NonNull AppCompatTextView footer,
      @NonNull AppCompatTextView label2TextView, @NonNull AppCompatTextView label3TextView,
      @NonNull AppCompatTextView label4TextView, @NonNull ImageView labelImageView,
      @NonNull ConstraintLayout labelsLayout, @NonNull AppCompatTextView letsRunTextView,
      @NonNull AppCompatTextView privacyPolicyTextView, @NonNull ImageView ratingImageView,
      @NonNull AppCompatTextView restorePurchasesTextView,
      @NonNull LinearLayout subscriptionItemsLayout,
      @NonNull AppCompatTextView termsAndConditionsTextView,
      @NonNull SubscriptionButtonBinding threeMonthsSubscriptionLayout,
      @NonNull SubscriptionButtonBinding twelveMonthSubscriptionLayout,
      @NonNull Guideline verticalGuideline10, @NonNull Guideline verticalGuidelineLabels) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.dividerRestorePurchases = dividerRestorePurchases;
    this.dividerTermsAndConditions = dividerTermsAndConditions;
    this.footer = footer;
    this.label2TextView = label2TextView;
    this.label3TextView = label3TextView;
    this.label4TextView = label4TextView;
    this.labelImageView = labelImageView;
    this.labelsLayout = labelsLayout;
    this.letsRunTextView = letsRunTextView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.ratingImageView = ratingImageView;
    this.restorePurchasesTextView = restorePurchasesTextView;
    this.subscriptionItemsLayout = subscriptionItemsLayout;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.threeMonthsSubscriptionLayout = threeMonthsSubscriptionLayout;
    this.twelveMonthSubscriptionLayout = twelveMonthSubscriptionLayout;
    this.verticalGuideline10 = verticalGuideline10;
    this.verticalGuidelineLabels = verticalGuidelineLabels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and the caller must place
    // it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and any add to the parent happens below; the parent is passed
    // only so the inflater can build layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so a root already added to parent stays attached even if bind
    // then throws.
    return bind(root);
  }

  /**
   * Expects the root of this layout: the view must be a ConstraintLayout or the cast before
   * construction fails, and each required id must exist beneath it.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.closeImageView;
      // findChildViewById returns null when no matching view is found under rootView, and the null
      // check turns that into a break out of the labelled block.
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.dividerRestorePurchases;
      View dividerRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (dividerRestorePurchases == null) {
        break missingId;
      }

      id = R.id.dividerTermsAndConditions;
      View dividerTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (dividerTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.footer;
      AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.label2TextView;
      AppCompatTextView label2TextView = ViewBindings.findChildViewById(rootView, id);
      if (label2TextView == null) {
        break missingId;
      }

      id = R.id.label3TextView;
      AppCompatTextView label3TextView = ViewBindings.findChildViewById(rootView, id);
      if (label3TextView == null) {
        break missingId;
      }

      id = R.id.label4TextView;
      AppCompatTextView label4TextView = ViewBindings.findChildViewById(rootView, id);
      if (label4TextView == null) {
        break missingId;
      }

      id = R.id.labelImageView;
      ImageView labelImageView = ViewBindings.findChildViewById(rootView, id);
      if (labelImageView == null) {
        break missingId;
      }

      id = R.id.labelsLayout;
      ConstraintLayout labelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelsLayout == null) {
        break missingId;
      }

      id = R.id.letsRunTextView;
      AppCompatTextView letsRunTextView = ViewBindings.findChildViewById(rootView, id);
      if (letsRunTextView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      AppCompatTextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.ratingImageView;
      ImageView ratingImageView = ViewBindings.findChildViewById(rootView, id);
      if (ratingImageView == null) {
        break missingId;
      }

      id = R.id.restorePurchasesTextView;
      AppCompatTextView restorePurchasesTextView = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchasesTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionItemsLayout;
      LinearLayout subscriptionItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionItemsLayout == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTextView;
      AppCompatTextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.threeMonthsSubscriptionLayout;
      View threeMonthsSubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthsSubscriptionLayout == null) {
        break missingId;
      }
      // Wrapped at once, before the next lookup, so the constructor receives the nested binding
      // and never the raw included view.
      SubscriptionButtonBinding binding_threeMonthsSubscriptionLayout = SubscriptionButtonBinding.bind(threeMonthsSubscriptionLayout);

      id = R.id.twelveMonthSubscriptionLayout;
      View twelveMonthSubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (twelveMonthSubscriptionLayout == null) {
        break missingId;
      }
      SubscriptionButtonBinding binding_twelveMonthSubscriptionLayout = SubscriptionButtonBinding.bind(twelveMonthSubscriptionLayout);

      id = R.id.verticalGuideline10;
      Guideline verticalGuideline10 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline10 == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineLabels;
      Guideline verticalGuidelineLabels = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLabels == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each argument is non-null.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, closeImageView,
          dividerRestorePurchases, dividerTermsAndConditions, footer, label2TextView, label3TextView,
          label4TextView, labelImageView, labelsLayout, letsRunTextView, privacyPolicyTextView,
          ratingImageView, restorePurchasesTextView, subscriptionItemsLayout,
          termsAndConditionsTextView, binding_threeMonthsSubscriptionLayout,
          binding_twelveMonthSubscriptionLayout, verticalGuideline10, verticalGuidelineLabels);
    }
    // Runs only after a break, with id still holding the lookup that failed. For example, if the
    // footer is absent but the four views before it exist, id is R.id.footer and getResourceName
    // returns a name in package:id/footer form.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only that one id appears in the message even when
    // later ids are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
