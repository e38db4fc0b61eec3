/*
 * Binds a layout that combines a ViewPager, a TabLayout used as its page indicator, and a helper
 * view, all inside a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind finds the three children in declaration order and throws with the resource name of the
 * first one missing; only then does it construct the binding. Nothing here links the pager to the
 * tabs.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.c25k.reboot.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutCustomViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material TabLayout; it does not track the pager until something connects the two, for
   * example through setupWithViewPager.
   */
  @NonNull
  public final TabLayout tabLayoutIntroPagerIndicator;

  /**
   * The support-library ViewPager from androidx.viewpager, not ViewPager2, so its adapter must be
   * a PagerAdapter.
   */
  @NonNull
  public final ViewPager viewPagerIntro;

  /**
   * Typed as a plain View, so only View methods are reachable through this field.
   */
  @NonNull
  public final View viewTabLayoutHelper;

  private LayoutCustomViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutIntroPagerIndicator, @NonNull ViewPager viewPagerIntro,
      @NonNull View viewTabLayoutHelper) {
    this.rootView = rootView;
    this.tabLayoutIntroPagerIndicator = tabLayoutIntroPagerIndicator;
    this.viewPagerIntro = viewPagerIntro;
    this.viewTabLayoutHelper = viewTabLayoutHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns this layout's root; with attachToParent
    // true, parent is required and receives the root here.
    View root = inflater.inflate(R.layout.layout_custom_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomViewPagerBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Order of lookups decides the error: with tabLayoutIntroPagerIndicator present and
      // viewPagerIntro missing, id is R.id.viewPagerIntro when the break happens.
      id = R.id.tabLayoutIntroPagerIndicator;
      TabLayout tabLayoutIntroPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutIntroPagerIndicator == null) {
        break missingId;
      }

      id = R.id.viewPagerIntro;
      ViewPager viewPagerIntro = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIntro == null) {
        break missingId;
      }

      id = R.id.viewTabLayoutHelper;
      View viewTabLayoutHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLayoutHelper == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new LayoutCustomViewPagerBinding((ConstraintLayout) rootView,
          tabLayoutIntroPagerIndicator, viewPagerIntro, viewTabLayoutHelper);
    }
    // Reached only after a break; getResourceName converts the int id to its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
