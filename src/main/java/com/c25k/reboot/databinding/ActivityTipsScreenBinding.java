/*
 * Gives typed access to the sixteen child views of the tips-screen layout and to its
 * ConstraintLayout root, so callers use fields instead of repeated id lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each child in a fixed order and
 * only then calls the private constructor. It can also wrap a tree that was inflated elsewhere. An
 * instance exists only if every view was found, so its non-null fields need no checks. A failed
 * lookup throws an exception that names the missing id, instead of returning a partly filled
 * object.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.c25k.reboot.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTipsScreenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which is what the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final ImageView facebookImageView;

  @NonNull
  public final ImageView facebookPhotoImageView;

  @NonNull
  public final ImageView instagramImageView;

  @NonNull
  public final TextView joinCommunityTextView;

  @NonNull
  public final TabLayout moreAppsTabLayout;

  @NonNull
  public final ViewPager2 moreAppsViewPager;

  @NonNull
  public final TextView readMoreTextView;

  @NonNull
  public final TextView registerTextView;

  @NonNull
  public final TextView titleTextView1;

  @NonNull
  public final TextView titleTextView2;

  @NonNull
  public final ImageView twitterImageView;

  /**
   * Declared as ScrollView, so the view with id view must be a ScrollView. Otherwise the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ScrollView view;

  @NonNull
  public final TextView zenlabsTextView;

  /**
   * Private, so instances come only from bind, directly or through inflate, and every argument has
   * already passed its null check there.
   */
  private ActivityTipsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView descriptionTextView,
      @NonNull EditText emailEditText, @NonNull ImageView facebookImageView,
      @NonNull ImageView facebookPhotoImageView, @NonNull ImageView instagramImageView,
      @NonNull TextView joinCommunityTextView, @NonNull TabLayout moreAppsTabLayout,
      @NonNull ViewPager2 moreAppsViewPager, @NonNull TextView readMoreTextView,
      @NonNull TextView registerTextView, @NonNull TextView titleTextView1,
      @NonNull TextView titleTextView2, @NonNull ImageView twitterImageView,
      @NonNull ScrollView view, @NonNull TextView zenlabsTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.descriptionTextView = descriptionTextView;
    this.emailEditText = emailEditText;
    this.facebookImageView = facebookImageView;
    this.facebookPhotoImageView = facebookPhotoImageView;
    this.instagramImageView = instagramImageView;
    this.joinCommunityTextView = joinCommunityTextView;
    this.moreAppsTabLayout = moreAppsTabLayout;
    this.moreAppsViewPager = moreAppsViewPager;
    this.readMoreTextView = readMoreTextView;
    this.registerTextView = registerTextView;
    this.titleTextView1 = titleTextView1;
    this.titleTextView2 = titleTextView2;
    this.twitterImageView = twitterImageView;
    this.view = view;
    this.zenlabsTextView = zenlabsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller is left to
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's own root rather than parent. A
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_tips_screen, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsScreenBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block sends every failed lookup to the single error path below without nesting.
    // Control can leave it only by break, because its last statement returns.
    missingId: {
      id = R.id.closeImageView;
      // findChildViewById searches below rootView and returns null when no view there has this id.
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.facebookImageView;
      ImageView facebookImageView = ViewBindings.findChildViewById(rootView, id);
      if (facebookImageView == null) {
        break missingId;
      }

      id = R.id.facebookPhotoImageView;
      ImageView facebookPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (facebookPhotoImageView == null) {
        break missingId;
      }

      id = R.id.instagramImageView;
      ImageView instagramImageView = ViewBindings.findChildViewById(rootView, id);
      if (instagramImageView == null) {
        break missingId;
      }

      id = R.id.joinCommunityTextView;
      TextView joinCommunityTextView = ViewBindings.findChildViewById(rootView, id);
      if (joinCommunityTextView == null) {
        break missingId;
      }

      id = R.id.moreAppsTabLayout;
      TabLayout moreAppsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsTabLayout == null) {
        break missingId;
      }

      id = R.id.moreAppsViewPager;
      ViewPager2 moreAppsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsViewPager == null) {
        break missingId;
      }

      id = R.id.readMoreTextView;
      TextView readMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (readMoreTextView == null) {
        break missingId;
      }

      id = R.id.registerTextView;
      TextView registerTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView1;
      TextView titleTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView1 == null) {
        break missingId;
      }

      id = R.id.titleTextView2;
      TextView titleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView2 == null) {
        break missingId;
      }

      id = R.id.twitterImageView;
      ImageView twitterImageView = ViewBindings.findChildViewById(rootView, id);
      if (twitterImageView == null) {
        break missingId;
      }

      id = R.id.view;
      ScrollView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.zenlabsTextView;
      TextView zenlabsTextView = ViewBindings.findChildViewById(rootView, id);
      if (zenlabsTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. It runs only after all lookups
      // succeed, so a wrong root type shows up as a ClassCastException, not as the missing-view
      // error.
      return new ActivityTipsScreenBinding((ConstraintLayout) rootView, closeImageView,
          descriptionTextView, emailEditText, facebookImageView, facebookPhotoImageView,
          instagramImageView, joinCommunityTextView, moreAppsTabLayout, moreAppsViewPager,
          readMoreTextView, registerTextView, titleTextView1, titleTextView2, twitterImageView, view,
          zenlabsTextView);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // closeImageView is found but descriptionTextView is not, the message carries the full
    // resource name of R.id.descriptionTextView. The lookup order therefore decides which id is
    // reported when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
