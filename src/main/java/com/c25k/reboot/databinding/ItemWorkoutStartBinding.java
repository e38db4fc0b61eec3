/*
 * Wraps the views of the workout-start item layout so callers reach each child through a typed
 * field instead of repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds every required child by id in a fixed order and throws with the
 * resource name of the first one absent; only when all are found does it call the private
 * constructor. The instance holds references only: getRoot returns the bound ConstraintLayout, and
 * workoutStart points to that same root, so changes made through either field reach one view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;
import com.c25k.reboot.view.CustomSoundButton;
import com.google.android.gms.maps.MapView;

/**
 * Every field is final and set once in the constructor. Adding a child to this binding takes a
 * field, a constructor parameter and a lookup in bind, and the constructor arguments are matched
 * by position.
 */
public final class ItemWorkoutStartBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the top-level view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSoundButton btnStartWorkout;

  /**
   * The binding only holds this MapView; the Maps SDK draws nothing unless the host forwards its
   * lifecycle calls, such as onCreate and onResume, to it.
   */
  @NonNull
  public final MapView completedWorkoutMapFragment;

  @NonNull
  public final ConstraintLayout completedWorkoutMapLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutCompletedWorkoutDetails;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling this
   * one field shows or hides those views together.
   */
  @NonNull
  public final Group groupCompletedWorkoutCaloriesAndDistance;

  @NonNull
  public final ImageView imgViewWorkoutBackground;

  /**
   * Typed as a plain View, so no MapView methods are reachable through it; the map widget is
   * completedWorkoutMapFragment.
   */
  @NonNull
  public final View mapView;

  @NonNull
  public final AppCompatTextView txtViewCompletedCalories;

  @NonNull
  public final AppCompatTextView txtViewCompletedDistance;

  @NonNull
  public final AppCompatTextView txtViewCompletedOn;

  @NonNull
  public final AppCompatTextView txtViewCompletedSteps;

  @NonNull
  public final AppCompatTextView txtViewCompletedTime;

  @NonNull
  public final AppCompatTextView txtViewNoMotionDetected;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewVerticalSeparator0;

  @NonNull
  public final View viewVerticalSeparator1;

  @NonNull
  public final View viewVerticalSeparator2;

  /**
   * Not found by id: bind sets it to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout workoutStart;

  /**
   * Private so that instances come only from bind, which has checked every argument for null. The
   * argument order must match the call at the end of bind.
   */
  private ItemWorkoutStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSoundButton btnStartWorkout, @NonNull MapView completedWorkoutMapFragment,
      @NonNull ConstraintLayout completedWorkoutMapLayout,
      @NonNull ConstraintLayout constraintLayoutCompletedWorkoutDetails,
      @NonNull Group groupCompletedWorkoutCaloriesAndDistance,
      @NonNull ImageView imgViewWorkoutBackground, @NonNull View mapView,
      @NonNull AppCompatTextView txtViewCompletedCalories,
      @NonNull AppCompatTextView txtViewCompletedDistance,
      @NonNull AppCompatTextView txtViewCompletedOn,
      @NonNull AppCompatTextView txtViewCompletedSteps,
      @NonNull AppCompatTextView txtViewCompletedTime,
      @NonNull AppCompatTextView txtViewNoMotionDetected, @NonNull View viewSeparator,
      @NonNull View viewVerticalSeparator0, @NonNull View viewVerticalSeparator1,
      @NonNull View viewVerticalSeparator2, @NonNull ConstraintLayout workoutStart) {
    this.rootView = rootView;
    this.btnStartWorkout = btnStartWorkout;
    this.completedWorkoutMapFragment = completedWorkoutMapFragment;
    this.completedWorkoutMapLayout = completedWorkoutMapLayout;
    this.constraintLayoutCompletedWorkoutDetails = constraintLayoutCompletedWorkoutDetails;
    this.groupCompletedWorkoutCaloriesAndDistance = groupCompletedWorkoutCaloriesAndDistance;
    this.imgViewWorkoutBackground = imgViewWorkoutBackground;
    this.mapView = mapView;
    this.txtViewCompletedCalories = txtViewCompletedCalories;
    this.txtViewCompletedDistance = txtViewCompletedDistance;
    this.txtViewCompletedOn = txtViewCompletedOn;
    this.txtViewCompletedSteps = txtViewCompletedSteps;
    this.txtViewCompletedTime = txtViewCompletedTime;
    this.txtViewNoMotionDetected = txtViewNoMotionDetected;
    this.viewSeparator = viewSeparator;
    this.viewVerticalSeparator0 = viewVerticalSeparator0;
    this.viewVerticalSeparator1 = viewVerticalSeparator1;
    this.viewVerticalSeparator2 = viewVerticalSeparator2;
    this.workoutStart = workoutStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build LayoutParams from, so the root's layout_
   * attributes are dropped; use the three-argument overload when the container is known.
   */
  @NonNull
  public static ItemWorkoutStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build LayoutParams, and attach is always false
   * there; the view is added by hand afterwards. When attachToParent is true, parent must be
   * non-null because it is dereferenced.
   */
  @NonNull
  public static ItemWorkoutStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root, not parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.item_workout_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere. Each lookup stores its id before searching, so after a
   * break id holds the one that failed. Example: if btnStartWorkout and
   * completedWorkoutMapFragment are found but completedWorkoutMapLayout is not, id stays
   * R.id.completedWorkoutMapLayout and the exception names it.
   */
  @NonNull
  public static ItemWorkoutStartBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnStartWorkout;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment instead of yielding null.
      CustomSoundButton btnStartWorkout = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWorkout == null) {
        break missingId;
      }

      id = R.id.completedWorkoutMapFragment;
      MapView completedWorkoutMapFragment = ViewBindings.findChildViewById(rootView, id);
      if (completedWorkoutMapFragment == null) {
        break missingId;
      }

      id = R.id.completedWorkoutMapLayout;
      ConstraintLayout completedWorkoutMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (completedWorkoutMapLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCompletedWorkoutDetails;
      ConstraintLayout constraintLayoutCompletedWorkoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCompletedWorkoutDetails == null) {
        break missingId;
      }

      id = R.id.groupCompletedWorkoutCaloriesAndDistance;
      Group groupCompletedWorkoutCaloriesAndDistance = ViewBindings.findChildViewById(rootView, id);
      if (groupCompletedWorkoutCaloriesAndDistance == null) {
        break missingId;
      }

      id = R.id.imgViewWorkoutBackground;
      ImageView imgViewWorkoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgViewWorkoutBackground == null) {
        break missingId;
      }

      id = R.id.mapView;
      View mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.txtViewCompletedCalories;
      AppCompatTextView txtViewCompletedCalories = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCompletedCalories == null) {
        break missingId;
      }

      id = R.id.txtViewCompletedDistance;
      AppCompatTextView txtViewCompletedDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCompletedDistance == null) {
        break missingId;
      }

      id = R.id.txtViewCompletedOn;
      AppCompatTextView txtViewCompletedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCompletedOn == null) {
        break missingId;
      }

      id = R.id.txtViewCompletedSteps;
      AppCompatTextView txtViewCompletedSteps = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCompletedSteps == null) {
        break missingId;
      }

      id = R.id.txtViewCompletedTime;
      AppCompatTextView txtViewCompletedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCompletedTime == null) {
        break missingId;
      }

      id = R.id.txtViewNoMotionDetected;
      AppCompatTextView txtViewNoMotionDetected = ViewBindings.findChildViewById(rootView, id);
      if (txtViewNoMotionDetected == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.viewVerticalSeparator0;
      View viewVerticalSeparator0 = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalSeparator0 == null) {
        break missingId;
      }

      id = R.id.viewVerticalSeparator1;
      View viewVerticalSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalSeparator1 == null) {
        break missingId;
      }

      id = R.id.viewVerticalSeparator2;
      View viewVerticalSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalSeparator2 == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a layout whose root is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      ConstraintLayout workoutStart = (ConstraintLayout) rootView;

      // Both the first and last arguments are the same root object.
      return new ItemWorkoutStartBinding((ConstraintLayout) rootView, btnStartWorkout,
          completedWorkoutMapFragment, completedWorkoutMapLayout,
          constraintLayoutCompletedWorkoutDetails, groupCompletedWorkoutCaloriesAndDistance,
          imgViewWorkoutBackground, mapView, txtViewCompletedCalories, txtViewCompletedDistance,
          txtViewCompletedOn, txtViewCompletedSteps, txtViewCompletedTime, txtViewNoMotionDetected,
          viewSeparator, viewVerticalSeparator0, viewVerticalSeparator1, viewVerticalSeparator2,
          workoutStart);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and also escapes from both inflate overloads, since they end by
    // calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
