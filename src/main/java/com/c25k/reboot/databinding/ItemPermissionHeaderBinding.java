/*
 * Binds the view tree from R.layout.item_permission_header, which has one required child text
 * view. With a single lookup, bind throws straight away when that ID is absent instead of breaking
 * out of a labelled block. The inflate methods create the tree, optionally attach it, and then
 * call bind.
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

public final class ItemPermissionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtViewPermissionDescription;

  private ItemPermissionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtViewPermissionDescription) {
    this.rootView = rootView;
    this.txtViewPermissionDescription = txtViewPermissionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so the parent is used only for layout params. The
    // explicit addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_permission_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.txtViewPermissionDescription;
    AppCompatTextView txtViewPermissionDescription = ViewBindings.findChildViewById(rootView, id);
    if (txtViewPermissionDescription == null) {
      // The resource name is resolved through the view's own resources, so the message shows the
      // readable entry name rather than the raw int.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast of the root to ConstraintLayout throws ClassCastException for any other root type.
    return new ItemPermissionHeaderBinding((ConstraintLayout) rootView,
        txtViewPermissionDescription);
  }
}
