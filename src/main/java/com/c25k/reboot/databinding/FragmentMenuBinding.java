/*
 * Binds the menu layout's root to its views. These are two plain views, three logo images, a
 * guideline, a settings RecyclerView, and a nested binding for an included promo item. inflate
 * builds the layout and calls bind, or callers call bind on an existing root. bind looks up the
 * IDs in order and throws on the first missing one. For the promo item, it hands the found view to
 * ItemPromoImageBinding.bind and stores that binding instead of the raw view.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get just the base View API.
   */
  @NonNull
  public final View border;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView facebookLogo;

  /**
   * An invisible ConstraintLayout anchor that other views constrain to. It draws nothing, but bind
   * still requires it.
   */
  @NonNull
  public final Guideline guideline25dp;

  @NonNull
  public final ImageView instagramLogo;

  /**
   * Holds a binding rather than a View. The children of the included promo layout are reached
   * through this object, which bind creates from the view found under R.id.promoItem.
   */
  @NonNull
  public final ItemPromoImageBinding promoItem;

  /**
   * Only the reference is kept. No adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerViewSetting;

  @NonNull
  public final ImageView twitterLogo;

  private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull View divider, @NonNull ImageView facebookLogo, @NonNull Guideline guideline25dp,
      @NonNull ImageView instagramLogo, @NonNull ItemPromoImageBinding promoItem,
      @NonNull RecyclerView recyclerViewSetting, @NonNull ImageView twitterLogo) {
    this.rootView = rootView;
    this.border = border;
    this.divider = divider;
    this.facebookLogo = facebookLogo;
    this.guideline25dp = guideline25dp;
    this.instagramLogo = instagramLogo;
    this.promoItem = promoItem;
    this.recyclerViewSetting = recyclerViewSetting;
    this.twitterLogo = twitterLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the menu root. When attachToParent
    // is true, it attaches by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still holding that view's ID. The remaining
    // lookups and the constructor are skipped.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.facebookLogo;
      ImageView facebookLogo = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogo == null) {
        break missingId;
      }

      id = R.id.guideline25dp;
      Guideline guideline25dp = ViewBindings.findChildViewById(rootView, id);
      if (guideline25dp == null) {
        break missingId;
      }

      id = R.id.instagramLogo;
      ImageView instagramLogo = ViewBindings.findChildViewById(rootView, id);
      if (instagramLogo == null) {
        break missingId;
      }

      // The null check runs before the nested bind, so ItemPromoImageBinding.bind never receives
      // null. Any exception that call throws propagates out of this method before
      // recyclerViewSetting and twitterLogo are checked.
      id = R.id.promoItem;
      View promoItem = ViewBindings.findChildViewById(rootView, id);
      if (promoItem == null) {
        break missingId;
      }
      ItemPromoImageBinding binding_promoItem = ItemPromoImageBinding.bind(promoItem);

      id = R.id.recyclerViewSetting;
      RecyclerView recyclerViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSetting == null) {
        break missingId;
      }

      id = R.id.twitterLogo;
      ImageView twitterLogo = ViewBindings.findChildViewById(rootView, id);
      if (twitterLogo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new FragmentMenuBinding((ConstraintLayout) rootView, border, divider, facebookLogo,
          guideline25dp, instagramLogo, binding_promoItem, recyclerViewSetting, twitterLogo);
    }
    // Reached only through a break. The message names the first missing ID. For example, if both
    // divider and twitterLogo are absent, divider is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
