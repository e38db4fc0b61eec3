/*
 * Binds R.layout.item_promo_image, a ConstraintLayout root with an image view and a text view for
 * calories and distance. The inflate methods create the tree and pass it to bind. bind looks up
 * imageViewPurchase and then txtViewCaloriesAndDistance, and throws a NullPointerException
 * carrying the resource name of the first ID it cannot find.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class ItemPromoImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewPurchase;

  @NonNull
  public final AppCompatTextView txtViewCaloriesAndDistance;

  private ItemPromoImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewPurchase,
      @NonNull AppCompatTextView txtViewCaloriesAndDistance) {
    this.rootView = rootView;
    this.imageViewPurchase = imageViewPurchase;
    this.txtViewCaloriesAndDistance = txtViewCaloriesAndDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView, so the parent passed here only determines
    // layout params.
    View root = inflater.inflate(R.layout.item_promo_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoImageBinding bind(@NonNull View rootView) {
    int id;
    // If both children are absent, only imageViewPurchase is reported, because its lookup runs
    // first and the break skips the rest.
    missingId: {
      id = R.id.imageViewPurchase;
      ImageView imageViewPurchase = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPurchase == null) {
        break missingId;
      }

      id = R.id.txtViewCaloriesAndDistance;
      AppCompatTextView txtViewCaloriesAndDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCaloriesAndDistance == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemPromoImageBinding((ConstraintLayout) rootView, imageViewPurchase,
          txtViewCaloriesAndDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
