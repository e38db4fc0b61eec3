/*
 * Binds the tree inflated from R.layout.item_permission_child and gives typed access to its logo
 * button, name and description text views and separator line. inflate builds the tree and
 * delegates to bind, which looks up the four children by ID in order. It throws a
 * NullPointerException naming the first one that is absent. ItemPermissionParentBinding also calls
 * this bind on a nested copy of the layout, so a changed ID here affects both bindings.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class ItemPermissionChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnPermissionLogo;

  @NonNull
  public final AppCompatTextView txtViewPermissionDescription;

  @NonNull
  public final AppCompatTextView txtViewPermissionName;

  @NonNull
  public final View viewSeparatorLine;

  private ItemPermissionChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnPermissionLogo,
      @NonNull AppCompatTextView txtViewPermissionDescription,
      @NonNull AppCompatTextView txtViewPermissionName, @NonNull View viewSeparatorLine) {
    this.rootView = rootView;
    this.imgBtnPermissionLogo = imgBtnPermissionLogo;
    this.txtViewPermissionDescription = txtViewPermissionDescription;
    this.txtViewPermissionName = txtViewPermissionName;
    this.viewSeparatorLine = viewSeparatorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params the inflater generates. Attachment happens below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_permission_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionChildBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one throw site; id always holds the ID of
    // the lookup that just ran.
    missingId: {
      id = R.id.imgBtnPermissionLogo;
      ImageButton imgBtnPermissionLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPermissionLogo == null) {
        break missingId;
      }

      id = R.id.txtViewPermissionDescription;
      AppCompatTextView txtViewPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtViewPermissionDescription == null) {
        break missingId;
      }

      id = R.id.txtViewPermissionName;
      AppCompatTextView txtViewPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (txtViewPermissionName == null) {
        break missingId;
      }

      id = R.id.viewSeparatorLine;
      View viewSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root ends in
      // ClassCastException rather than the missing-ID message.
      return new ItemPermissionChildBinding((ConstraintLayout) rootView, imgBtnPermissionLogo,
          txtViewPermissionDescription, txtViewPermissionName, viewSeparatorLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
