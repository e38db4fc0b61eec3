/*
 * Binds the item_workout_details_time layout to typed fields. bind resolves three children by id
 * in order and then casts the root, which is exposed both as workoutDetails and through getRoot.
 * ItemWorkoutProgressBinding calls bind on its workoutDetailsTime view, so this class serves both
 * as a standalone binding and as a nested one. Every reference is final and set once in the
 * private constructor.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;
import com.c25k.reboot.view.CustomSoundImageView;

public final class ItemWorkoutDetailsTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSoundImageView imgViewShowTime;

  @NonNull
  public final AppCompatTextView txtViewWorkoutNumber;

  @NonNull
  public final AppCompatTextView txtViewWorkoutTime;

  /**
   * Holds the same object as rootView; unlike the other bindings, the root field here is named
   * workoutDetails.
   */
  @NonNull
  public final ConstraintLayout workoutDetails;

  private ItemWorkoutDetailsTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSoundImageView imgViewShowTime,
      @NonNull AppCompatTextView txtViewWorkoutNumber, @NonNull AppCompatTextView txtViewWorkoutTime,
      @NonNull ConstraintLayout workoutDetails) {
    this.rootView = rootView;
    this.imgViewShowTime = imgViewShowTime;
    this.txtViewWorkoutNumber = txtViewWorkoutNumber;
    this.txtViewWorkoutTime = txtViewWorkoutTime;
    this.workoutDetails = workoutDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutDetailsTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutDetailsTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout params, and addView below attaches
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_workout_details_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutDetailsTimeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception below can name the missing view.
    int id;
    // A failed lookup breaks here with id still naming the view that was not found.
    missingId: {
      id = R.id.imgViewShowTime;
      CustomSoundImageView imgViewShowTime = ViewBindings.findChildViewById(rootView, id);
      if (imgViewShowTime == null) {
        break missingId;
      }

      id = R.id.txtViewWorkoutNumber;
      AppCompatTextView txtViewWorkoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtViewWorkoutNumber == null) {
        break missingId;
      }

      id = R.id.txtViewWorkoutTime;
      AppCompatTextView txtViewWorkoutTime = ViewBindings.findChildViewById(rootView, id);
      if (txtViewWorkoutTime == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of the wrong type is
      // detected only when every child exists.
      ConstraintLayout workoutDetails = (ConstraintLayout) rootView;

      return new ItemWorkoutDetailsTimeBinding((ConstraintLayout) rootView, imgViewShowTime,
          txtViewWorkoutNumber, txtViewWorkoutTime, workoutDetails);
    }
    // Names only the first missing child in lookup order; when this bind runs nested, this
    // message, not the outer binding's, is what reaches the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
