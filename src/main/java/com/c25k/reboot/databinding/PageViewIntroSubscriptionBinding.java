/*
 * Holds typed references to every identified view of the page_view_intro_subscription layout, so
 * callers can read and change those views without doing their own ID lookups. A caller gets an
 * instance in one of two ways: from inflate, which builds the layout from the resource and hands
 * its root to bind, or from bind directly, given a root that already contains the views. bind
 * looks up each required view in a fixed order and builds the instance only when all of them are
 * found; otherwise it throws, naming the first ID it could not find. The instance keeps no state
 * beyond these final references, and its two subscription-item fields hold nested bindings rather
 * than raw views.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class PageViewIntroSubscriptionBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the view it receives to ConstraintLayout only after
   * every lookup has succeeded, so a root of another type fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dividerPrivacyPolicyTermsOfService;

  @NonNull
  public final View dividerRestorePurchasePrivacyPolicy;

  /**
   * The three guidelines are required like any drawn view: bind fails if any of them is absent
   * from the layout, even though they draw nothing.
   */
  @NonNull
  public final Guideline guidelineBottomLimitSubscriptionItems;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineTopLimitSubscriptionItems;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivFourthLabel;

  @NonNull
  public final ImageView ivSecondLabel;

  @NonNull
  public final ImageView ivThirdLabel;

  /**
   * Nested binding for an included subscription button, built by SubscriptionButtonBinding.bind
   * from the view found under the ID layoutFirstSubscriptionItem; the second item field is built
   * the same way.
   */
  @NonNull
  public final SubscriptionButtonBinding layoutFirstSubscriptionItem;

  @NonNull
  public final SubscriptionButtonBinding layoutSecondSubscriptionItem;

  @NonNull
  public final ImageView ratingImageView;

  @NonNull
  public final HorizontalScrollView scrollViewBackground;

  @NonNull
  public final AppCompatTextView subscribedFirstText;

  @NonNull
  public final AppCompatTextView subscribedSecondText;

  /**
   * A ConstraintLayout Group; a visibility change on a Group applies to the views it references,
   * and bind requires it like the other views.
   */
  @NonNull
  public final Group subscribedTextsGroup;

  @NonNull
  public final AppCompatTextView subscribedThirdText;

  @NonNull
  public final LinearLayout subscriptionItemsLayout;

  @NonNull
  public final AppCompatTextView tvFooter;

  @NonNull
  public final AppCompatTextView tvFourthText;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvRestorePurchases;

  @NonNull
  public final AppCompatTextView tvSecondText;

  @NonNull
  public final AppCompatTextView tvTermsOfServices;

  @NonNull
  public final AppCompatTextView tvThirdText;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Group unsubscribedTextsGroup;

  @NonNull
  public final View viewSubscriptionBackground;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the body only stores each argument in its final field.
   */
  private PageViewIntroSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dividerPrivacyPolicyTermsOfService,
      @NonNull View dividerRestorePurchasePrivacyPolicy,
      @NonNull Guideline guidelineBottomLimitSubscriptionItems,
      @NonNull Guideline guidelineCenterVertical,
      @NonNull Guideline guidelineTopLimitSubscriptionItems, @NonNull ImageView ivBackground,
      @NonNull ImageView ivFourthLabel, @NonNull ImageView ivSecondLabel,
      @NonNull ImageView ivThirdLabel, @NonNull SubscriptionButtonBinding layoutFirstSubscriptionItem,
      @NonNull SubscriptionButtonBinding layoutSecondSubscriptionItem,
      @NonNull ImageView ratingImageView, @NonNull HorizontalScrollView scrollViewBackground,
      @NonNull AppCompatTextView subscribedFirstText,
      @NonNull AppCompatTextView subscribedSecondText, @NonNull Group subscribedTextsGroup,
      @NonNull AppCompatTextView subscribedThirdText,
      @NonNull LinearLayout subscriptionItemsLayout, @NonNull AppCompatTextView tvFooter,
      @NonNull AppCompatTextView tvFourthText, @NonNull TextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvRestorePurchases, @NonNull AppCompatTextView tvSecondText,
      @NonNull AppCompatTextView tvTermsOfServices, @NonNull AppCompatTextView tvThirdText,
      @NonNull AppCompatTextView tvTitle, @NonNull Group unsubscribedTextsGroup,
      @NonNull View viewSubscriptionBackground) {
    this.rootView = rootView;
    this.dividerPrivacyPolicyTermsOfService = dividerPrivacyPolicyTermsOfService;
    this.dividerRestorePurchasePrivacyPolicy = dividerRestorePurchasePrivacyPolicy;
    this.guidelineBottomLimitSubscriptionItems = guidelineBottomLimitSubscriptionItems;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineTopLimitSubscriptionItems = guidelineTopLimitSubscriptionItems;
    this.ivBackground = ivBackground;
    this.ivFourthLabel = ivFourthLabel;
    this.ivSecondLabel = ivSecondLabel;
    this.ivThirdLabel = ivThirdLabel;
    this.layoutFirstSubscriptionItem = layoutFirstSubscriptionItem;
    this.layoutSecondSubscriptionItem = layoutSecondSubscriptionItem;
    this.ratingImageView = ratingImageView;
    this.scrollViewBackground = scrollViewBackground;
    this.subscribedFirstText = subscribedFirstText;
    this.subscribedSecondText = subscribedSecondText;
    this.subscribedTextsGroup = subscribedTextsGroup;
    this.subscribedThirdText = subscribedThirdText;
    this.subscriptionItemsLayout = subscriptionItemsLayout;
    this.tvFooter = tvFooter;
    this.tvFourthText = tvFourthText;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestorePurchases = tvRestorePurchases;
    this.tvSecondText = tvSecondText;
    this.tvTermsOfServices = tvTermsOfServices;
    this.tvThirdText = tvThirdText;
    this.tvTitle = tvTitle;
    this.unsubscribedTextsGroup = unsubscribedTextsGroup;
    this.viewSubscriptionBackground = viewSubscriptionBackground;
  }

  /**
   * Returns the same ConstraintLayout that was given to the constructor; this is the view a caller
   * adds to a hierarchy or uses as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static PageViewIntroSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater so that the root's layout params are generated for
   * that parent; attachToParent alone decides whether the root is then added. Passing true with a
   * null parent makes parent.addView throw NullPointerException, so true requires a parent.
   */
  @NonNull
  public static PageViewIntroSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root. With true, the inflater would
    // return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.page_view_intro_subscription, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, using the layout params computed during
      // inflation.
      parent.addView(root);
    }
    // bind checks every required view right away, so a layout resource that lacks one fails here
    // rather than at the first use of a field.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and returns a binding that holds them, or throws
   * NullPointerException naming the first missing ID. Nothing is cached: each call repeats the
   * whole search, and two calls on the same root give two instances that share the same views.
   */
  @NonNull
  public static PageViewIntroSubscriptionBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still holds the ID that failed.
    // It is declared outside the labeled block so the code after the block can read it.
    int id;
    // The labeled block gives every missing view one shared exit: any break skips the remaining
    // lookups and the return, and lands on the exception code below the block.
    missingId: {
      id = R.id.dividerPrivacyPolicyTermsOfService;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this ID but a different class throws ClassCastException here instead of
      // being reported as missing.
      AppCompatTextView dividerPrivacyPolicyTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (dividerPrivacyPolicyTermsOfService == null) {
        // Lookup order decides which ID the message names. For example, if this divider and
        // tvTitle were both absent, id would still hold this divider's ID at the break, because it
        // is checked first.
        break missingId;
      }

      id = R.id.dividerRestorePurchasePrivacyPolicy;
      View dividerRestorePurchasePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (dividerRestorePurchasePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.guidelineBottomLimitSubscriptionItems;
      Guideline guidelineBottomLimitSubscriptionItems = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomLimitSubscriptionItems == null) {
        break missingId;
      }

      id = R.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.guidelineTopLimitSubscriptionItems;
      Guideline guidelineTopLimitSubscriptionItems = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopLimitSubscriptionItems == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivFourthLabel;
      ImageView ivFourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivFourthLabel == null) {
        break missingId;
      }

      id = R.id.ivSecondLabel;
      ImageView ivSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondLabel == null) {
        break missingId;
      }

      id = R.id.ivThirdLabel;
      ImageView ivThirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdLabel == null) {
        break missingId;
      }

      id = R.id.layoutFirstSubscriptionItem;
      // Looked up as a plain View because the included layout's root is wrapped in its own binding
      // next, not stored directly.
      View layoutFirstSubscriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstSubscriptionItem == null) {
        break missingId;
      }
      // Runs only after the outer lookup has found the view. An exception thrown inside
      // SubscriptionButtonBinding.bind passes straight out of this method instead of going through
      // the missingId exit.
      SubscriptionButtonBinding binding_layoutFirstSubscriptionItem = SubscriptionButtonBinding.bind(layoutFirstSubscriptionItem);

      id = R.id.layoutSecondSubscriptionItem;
      View layoutSecondSubscriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondSubscriptionItem == null) {
        break missingId;
      }
      // Both nested bindings are created before the remaining outer views are checked, so if a
      // later view is missing, these bindings are discarded along with everything else.
      SubscriptionButtonBinding binding_layoutSecondSubscriptionItem = SubscriptionButtonBinding.bind(layoutSecondSubscriptionItem);

      id = R.id.ratingImageView;
      ImageView ratingImageView = ViewBindings.findChildViewById(rootView, id);
      if (ratingImageView == null) {
        break missingId;
      }

      id = R.id.scrollViewBackground;
      HorizontalScrollView scrollViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewBackground == null) {
        break missingId;
      }

      id = R.id.subscribedFirstText;
      AppCompatTextView subscribedFirstText = ViewBindings.findChildViewById(rootView, id);
      if (subscribedFirstText == null) {
        break missingId;
      }

      id = R.id.subscribedSecondText;
      AppCompatTextView subscribedSecondText = ViewBindings.findChildViewById(rootView, id);
      if (subscribedSecondText == null) {
        break missingId;
      }

      id = R.id.subscribedTextsGroup;
      Group subscribedTextsGroup = ViewBindings.findChildViewById(rootView, id);
      if (subscribedTextsGroup == null) {
        break missingId;
      }

      id = R.id.subscribedThirdText;
      AppCompatTextView subscribedThirdText = ViewBindings.findChildViewById(rootView, id);
      if (subscribedThirdText == null) {
        break missingId;
      }

      id = R.id.subscriptionItemsLayout;
      LinearLayout subscriptionItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionItemsLayout == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      AppCompatTextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvFourthText;
      AppCompatTextView tvFourthText = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthText == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRestorePurchases;
      AppCompatTextView tvRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchases == null) {
        break missingId;
      }

      id = R.id.tvSecondText;
      AppCompatTextView tvSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondText == null) {
        break missingId;
      }

      id = R.id.tvTermsOfServices;
      AppCompatTextView tvTermsOfServices = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfServices == null) {
        break missingId;
      }

      id = R.id.tvThirdText;
      AppCompatTextView tvThirdText = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unsubscribedTextsGroup;
      Group unsubscribedTextsGroup = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribedTextsGroup == null) {
        break missingId;
      }

      id = R.id.viewSubscriptionBackground;
      View viewSubscriptionBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionBackground == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView is the one
      // check not covered by missingId: it throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new PageViewIntroSubscriptionBinding((ConstraintLayout) rootView,
          dividerPrivacyPolicyTermsOfService, dividerRestorePurchasePrivacyPolicy,
          guidelineBottomLimitSubscriptionItems, guidelineCenterVertical,
          guidelineTopLimitSubscriptionItems, ivBackground, ivFourthLabel, ivSecondLabel,
          ivThirdLabel, binding_layoutFirstSubscriptionItem, binding_layoutSecondSubscriptionItem,
          ratingImageView, scrollViewBackground, subscribedFirstText, subscribedSecondText,
          subscribedTextsGroup, subscribedThirdText, subscriptionItemsLayout, tvFooter,
          tvFourthText, tvPrivacyPolicy, tvRestorePurchases, tvSecondText, tvTermsOfServices,
          tvThirdText, tvTitle, unsubscribedTextsGroup, viewSubscriptionBackground);
    }
    // getResourceName turns the int ID back into its full resource name. For example, if tvTitle
    // was the first missing view, the name ends in id/tvTitle, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one ID appears in the message even when several views are missing, because bind stops
    // at the first one it cannot find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
