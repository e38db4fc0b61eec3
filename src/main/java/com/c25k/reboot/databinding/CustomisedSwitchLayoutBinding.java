/*
 * Gives typed access to the two text views of the customised switch layout and to its LinearLayout
 * root. inflate builds the tree and passes it to bind, which returns an instance only after both
 * children are found.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class CustomisedSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView customisedSwitchLayoutLeftTextView;

  @NonNull
  public final AppCompatTextView customisedSwitchLayoutRightTextView;

  /**
   * Private, so instances come only from bind, after both text views have been checked for null.
   */
  private CustomisedSwitchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView customisedSwitchLayoutLeftTextView,
      @NonNull AppCompatTextView customisedSwitchLayoutRightTextView) {
    this.rootView = rootView;
    this.customisedSwitchLayoutLeftTextView = customisedSwitchLayoutLeftTextView;
    this.customisedSwitchLayoutRightTextView = customisedSwitchLayoutRightTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomisedSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomisedSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching. The inflater returns the layout's own root, and
    // a non-null parent only supplies its layout params.
    View root = inflater.inflate(R.layout.customised_switch_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomisedSwitchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customisedSwitchLayoutLeftTextView;
      AppCompatTextView customisedSwitchLayoutLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (customisedSwitchLayoutLeftTextView == null) {
        break missingId;
      }

      // Checked second, so this id is reported only when the left text view was found.
      id = R.id.customisedSwitchLayoutRightTextView;
      AppCompatTextView customisedSwitchLayoutRightTextView = ViewBindings.findChildViewById(rootView, id);
      if (customisedSwitchLayoutRightTextView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and runs only after both lookups succeed.
      return new CustomisedSwitchLayoutBinding((LinearLayout) rootView,
          customisedSwitchLayoutLeftTextView, customisedSwitchLayoutRightTextView);
    }
    // id still names the lookup that failed, because the break happens right after id is set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
