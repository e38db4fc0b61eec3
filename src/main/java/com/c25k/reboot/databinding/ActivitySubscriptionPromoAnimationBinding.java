/*
 * Binds the children of the activity_subscription_promo_animation layout to typed final fields, so
 * callers use direct references instead of repeated id lookups. Either inflate overload inflates
 * the layout, optionally adds the root to a parent, and passes it to bind. Bind looks up every
 * required child in a fixed order and calls the private constructor only when all of them were
 * found; otherwise it throws with the resource name of the first id that was missing. Unlike the
 * plain subscription screen's binding, every stored child here is a plain view, with no nested
 * binding objects.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

/**
 * Holds one final reference per required view plus the root and no other state, so the references
 * stay valid for as long as the bound view tree does.
 */
public final class ActivitySubscriptionPromoAnimationBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the incoming view to ConstraintLayout before
   * it reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final ImageView caloriesImageView;

  @NonNull
  public final TextView caloriesTextView;

  @NonNull
  public final ImageView distanceImageView;

  @NonNull
  public final TextView distanceTextView;

  /**
   * The three guidelines are fetched and stored like visible views, so a layout lacking any one of
   * them fails bind.
   */
  @NonNull
  public final Guideline guidelineVertical33;

  @NonNull
  public final Guideline guidelineVertical50;

  @NonNull
  public final Guideline guidelineVertical67;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final ImageView promoAnimationCloseButton;

  @NonNull
  public final TextView promoAnimationFinishedRun;

  @NonNull
  public final TextView promoAnimationGlimpse;

  @NonNull
  public final TextView promoAnimationMotivation;

  @NonNull
  public final TextView promoAnimationTitle;

  /**
   * Typed as ConstraintLayout, so the view with this id must be a ConstraintLayout or a subclass;
   * another widget type under the same id fails in bind with a ClassCastException at the
   * assignment.
   */
  @NonNull
  public final ConstraintLayout promoAnimationTrialButton;

  @NonNull
  public final TextView promoAnimationUnlimited;

  @NonNull
  public final ImageView promoCaloriesBorder;

  @NonNull
  public final TextView promoCaloriesCounter;

  /**
   * Declared as AppCompatImageView while the border fields are plain ImageView, so the view with
   * this id must be an AppCompatImageView or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView promoCaloriesInside;

  @NonNull
  public final ImageView promoDistanceBorder;

  @NonNull
  public final TextView promoDistanceCounter;

  @NonNull
  public final AppCompatImageView promoDistanceInside;

  @NonNull
  public final TextView restorePurchasesTextView;

  @NonNull
  public final TextView termsAndConditionsTextView;

  @NonNull
  public final TextView zenNotesForUserFirstTextView;

  @NonNull
  public final TextView zenNotesForUserSecondTextView;

  /**
   * Private so the only way to get an instance is bind, which has already checked that every
   * argument is non-null; the body just stores each one.
   */
  private ActivitySubscriptionPromoAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonTitle, @NonNull ImageView caloriesImageView,
      @NonNull TextView caloriesTextView, @NonNull ImageView distanceImageView,
      @NonNull TextView distanceTextView, @NonNull Guideline guidelineVertical33,
      @NonNull Guideline guidelineVertical50, @NonNull Guideline guidelineVertical67,
      @NonNull TextView privacyPolicyTextView, @NonNull ImageView promoAnimationCloseButton,
      @NonNull TextView promoAnimationFinishedRun, @NonNull TextView promoAnimationGlimpse,
      @NonNull TextView promoAnimationMotivation, @NonNull TextView promoAnimationTitle,
      @NonNull ConstraintLayout promoAnimationTrialButton, @NonNull TextView promoAnimationUnlimited,
      @NonNull ImageView promoCaloriesBorder, @NonNull TextView promoCaloriesCounter,
      @NonNull AppCompatImageView promoCaloriesInside, @NonNull ImageView promoDistanceBorder,
      @NonNull TextView promoDistanceCounter, @NonNull AppCompatImageView promoDistanceInside,
      @NonNull TextView restorePurchasesTextView, @NonNull TextView termsAndConditionsTextView,
      @NonNull TextView zenNotesForUserFirstTextView,
      @NonNull TextView zenNotesForUserSecondTextView) {
    this.rootView = rootView;
    this.buttonTitle = buttonTitle;
    this.caloriesImageView = caloriesImageView;
    this.caloriesTextView = caloriesTextView;
    this.distanceImageView = distanceImageView;
    this.distanceTextView = distanceTextView;
    this.guidelineVertical33 = guidelineVertical33;
    this.guidelineVertical50 = guidelineVertical50;
    this.guidelineVertical67 = guidelineVertical67;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.promoAnimationCloseButton = promoAnimationCloseButton;
    this.promoAnimationFinishedRun = promoAnimationFinishedRun;
    this.promoAnimationGlimpse = promoAnimationGlimpse;
    this.promoAnimationMotivation = promoAnimationMotivation;
    this.promoAnimationTitle = promoAnimationTitle;
    this.promoAnimationTrialButton = promoAnimationTrialButton;
    this.promoAnimationUnlimited = promoAnimationUnlimited;
    this.promoCaloriesBorder = promoCaloriesBorder;
    this.promoCaloriesCounter = promoCaloriesCounter;
    this.promoCaloriesInside = promoCaloriesInside;
    this.promoDistanceBorder = promoDistanceBorder;
    this.promoDistanceCounter = promoDistanceCounter;
    this.promoDistanceInside = promoDistanceInside;
    this.restorePurchasesTextView = restorePurchasesTextView;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.zenNotesForUserFirstTextView = zenNotesForUserFirstTextView;
    this.zenNotesForUserSecondTextView = zenNotesForUserSecondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionPromoAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and the caller is
    // responsible for placing it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionPromoAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and the add is done separately below; the parent is passed
    // only so the inflater can derive the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_subscription_promo_animation, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The add happens before binding, so if bind throws, a root already added to parent remains
    // attached.
    return bind(root);
  }

  /**
   * The view must be a ConstraintLayout, or the cast before construction fails, and each required
   * id must be present beneath it, or this method throws instead of returning.
   */
  @NonNull
  public static ActivitySubscriptionPromoAnimationBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonTitle;
      // findChildViewById yields null when no view with this id exists under rootView; the
      // assignment to a TextView variable also fails with a ClassCastException if the view found
      // has another type.
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.caloriesImageView;
      ImageView caloriesImageView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesImageView == null) {
        break missingId;
      }

      id = R.id.caloriesTextView;
      TextView caloriesTextView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTextView == null) {
        break missingId;
      }

      id = R.id.distanceImageView;
      ImageView distanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (distanceImageView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.guidelineVertical33;
      Guideline guidelineVertical33 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical33 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical50;
      Guideline guidelineVertical50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical50 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical67;
      Guideline guidelineVertical67 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical67 == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.promoAnimationCloseButton;
      ImageView promoAnimationCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (promoAnimationCloseButton == null) {
        break missingId;
      }

      id = R.id.promoAnimationFinishedRun;
      TextView promoAnimationFinishedRun = ViewBindings.findChildViewById(rootView, id);
      if (promoAnimationFinishedRun == null) {
        break missingId;
      }

      id = R.id.promoAnimationGlimpse;
      TextView promoAnimationGlimpse = ViewBindings.findChildViewById(rootView, id);
      if (promoAnimationGlimpse == null) {
        break missingId;
      }

      id = R.id.promoAnimationMotivation;
      TextView promoAnimationMotivation = ViewBindings.findChildViewById(rootView, id);
      if (promoAnimationMotivation == null) {
        break missingId;
      }

      id = R.id.promoAnimationTitle;
      TextView promoAnimationTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoAnimationTitle == null) {
        break missingId;
      }

      id = R.id.promoAnimationTrialButton;
      // Looked up as a ConstraintLayout, unlike the TextView and ImageView lookups around it, so
      // the layout must keep a ConstraintLayout under this id.
      ConstraintLayout promoAnimationTrialButton = ViewBindings.findChildViewById(rootView, id);
      if (promoAnimationTrialButton == null) {
        break missingId;
      }

      id = R.id.promoAnimationUnlimited;
      TextView promoAnimationUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (promoAnimationUnlimited == null) {
        break missingId;
      }

      id = R.id.promoCaloriesBorder;
      ImageView promoCaloriesBorder = ViewBindings.findChildViewById(rootView, id);
      if (promoCaloriesBorder == null) {
        break missingId;
      }

      id = R.id.promoCaloriesCounter;
      TextView promoCaloriesCounter = ViewBindings.findChildViewById(rootView, id);
      if (promoCaloriesCounter == null) {
        break missingId;
      }

      id = R.id.promoCaloriesInside;
      AppCompatImageView promoCaloriesInside = ViewBindings.findChildViewById(rootView, id);
      if (promoCaloriesInside == null) {
        break missingId;
      }

      id = R.id.promoDistanceBorder;
      ImageView promoDistanceBorder = ViewBindings.findChildViewById(rootView, id);
      if (promoDistanceBorder == null) {
        break missingId;
      }

      id = R.id.promoDistanceCounter;
      TextView promoDistanceCounter = ViewBindings.findChildViewById(rootView, id);
      if (promoDistanceCounter == null) {
        break missingId;
      }

      id = R.id.promoDistanceInside;
      AppCompatImageView promoDistanceInside = ViewBindings.findChildViewById(rootView, id);
      if (promoDistanceInside == null) {
        break missingId;
      }

      id = R.id.restorePurchasesTextView;
      TextView restorePurchasesTextView = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchasesTextView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTextView;
      TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.zenNotesForUserFirstTextView;
      TextView zenNotesForUserFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (zenNotesForUserFirstTextView == null) {
        break missingId;
      }

      id = R.id.zenNotesForUserSecondTextView;
      TextView zenNotesForUserSecondTextView = ViewBindings.findChildViewById(rootView, id);
      if (zenNotesForUserSecondTextView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null; the root cast is
      // the one unchecked step left.
      return new ActivitySubscriptionPromoAnimationBinding((ConstraintLayout) rootView, buttonTitle,
          caloriesImageView, caloriesTextView, distanceImageView, distanceTextView,
          guidelineVertical33, guidelineVertical50, guidelineVertical67, privacyPolicyTextView,
          promoAnimationCloseButton, promoAnimationFinishedRun, promoAnimationGlimpse,
          promoAnimationMotivation, promoAnimationTitle, promoAnimationTrialButton,
          promoAnimationUnlimited, promoCaloriesBorder, promoCaloriesCounter, promoCaloriesInside,
          promoDistanceBorder, promoDistanceCounter, promoDistanceInside, restorePurchasesTextView,
          termsAndConditionsTextView, zenNotesForUserFirstTextView, zenNotesForUserSecondTextView);
    }
    // Reached only by a break, with id holding the failed lookup. For example, if buttonTitle is
    // missing, the break happens at the first check, id is R.id.buttonTitle, and getResourceName
    // gives its name in package:id/buttonTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because checking stops at the first break; fixing it
    // may reveal another missing view on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
