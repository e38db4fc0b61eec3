/*
 * Holds typed references to the repeat-reminder layout: a ConstraintLayout root with a
 * RecyclerView of days and a TextView label. inflate builds the tree and forwards it to bind,
 * which checks each required child in turn and either returns the filled holder or throws, naming
 * the missing id. After construction the holder only keeps the views it was given and does no
 * further work.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class LayoutRepeatReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDaysOfWeek;

  @NonNull
  public final TextView tvRepeatOn;

  private LayoutRepeatReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDaysOfWeek, @NonNull TextView tvRepeatOn) {
    this.rootView = rootView;
    this.rvDaysOfWeek = rvDaysOfWeek;
    this.tvRepeatOn = tvRepeatOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRepeatReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepeatReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from the parent without adding the view twice. The caller's flag alone decides the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_repeat_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRepeatReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rvDaysOfWeek;
      RecyclerView rvDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvDaysOfWeek == null) {
        break missingId;
      }

      // If rvDaysOfWeek was found but tvRepeatOn is absent, id holds R.id.tvRepeatOn when the
      // break fires, so the message names that view rather than the first one.
      id = R.id.tvRepeatOn;
      TextView tvRepeatOn = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatOn == null) {
        break missingId;
      }

      return new LayoutRepeatReminderBinding((ConstraintLayout) rootView, rvDaysOfWeek, tvRepeatOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
