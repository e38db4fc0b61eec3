/*
 * Binds R.layout.item_share, a ConstraintLayout holding a share icon of type CustomSoundImageView
 * and a text view named txtViewNotInstalled. The inflate methods build the tree and attach it only
 * when asked, then bind resolves imgViewShareIcon followed by txtViewNotInstalled. A
 * NullPointerException naming the first missing ID ends binding, so callers never get a binding
 * with a null field.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;
import com.c25k.reboot.view.CustomSoundImageView;

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSoundImageView imgViewShareIcon;

  @NonNull
  public final AppCompatTextView txtViewNotInstalled;

  private ItemShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSoundImageView imgViewShareIcon,
      @NonNull AppCompatTextView txtViewNotInstalled) {
    this.rootView = rootView;
    this.imgViewShareIcon = imgViewShareIcon;
    this.txtViewNotInstalled = txtViewNotInstalled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a null parent is fine unless attachToParent is true, in
    // which case addView throws.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups record their ID before searching, letting the single throw after the block name
    // the exact missing view.
    missingId: {
      id = R.id.imgViewShareIcon;
      // The assignment type demands a CustomSoundImageView. A view of another class under this ID
      // throws ClassCastException instead of reaching the missing-ID path.
      CustomSoundImageView imgViewShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewShareIcon == null) {
        break missingId;
      }

      id = R.id.txtViewNotInstalled;
      AppCompatTextView txtViewNotInstalled = ViewBindings.findChildViewById(rootView, id);
      if (txtViewNotInstalled == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout and throws ClassCastException for any other root.
      return new ItemShareBinding((ConstraintLayout) rootView, imgViewShareIcon,
          txtViewNotInstalled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
