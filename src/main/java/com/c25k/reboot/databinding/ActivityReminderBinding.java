/*
 * Gives typed access to the activity_reminder layout: a back button, a reminder TextView and three
 * included sub-layouts, each wrapped in its own binding. inflate builds the tree and calls bind.
 * bind looks up the five ids in a fixed order and binds each include as soon as it is found. It
 * builds the binding only when all five are present; otherwise the first missing id is reported by
 * name in a NullPointerException.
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
import com.c25k.reboot.view.CustomSoundImageView;

public final class ActivityReminderBinding implements ViewBinding {
  /**
   * Backs getRoot and is the only reference this binding keeps to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSoundImageView imgViewBack;

  /**
   * Holds a nested binding, not a view; the included layout's own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutManageAlarmStatusBinding layoutAlarmStatus;

  @NonNull
  public final LayoutRepeatReminderBinding repeatOnDaysLayout;

  @NonNull
  public final LayoutTimeBinding timeLayout;

  @NonNull
  public final TextView tvReminder;

  /**
   * Private; it only stores what bind has already found and bound.
   */
  private ActivityReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSoundImageView imgViewBack,
      @NonNull LayoutManageAlarmStatusBinding layoutAlarmStatus,
      @NonNull LayoutRepeatReminderBinding repeatOnDaysLayout, @NonNull LayoutTimeBinding timeLayout,
      @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.imgViewBack = imgViewBack;
    this.layoutAlarmStatus = layoutAlarmStatus;
    this.repeatOnDaysLayout = repeatOnDaysLayout;
    this.timeLayout = timeLayout;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params for the root; attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_reminder, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgViewBack;
      // A view found under this id that is not a CustomSoundImageView throws ClassCastException
      // here.
      CustomSoundImageView imgViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBack == null) {
        break missingId;
      }

      id = R.id.layoutAlarmStatus;
      // Includes are found as plain Views first; the nested bind then checks that layout's own
      // views and may throw before the remaining ids here are looked up.
      View layoutAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarmStatus == null) {
        break missingId;
      }
      LayoutManageAlarmStatusBinding binding_layoutAlarmStatus = LayoutManageAlarmStatusBinding.bind(layoutAlarmStatus);

      id = R.id.repeatOnDaysLayout;
      View repeatOnDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatOnDaysLayout == null) {
        break missingId;
      }
      LayoutRepeatReminderBinding binding_repeatOnDaysLayout = LayoutRepeatReminderBinding.bind(repeatOnDaysLayout);

      id = R.id.timeLayout;
      View timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }
      LayoutTimeBinding binding_timeLayout = LayoutTimeBinding.bind(timeLayout);

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only here, after all lookups have
      // succeeded.
      return new ActivityReminderBinding((ConstraintLayout) rootView, imgViewBack,
          binding_layoutAlarmStatus, binding_repeatOnDaysLayout, binding_timeLayout, tvReminder);
    }
    // id still holds the value set just before the failing lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
