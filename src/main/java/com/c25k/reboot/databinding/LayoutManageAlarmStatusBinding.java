/*
 * Binds the alarm-status layout, a ConstraintLayout root with two TextViews and a SwitchMaterial,
 * into final fields. Inflating and binding an existing root both funnel into bind. Bind must find
 * all three children before the private constructor runs; otherwise it throws a
 * NullPointerException naming the absent id.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class LayoutManageAlarmStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reminderDescription;

  @NonNull
  public final SwitchMaterial switchAlarm;

  @NonNull
  public final TextView tvTurnAlarm;

  private LayoutManageAlarmStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reminderDescription, @NonNull SwitchMaterial switchAlarm,
      @NonNull TextView tvTurnAlarm) {
    this.rootView = rootView;
    this.reminderDescription = reminderDescription;
    this.switchAlarm = switchAlarm;
    this.tvTurnAlarm = tvTurnAlarm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManageAlarmStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManageAlarmStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here. When attachToParent is true, the parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_manage_alarm_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the three ids in order and reports the first one missing. If switchAlarm is absent,
   * reminderDescription is found and id becomes R.id.switchAlarm. The break then jumps to the
   * throw, and tvTurnAlarm is never looked up.
   */
  @NonNull
  public static LayoutManageAlarmStatusBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.reminderDescription;
      TextView reminderDescription = ViewBindings.findChildViewById(rootView, id);
      if (reminderDescription == null) {
        break missingId;
      }

      id = R.id.switchAlarm;
      SwitchMaterial switchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.tvTurnAlarm;
      TextView tvTurnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnAlarm == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root of the wrong type that
      // also lacks a child therefore reports the child, not a ClassCastException.
      return new LayoutManageAlarmStatusBinding((ConstraintLayout) rootView, reminderDescription,
          switchAlarm, tvTurnAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
