/*
 * Binds the help dialog layout's root to its back button image, its RecyclerView and its heading
 * text. Instances come from inflate, which builds the layout and calls bind, or from bind on an
 * existing root. bind looks up the three children in order and throws on the first missing one, so
 * a returned binding has all three set.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;
import com.c25k.reboot.view.CustomSoundImageView;

public final class FragmentHelpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's CustomSoundImageView. A view under this ID of any other class makes bind
   * fail at the assignment.
   */
  @NonNull
  public final CustomSoundImageView imgViewBack;

  /**
   * Only a reference is stored. Adapter and layout manager are not set anywhere in this class, so
   * the caller must supply them.
   */
  @NonNull
  public final RecyclerView recyclerViewHelp;

  @NonNull
  public final AppCompatTextView txtViewHelp;

  private FragmentHelpDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSoundImageView imgViewBack, @NonNull RecyclerView recyclerViewHelp,
      @NonNull AppCompatTextView txtViewHelp) {
    this.rootView = rootView;
    this.imgViewBack = imgViewBack;
    this.recyclerViewHelp = recyclerViewHelp;
    this.txtViewHelp = txtViewHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the layout root. It then attaches by hand, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to that view's ID. The checks run back button, then
    // list, then text, and the first missing one is reported.
    missingId: {
      id = R.id.imgViewBack;
      CustomSoundImageView imgViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBack == null) {
        break missingId;
      }

      id = R.id.recyclerViewHelp;
      RecyclerView recyclerViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHelp == null) {
        break missingId;
      }

      id = R.id.txtViewHelp;
      AppCompatTextView txtViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtViewHelp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentHelpDialogBinding((ConstraintLayout) rootView, imgViewBack,
          recyclerViewHelp, txtViewHelp);
    }
    // Reached only through a break. The resource name of the failing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
