/*
 * Binds the time picker layout, a ConstraintLayout root whose eleven required children are the
 * hour and minute RecyclerViews, their FrameLayout backgrounds, up and down arrow ImageViews, AM
 * and PM TextViews and a set-time label. inflate creates the tree and passes it to bind. bind
 * looks each id up in a fixed order and constructs the holder only when all eleven exist.
 * Otherwise it throws a NullPointerException naming the first absent view. The holder keeps no
 * state beyond these references.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class LayoutTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it refers to the same view for
   * the binding's whole lifetime.
   */
  @NonNull
  public final ImageView downArrowHour;

  @NonNull
  public final ImageView downArrowMinute;

  @NonNull
  public final FrameLayout hourBackground;

  @NonNull
  public final FrameLayout minuteBackground;

  @NonNull
  public final RecyclerView rvHours;

  @NonNull
  public final RecyclerView rvMinutes;

  @NonNull
  public final TextView timeAM;

  @NonNull
  public final TextView timePM;

  @NonNull
  public final TextView tvSetTime;

  @NonNull
  public final ImageView upArrowHour;

  @NonNull
  public final ImageView upArrowMinute;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private LayoutTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView downArrowHour,
      @NonNull ImageView downArrowMinute, @NonNull FrameLayout hourBackground,
      @NonNull FrameLayout minuteBackground, @NonNull RecyclerView rvHours,
      @NonNull RecyclerView rvMinutes, @NonNull TextView timeAM, @NonNull TextView timePM,
      @NonNull TextView tvSetTime, @NonNull ImageView upArrowHour,
      @NonNull ImageView upArrowMinute) {
    this.rootView = rootView;
    this.downArrowHour = downArrowHour;
    this.downArrowMinute = downArrowMinute;
    this.hourBackground = hourBackground;
    this.minuteBackground = minuteBackground;
    this.rvHours = rvHours;
    this.rvMinutes = rvMinutes;
    this.timeAM = timeAM;
    this.timePM = timePM;
    this.tvSetTime = tvSetTime;
    this.upArrowHour = upArrowHour;
    this.upArrowMinute = upArrowMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root gets none
   * until it is added to some container.
   */
  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is left to the explicit addView below, which
    // fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If both rvHours and timePM were missing, the exception would
      // name rvHours, because that check comes first and its break skips the rest.
      id = R.id.downArrowHour;
      ImageView downArrowHour = ViewBindings.findChildViewById(rootView, id);
      if (downArrowHour == null) {
        break missingId;
      }

      id = R.id.downArrowMinute;
      ImageView downArrowMinute = ViewBindings.findChildViewById(rootView, id);
      if (downArrowMinute == null) {
        break missingId;
      }

      id = R.id.hourBackground;
      FrameLayout hourBackground = ViewBindings.findChildViewById(rootView, id);
      if (hourBackground == null) {
        break missingId;
      }

      id = R.id.minuteBackground;
      FrameLayout minuteBackground = ViewBindings.findChildViewById(rootView, id);
      if (minuteBackground == null) {
        break missingId;
      }

      id = R.id.rvHours;
      RecyclerView rvHours = ViewBindings.findChildViewById(rootView, id);
      if (rvHours == null) {
        break missingId;
      }

      id = R.id.rvMinutes;
      RecyclerView rvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (rvMinutes == null) {
        break missingId;
      }

      id = R.id.timeAM;
      TextView timeAM = ViewBindings.findChildViewById(rootView, id);
      if (timeAM == null) {
        break missingId;
      }

      id = R.id.timePM;
      TextView timePM = ViewBindings.findChildViewById(rootView, id);
      if (timePM == null) {
        break missingId;
      }

      id = R.id.tvSetTime;
      TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      id = R.id.upArrowHour;
      ImageView upArrowHour = ViewBindings.findChildViewById(rootView, id);
      if (upArrowHour == null) {
        break missingId;
      }

      id = R.id.upArrowMinute;
      ImageView upArrowMinute = ViewBindings.findChildViewById(rootView, id);
      if (upArrowMinute == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, or a ClassCastException is raised.
      return new LayoutTimeBinding((ConstraintLayout) rootView, downArrowHour, downArrowMinute,
          hourBackground, minuteBackground, rvHours, rvMinutes, timeAM, timePM, tvSetTime,
          upArrowHour, upArrowMinute);
    }
    // Reached only through a break. getResourceName turns the numeric id left by the failing step
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
