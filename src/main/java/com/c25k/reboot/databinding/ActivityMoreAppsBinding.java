/*
 * Gives typed access to the six views of the activity_more_apps layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind. bind finds each
 * view by id in a fixed order and stops at the first one missing, throwing a NullPointerException
 * that names it. Otherwise it hands all six views to the private constructor.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.c25k.reboot.R;

public final class ActivityMoreAppsBinding implements ViewBinding {
  /**
   * Backs getRoot; no public field exposes the root in this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewPager from the androidx viewpager library, looked up and cast like the other views.
   */
  @NonNull
  public final ViewPager imagePanel;

  @NonNull
  public final ImageView imgViewCloseMoreApps;

  @NonNull
  public final RecyclerView recyclerViewApps;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView unlockTextView;

  /**
   * Private; instances come only through bind, which passes views it has already checked to be
   * non-null.
   */
  private ActivityMoreAppsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager imagePanel,
      @NonNull ImageView imgViewCloseMoreApps, @NonNull RecyclerView recyclerViewApps,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView,
      @NonNull TextView unlockTextView) {
    this.rootView = rootView;
    this.imagePanel = imagePanel;
    this.imgViewCloseMoreApps = imgViewCloseMoreApps;
    this.recyclerViewApps = recyclerViewApps;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.unlockTextView = unlockTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root; attaching, if asked
    // for, happens next by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAppsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookup order fixes which id is reported when several are missing: imagePanel is checked
    // first and unlockTextView last.
    missingId: {
      id = R.id.imagePanel;
      ViewPager imagePanel = ViewBindings.findChildViewById(rootView, id);
      if (imagePanel == null) {
        break missingId;
      }

      id = R.id.imgViewCloseMoreApps;
      ImageView imgViewCloseMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCloseMoreApps == null) {
        break missingId;
      }

      id = R.id.recyclerViewApps;
      RecyclerView recyclerViewApps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewApps == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unlockTextView;
      TextView unlockTextView = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all six lookups, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ActivityMoreAppsBinding((LinearLayout) rootView, imagePanel, imgViewCloseMoreApps,
          recyclerViewApps, subTitleTextView, titleTextView, unlockTextView);
    }
    // Converts the id saved at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
