/*
 * Binds R.layout.item_permission_parent, a ConstraintLayout root holding a title, an enable label
 * and result icon, an expand icon, a separator and an included child layout. bind resolves each ID
 * in order. For the included child it finds the container view and then delegates to
 * ItemPermissionChildBinding.bind, so this binding holds a fully bound nested binding rather than
 * a bare view. A missing ID at either level ends binding with a NullPointerException naming that
 * ID, and no partial binding is returned.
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

public final class ItemPermissionParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintParentView;

  @NonNull
  public final ImageView imgViewEnableResult;

  @NonNull
  public final ImageView imgViewExpand;

  /**
   * Nested binding for the included child layout. Its fields point to views inside the
   * layoutPermissionChild container, not to the parent's direct children.
   */
  @NonNull
  public final ItemPermissionChildBinding layoutPermissionChild;

  @NonNull
  public final AppCompatTextView txtViewEnable;

  @NonNull
  public final AppCompatTextView txtViewItemTitle;

  @NonNull
  public final View viewSeparatorLine;

  private ItemPermissionParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintParentView, @NonNull ImageView imgViewEnableResult,
      @NonNull ImageView imgViewExpand, @NonNull ItemPermissionChildBinding layoutPermissionChild,
      @NonNull AppCompatTextView txtViewEnable, @NonNull AppCompatTextView txtViewItemTitle,
      @NonNull View viewSeparatorLine) {
    this.rootView = rootView;
    this.constraintParentView = constraintParentView;
    this.imgViewEnableResult = imgViewEnableResult;
    this.imgViewExpand = imgViewExpand;
    this.layoutPermissionChild = layoutPermissionChild;
    this.txtViewEnable = txtViewEnable;
    this.txtViewItemTitle = txtViewItemTitle;
    this.viewSeparatorLine = viewSeparatorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only shapes layout params here; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_permission_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionParentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the shared throw after this block can name whichever
    // view was missing.
    missingId: {
      id = R.id.constraintParentView;
      ConstraintLayout constraintParentView = ViewBindings.findChildViewById(rootView, id);
      if (constraintParentView == null) {
        break missingId;
      }

      id = R.id.imgViewEnableResult;
      ImageView imgViewEnableResult = ViewBindings.findChildViewById(rootView, id);
      if (imgViewEnableResult == null) {
        break missingId;
      }

      id = R.id.imgViewExpand;
      ImageView imgViewExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgViewExpand == null) {
        break missingId;
      }

      id = R.id.layoutPermissionChild;
      // Fetched as a plain View because only its presence matters at this point; the typed child
      // views come from the nested bind below.
      View layoutPermissionChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionChild == null) {
        break missingId;
      }
      // Runs before the remaining parent lookups. If the child layout lacks one of its own IDs,
      // the child's exception is thrown even when later parent IDs are also missing. The nested
      // bind limits its searches to this subtree.
      ItemPermissionChildBinding binding_layoutPermissionChild = ItemPermissionChildBinding.bind(layoutPermissionChild);

      id = R.id.txtViewEnable;
      AppCompatTextView txtViewEnable = ViewBindings.findChildViewById(rootView, id);
      if (txtViewEnable == null) {
        break missingId;
      }

      id = R.id.txtViewItemTitle;
      AppCompatTextView txtViewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtViewItemTitle == null) {
        break missingId;
      }

      // The child layout also declares viewSeparatorLine. This field holds the view found from the
      // parent root; the child's own separator is reached through
      // layoutPermissionChild.viewSeparatorLine.
      id = R.id.viewSeparatorLine;
      View viewSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorLine == null) {
        break missingId;
      }

      return new ItemPermissionParentBinding((ConstraintLayout) rootView, constraintParentView,
          imgViewEnableResult, imgViewExpand, binding_layoutPermissionChild, txtViewEnable,
          txtViewItemTitle, viewSeparatorLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
