/*
 * Gives typed access to the views of the page_view_challenge layout. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order, wraps the two included
 * subscription layouts in their own SubscriptionButtonBinding, and hands everything to the private
 * constructor. Instances can only come from bind, so every public field is set once, is never
 * null, and points into the view tree under getRoot. If any lookup fails, no binding is built and
 * a NullPointerException names the first missing id.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class PageViewChallengeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. It is the same view
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final Button btnSeeMore;

  @NonNull
  public final View dividerPrivacyPolicyTermsOfService;

  @NonNull
  public final View dividerRestorePurchasePrivacyPolicy;

  /**
   * A ConstraintLayout Group holds no children of its own: it refers to other views by id so their
   * visibility can be changed together.
   */
  @NonNull
  public final Group groupBottomActions;

  /**
   * Guidelines are invisible positioning anchors for constraints, so they are bound like any other
   * view but never draw anything.
   */
  @NonNull
  public final Guideline guidelineBottomLimitSubscriptionItems;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineTopLimitSubscriptionItems;

  @NonNull
  public final ImageView iv100Pushups;

  @NonNull
  public final ImageView iv200Situps;

  @NonNull
  public final ImageView iv200Squats;

  @NonNull
  public final ImageView iv20Pullups;

  @NonNull
  public final ImageView iv7Minutes;

  @NonNull
  public final ImageView ivAppScreens;

  /**
   * Holds a nested binding rather than a View, because this id marks an included layout. The
   * included root is reachable through this binding's getRoot.
   */
  @NonNull
  public final SubscriptionButtonBinding layoutFirstSubscriptionItem;

  @NonNull
  public final SubscriptionButtonBinding layoutSecondSubscriptionItem;

  @NonNull
  public final LinearLayout subscriptionItemsLayout;

  @NonNull
  public final AppCompatTextView tvFooter;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvRestorePurchases;

  @NonNull
  public final AppCompatTextView tvTermsOfServices;

  @NonNull
  public final View viewSubscriptionBackground;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so the NonNull annotations
   * hold for all arguments.
   */
  private PageViewChallengeBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull Button btnSeeMore, @NonNull View dividerPrivacyPolicyTermsOfService,
      @NonNull View dividerRestorePurchasePrivacyPolicy, @NonNull Group groupBottomActions,
      @NonNull Guideline guidelineBottomLimitSubscriptionItems,
      @NonNull Guideline guidelineCenterVertical,
      @NonNull Guideline guidelineTopLimitSubscriptionItems, @NonNull ImageView iv100Pushups,
      @NonNull ImageView iv200Situps, @NonNull ImageView iv200Squats,
      @NonNull ImageView iv20Pullups, @NonNull ImageView iv7Minutes,
      @NonNull ImageView ivAppScreens,
      @NonNull SubscriptionButtonBinding layoutFirstSubscriptionItem,
      @NonNull SubscriptionButtonBinding layoutSecondSubscriptionItem,
      @NonNull LinearLayout subscriptionItemsLayout, @NonNull AppCompatTextView tvFooter,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvRestorePurchases,
      @NonNull AppCompatTextView tvTermsOfServices, @NonNull View viewSubscriptionBackground) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnSeeMore = btnSeeMore;
    this.dividerPrivacyPolicyTermsOfService = dividerPrivacyPolicyTermsOfService;
    this.dividerRestorePurchasePrivacyPolicy = dividerRestorePurchasePrivacyPolicy;
    this.groupBottomActions = groupBottomActions;
    this.guidelineBottomLimitSubscriptionItems = guidelineBottomLimitSubscriptionItems;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineTopLimitSubscriptionItems = guidelineTopLimitSubscriptionItems;
    this.iv100Pushups = iv100Pushups;
    this.iv200Situps = iv200Situps;
    this.iv200Squats = iv200Squats;
    this.iv20Pullups = iv20Pullups;
    this.iv7Minutes = iv7Minutes;
    this.ivAppScreens = ivAppScreens;
    this.layoutFirstSubscriptionItem = layoutFirstSubscriptionItem;
    this.layoutSecondSubscriptionItem = layoutSecondSubscriptionItem;
    this.subscriptionItemsLayout = subscriptionItemsLayout;
    this.tvFooter = tvFooter;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestorePurchases = tvRestorePurchases;
    this.tvTermsOfServices = tvTermsOfServices;
    this.viewSubscriptionBackground = viewSubscriptionBackground;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent. LayoutInflater then ignores the layout_ attributes on the XML root, so the
   * caller must attach the view and supply its layout params.
   */
  @NonNull
  public static PageViewChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageViewChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attaching is
    // always deferred to the explicit addView below. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.page_view_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a ConstraintLayout that contains every required id.
   * Otherwise the cast at the end or the lookup checks throw.
   */
  @NonNull
  public static PageViewChallengeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block. Any break skips the return and falls through to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.bgView;
      // findChildViewById searches rootView's children, not rootView itself, and returns null when
      // no child has the id.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnSeeMore;
      Button btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.dividerPrivacyPolicyTermsOfService;
      View dividerPrivacyPolicyTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (dividerPrivacyPolicyTermsOfService == null) {
        break missingId;
      }

      id = R.id.dividerRestorePurchasePrivacyPolicy;
      View dividerRestorePurchasePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (dividerRestorePurchasePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.groupBottomActions;
      Group groupBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomActions == null) {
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

      id = R.id.iv100Pushups;
      ImageView iv100Pushups = ViewBindings.findChildViewById(rootView, id);
      if (iv100Pushups == null) {
        break missingId;
      }

      id = R.id.iv200Situps;
      ImageView iv200Situps = ViewBindings.findChildViewById(rootView, id);
      if (iv200Situps == null) {
        break missingId;
      }

      id = R.id.iv200Squats;
      ImageView iv200Squats = ViewBindings.findChildViewById(rootView, id);
      if (iv200Squats == null) {
        break missingId;
      }

      id = R.id.iv20Pullups;
      ImageView iv20Pullups = ViewBindings.findChildViewById(rootView, id);
      if (iv20Pullups == null) {
        break missingId;
      }

      id = R.id.iv7Minutes;
      ImageView iv7Minutes = ViewBindings.findChildViewById(rootView, id);
      if (iv7Minutes == null) {
        break missingId;
      }

      id = R.id.ivAppScreens;
      ImageView ivAppScreens = ViewBindings.findChildViewById(rootView, id);
      if (ivAppScreens == null) {
        break missingId;
      }

      id = R.id.layoutFirstSubscriptionItem;
      View layoutFirstSubscriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstSubscriptionItem == null) {
        break missingId;
      }
      // The sub-binding performs its own required-view checks. It can throw for a view missing
      // inside the included layout before the lookups below run.
      SubscriptionButtonBinding layoutFirstSubscriptionItemBinding = SubscriptionButtonBinding.bind(layoutFirstSubscriptionItem);

      id = R.id.layoutSecondSubscriptionItem;
      View layoutSecondSubscriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondSubscriptionItem == null) {
        break missingId;
      }
      // This sub-binding is independent of the first one. The two included layouts share the same
      // child ids but are searched under different parents, so they do not collide.
      SubscriptionButtonBinding layoutSecondSubscriptionItemBinding = SubscriptionButtonBinding.bind(layoutSecondSubscriptionItem);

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

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRestorePurchases;
      AppCompatTextView tvRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchases == null) {
        break missingId;
      }

      id = R.id.tvTermsOfServices;
      AppCompatTextView tvTermsOfServices = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfServices == null) {
        break missingId;
      }

      id = R.id.viewSubscriptionBackground;
      View viewSubscriptionBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new PageViewChallengeBinding((ConstraintLayout) rootView, bgView, btnSeeMore,
          dividerPrivacyPolicyTermsOfService, dividerRestorePurchasePrivacyPolicy,
          groupBottomActions, guidelineBottomLimitSubscriptionItems, guidelineCenterVertical,
          guidelineTopLimitSubscriptionItems, iv100Pushups, iv200Situps, iv200Squats, iv20Pullups,
          iv7Minutes, ivAppScreens, layoutFirstSubscriptionItemBinding,
          layoutSecondSubscriptionItemBinding, subscriptionItemsLayout, tvFooter, tvPrivacyPolicy,
          tvRestorePurchases, tvTermsOfServices, viewSubscriptionBackground);
    }
    // Only reached via a break, so id is the first id in lookup order that was not found. For
    // example, if every view up to tvFooter exists but tvFooter does not, id equals R.id.tvFooter
    // and getResourceName returns its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here stops a partially bound object from ever being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
