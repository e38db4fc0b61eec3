/*
 * Gives typed access to the activity_settings layout's back button, settings RecyclerView and
 * title text, plus its ConstraintLayout root. bind finds the three child views by id in order and
 * takes the root itself by casting. It throws a NullPointerException naming the first id it cannot
 * find.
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

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Same object as the public root field; this one backs getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSoundImageView imgViewBack;

  @NonNull
  public final RecyclerView recyclerViewSetting;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView txtViewSettings;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSoundImageView imgViewBack, @NonNull RecyclerView recyclerViewSetting,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView txtViewSettings) {
    this.rootView = rootView;
    this.imgViewBack = imgViewBack;
    this.recyclerViewSetting = recyclerViewSetting;
    this.root = root;
    this.txtViewSettings = txtViewSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is left detached without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; attaching happens by hand
    // next and needs a non-null parent when asked for.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checked in the order imgViewBack, recyclerViewSetting, txtViewSettings; the first one
    // missing ends the block.
    missingId: {
      id = R.id.imgViewBack;
      CustomSoundImageView imgViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBack == null) {
        break missingId;
      }

      id = R.id.recyclerViewSetting;
      RecyclerView recyclerViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSetting == null) {
        break missingId;
      }

      // The cast comes before the txtViewSettings lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even if that view is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.txtViewSettings;
      AppCompatTextView txtViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtViewSettings == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ConstraintLayout) rootView, imgViewBack,
          recyclerViewSetting, root, txtViewSettings);
    }
    // Turns the saved numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
