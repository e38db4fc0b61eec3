/*
 * Binds R.layout.item_share_image_option, a ConstraintLayout row with an icon, an arrow icon and a
 * name text. Both inflate methods create the tree and delegate to bind, which looks up
 * iconArrowImageView, iconImageView and nameTextView in that order. It throws a
 * NullPointerException with the resource name of the first one missing. Each reference is final,
 * so a binding stays tied to the single tree it was built from.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class ItemShareImageOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconArrowImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  private ItemShareImageOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconArrowImageView, @NonNull ImageView iconImageView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.iconArrowImageView = iconArrowImageView;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareImageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent guides layout params only; attaching happens in the addView step and requires a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.item_share_image_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareImageOptionBinding bind(@NonNull View rootView) {
    int id;
    // Because the arrow is looked up first, a layout missing both icons reports
    // iconArrowImageView.
    missingId: {
      id = R.id.iconArrowImageView;
      ImageView iconArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowImageView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      // Typed as plain TextView, so any TextView subclass placed under this ID satisfies the
      // lookup.
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemShareImageOptionBinding((ConstraintLayout) rootView, iconArrowImageView,
          iconImageView, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
