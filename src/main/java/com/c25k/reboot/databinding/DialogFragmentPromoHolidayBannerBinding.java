/*
 * Gives typed access to the holiday promo banner dialog's image, progress bar and two plain views
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind checks all
 * four children in order and throws, naming the first missing id, before any instance is built.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class DialogFragmentPromoHolidayBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPromoHolidayBanner;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Plain View type, so any view type with this id satisfies bind. The same holds for viewClose.
   */
  @NonNull
  public final View viewClaim;

  @NonNull
  public final View viewClose;

  private DialogFragmentPromoHolidayBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPromoHolidayBanner, @NonNull ProgressBar progressBar,
      @NonNull View viewClaim, @NonNull View viewClose) {
    this.rootView = rootView;
    this.ivPromoHolidayBanner = ivPromoHolidayBanner;
    this.progressBar = progressBar;
    this.viewClaim = viewClaim;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPromoHolidayBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPromoHolidayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false whatever the caller asks. The inflater returns the layout's own
    // root, and attaching is done below by addView.
    View root = inflater.inflate(R.layout.dialog_fragment_promo_holiday_banner, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPromoHolidayBannerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup break to the shared error path. Success returns
    // from inside it.
    missingId: {
      id = R.id.ivPromoHolidayBanner;
      ImageView ivPromoHolidayBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoHolidayBanner == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewClaim;
      View viewClaim = ViewBindings.findChildViewById(rootView, id);
      if (viewClaim == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and runs only once all four lookups succeed.
      return new DialogFragmentPromoHolidayBannerBinding((ConstraintLayout) rootView,
          ivPromoHolidayBanner, progressBar, viewClaim, viewClose);
    }
    // id is the lookup that failed. If progressBar is missing, viewClaim and viewClose are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
