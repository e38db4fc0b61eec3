/*
 * Wraps the view tree inflated from R.layout.item_go_pro and keeps typed references to its named
 * children, so callers avoid repeated lookups. Both inflate methods build the tree and hand it to
 * bind. bind resolves each child by ID in a fixed order and stops at the first ID it cannot find,
 * throwing a NullPointerException that names it. The root must be a ConstraintLayout, and it is
 * exposed both through getRoot and as rootLayoutGoPro. All references are final and set once in
 * the private constructor, so a binding describes one inflated tree.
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

public final class ItemGoProBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind stores the very view it was given here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View buttonGoProBackgroundView;

  @NonNull
  public final AppCompatTextView buttonMiddleDescription;

  @NonNull
  public final ImageView imgViewSubscriptionRating;

  /**
   * Not a separate child view: bind assigns the root view itself, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayoutGoPro;

  @NonNull
  public final AppCompatTextView tvGoProDescription;

  @NonNull
  public final AppCompatTextView tvGoProTitle;

  @NonNull
  public final AppCompatTextView tvGoProTopButtonDescription;

  private ItemGoProBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonGoProBackgroundView, @NonNull AppCompatTextView buttonMiddleDescription,
      @NonNull ImageView imgViewSubscriptionRating,
      @NonNull ConstraintLayout rootLayoutGoPro,
      @NonNull AppCompatTextView tvGoProDescription, @NonNull AppCompatTextView tvGoProTitle,
      @NonNull AppCompatTextView tvGoProTopButtonDescription) {
    this.rootView = rootView;
    this.buttonGoProBackgroundView = buttonGoProBackgroundView;
    this.buttonMiddleDescription = buttonMiddleDescription;
    this.imgViewSubscriptionRating = imgViewSubscriptionRating;
    this.rootLayoutGoPro = rootLayoutGoPro;
    this.tvGoProDescription = tvGoProDescription;
    this.tvGoProTitle = tvGoProTitle;
    this.tvGoProTopButtonDescription = tvGoProTopButtonDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the next step. attachToParent set to true with a null parent therefore throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_go_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so bind sees the same tree either way.
    return bind(root);
  }

  @NonNull
  public static ItemGoProBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labelled block
    // leaves id holding exactly the ID that was missing. If several are absent, only the first in
    // this order is reported.
    missingId: {
      id = R.id.buttonGoProBackgroundView;
      View buttonGoProBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoProBackgroundView == null) {
        break missingId;
      }

      id = R.id.buttonMiddleDescription;
      AppCompatTextView buttonMiddleDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonMiddleDescription == null) {
        break missingId;
      }

      id = R.id.imgViewSubscriptionRating;
      ImageView imgViewSubscriptionRating = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSubscriptionRating == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes rootLayoutGoPro. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout rootLayoutGoPro = (ConstraintLayout) rootView;

      id = R.id.tvGoProDescription;
      AppCompatTextView tvGoProDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProDescription == null) {
        break missingId;
      }

      id = R.id.tvGoProTitle;
      AppCompatTextView tvGoProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProTitle == null) {
        break missingId;
      }

      id = R.id.tvGoProTopButtonDescription;
      AppCompatTextView tvGoProTopButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProTopButtonDescription == null) {
        break missingId;
      }

      return new ItemGoProBinding((ConstraintLayout) rootView, buttonGoProBackgroundView,
          buttonMiddleDescription, imgViewSubscriptionRating, rootLayoutGoPro, tvGoProDescription,
          tvGoProTitle, tvGoProTopButtonDescription);
    }
    // Converts the int ID into its full resource name in package:type/entry form. A missing
    // tvGoProTitle is therefore reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
