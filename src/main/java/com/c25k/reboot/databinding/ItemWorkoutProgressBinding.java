/*
 * Binds the item_workout_progress layout, including a nested details-time section, to typed
 * fields. bind resolves fifteen direct views by id in declaration order. It then hands the
 * workoutDetailsTime view to ItemWorkoutDetailsTimeBinding.bind, which checks that section's own
 * children. A new instance is returned only when every lookup and the nested bind succeed.
 * Otherwise the first absent id in order is reported, or the nested bind throws with its own
 * message. All fields are final references set once in the private constructor, and getRoot
 * returns the layout's ConstraintLayout root.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;
import com.c25k.reboot.view.CustomSoundImageView;
import com.c25k.reboot.view.CustomSoundTextView;

public final class ItemWorkoutProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other bindings, this one has no separate public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgViewExerciseBackground;

  @NonNull
  public final CustomSoundImageView imgViewNextExercise;

  @NonNull
  public final CustomSoundImageView imgViewPreviousExercise;

  @NonNull
  public final LinearLayout layoutProgressViewHelper;

  @NonNull
  public final ProgressBar progressBarWorkout;

  @NonNull
  public final AppCompatTextView txtViewElapsed;

  @NonNull
  public final AppCompatTextView txtViewElapsedTime;

  @NonNull
  public final AppCompatTextView txtViewRemain;

  @NonNull
  public final AppCompatTextView txtViewRemainedTime;

  @NonNull
  public final CustomSoundTextView txtViewWorkoutEnd;

  @NonNull
  public final CustomSoundTextView txtViewWorkoutPauseResume;

  @NonNull
  public final AppCompatTextView txtViewWorkoutType;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewSeparatorForWorkoutButtons;

  @NonNull
  public final View viewVerticalDivider;

  /**
   * Unlike the other fields, this is a binding rather than a View; its layout's view is reached
   * through workoutDetailsTime.getRoot() or its workoutDetails field.
   */
  @NonNull
  public final ItemWorkoutDetailsTimeBinding workoutDetailsTime;

  private ItemWorkoutProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgViewExerciseBackground,
      @NonNull CustomSoundImageView imgViewNextExercise,
      @NonNull CustomSoundImageView imgViewPreviousExercise,
      @NonNull LinearLayout layoutProgressViewHelper, @NonNull ProgressBar progressBarWorkout,
      @NonNull AppCompatTextView txtViewElapsed, @NonNull AppCompatTextView txtViewElapsedTime,
      @NonNull AppCompatTextView txtViewRemain, @NonNull AppCompatTextView txtViewRemainedTime,
      @NonNull CustomSoundTextView txtViewWorkoutEnd,
      @NonNull CustomSoundTextView txtViewWorkoutPauseResume,
      @NonNull AppCompatTextView txtViewWorkoutType, @NonNull View viewDivider,
      @NonNull View viewSeparatorForWorkoutButtons, @NonNull View viewVerticalDivider,
      @NonNull ItemWorkoutDetailsTimeBinding workoutDetailsTime) {
    this.rootView = rootView;
    this.imgViewExerciseBackground = imgViewExerciseBackground;
    this.imgViewNextExercise = imgViewNextExercise;
    this.imgViewPreviousExercise = imgViewPreviousExercise;
    this.layoutProgressViewHelper = layoutProgressViewHelper;
    this.progressBarWorkout = progressBarWorkout;
    this.txtViewElapsed = txtViewElapsed;
    this.txtViewElapsedTime = txtViewElapsedTime;
    this.txtViewRemain = txtViewRemain;
    this.txtViewRemainedTime = txtViewRemainedTime;
    this.txtViewWorkoutEnd = txtViewWorkoutEnd;
    this.txtViewWorkoutPauseResume = txtViewWorkoutPauseResume;
    this.txtViewWorkoutType = txtViewWorkoutType;
    this.viewDivider = viewDivider;
    this.viewSeparatorForWorkoutButtons = viewSeparatorForWorkoutButtons;
    this.viewVerticalDivider = viewVerticalDivider;
    this.workoutDetailsTime = workoutDetailsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens separately through
    // the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_workout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutProgressBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception below can name the missing view.
    int id;
    // A break from any lookup leaves id holding the view that was not found; reaching the return
    // skips the throw after the block.
    missingId: {
      id = R.id.imgViewExerciseBackground;
      ImageView imgViewExerciseBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgViewExerciseBackground == null) {
        break missingId;
      }

      id = R.id.imgViewNextExercise;
      // The declared types are checked on assignment, so a view with this id of the wrong class
      // throws ClassCastException here rather than reaching the null check.
      CustomSoundImageView imgViewNextExercise = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNextExercise == null) {
        break missingId;
      }

      id = R.id.imgViewPreviousExercise;
      CustomSoundImageView imgViewPreviousExercise = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPreviousExercise == null) {
        break missingId;
      }

      id = R.id.layoutProgressViewHelper;
      LinearLayout layoutProgressViewHelper = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressViewHelper == null) {
        break missingId;
      }

      id = R.id.progressBarWorkout;
      ProgressBar progressBarWorkout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWorkout == null) {
        break missingId;
      }

      id = R.id.txtViewElapsed;
      AppCompatTextView txtViewElapsed = ViewBindings.findChildViewById(rootView, id);
      if (txtViewElapsed == null) {
        break missingId;
      }

      id = R.id.txtViewElapsedTime;
      AppCompatTextView txtViewElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtViewElapsedTime == null) {
        break missingId;
      }

      id = R.id.txtViewRemain;
      AppCompatTextView txtViewRemain = ViewBindings.findChildViewById(rootView, id);
      if (txtViewRemain == null) {
        break missingId;
      }

      id = R.id.txtViewRemainedTime;
      AppCompatTextView txtViewRemainedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtViewRemainedTime == null) {
        break missingId;
      }

      id = R.id.txtViewWorkoutEnd;
      // This is a CustomSoundTextView rather than an AppCompatTextView; the same type rule as
      // above applies.
      CustomSoundTextView txtViewWorkoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtViewWorkoutEnd == null) {
        break missingId;
      }

      id = R.id.txtViewWorkoutPauseResume;
      CustomSoundTextView txtViewWorkoutPauseResume = ViewBindings.findChildViewById(rootView, id);
      if (txtViewWorkoutPauseResume == null) {
        break missingId;
      }

      id = R.id.txtViewWorkoutType;
      AppCompatTextView txtViewWorkoutType = ViewBindings.findChildViewById(rootView, id);
      if (txtViewWorkoutType == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewSeparatorForWorkoutButtons;
      View viewSeparatorForWorkoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorForWorkoutButtons == null) {
        break missingId;
      }

      id = R.id.viewVerticalDivider;
      View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalDivider == null) {
        break missingId;
      }

      id = R.id.workoutDetailsTime;
      // Looked up as a plain View first, so an absent include is reported with this id before any
      // nested checks run.
      View workoutDetailsTime = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsTime == null) {
        break missingId;
      }
      // Fails independently of this block: if a child inside the section is absent, that bind
      // throws naming its own child, such as txtViewWorkoutTime, and this method never reaches its
      // return. It also casts the section root to ConstraintLayout.
      ItemWorkoutDetailsTimeBinding binding_workoutDetailsTime = ItemWorkoutDetailsTimeBinding.bind(workoutDetailsTime);

      // The nested binding goes last in the constructor's arguments, matching the field order.
      return new ItemWorkoutProgressBinding((ConstraintLayout) rootView, imgViewExerciseBackground,
          imgViewNextExercise, imgViewPreviousExercise, layoutProgressViewHelper, progressBarWorkout,
          txtViewElapsed, txtViewElapsedTime, txtViewRemain, txtViewRemainedTime, txtViewWorkoutEnd,
          txtViewWorkoutPauseResume, txtViewWorkoutType, viewDivider, viewSeparatorForWorkoutButtons,
          viewVerticalDivider, binding_workoutDetailsTime);
    }
    // Only the first absent direct view is named; with both viewDivider and viewVerticalDivider
    // missing, the message names viewDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
