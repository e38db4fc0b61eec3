/*
 * Binds the item_workout_description layout to typed fields. inflate builds the view tree, and
 * bind resolves four required children by id in a fixed order. bind returns a new instance only
 * when all four are found; otherwise it throws an exception naming the first one absent. The
 * instance keeps no state beyond these final references, and both getRoot and root yield the
 * layout's ConstraintLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;
import com.c25k.reboot.view.CustomSoundImageView;

public final class ItemWorkoutDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSoundImageView imgViewEndWorkout;

  @NonNull
  public final ImageView imgViewIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView txtViewWorkoutDescription;

  @NonNull
  public final AppCompatTextView txtViewWorkoutDuration;

  private ItemWorkoutDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSoundImageView imgViewEndWorkout, @NonNull ImageView imgViewIcon,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView txtViewWorkoutDescription,
      @NonNull AppCompatTextView txtViewWorkoutDuration) {
    this.rootView = rootView;
    this.imgViewEndWorkout = imgViewEndWorkout;
    this.imgViewIcon = imgViewIcon;
    this.root = root;
    this.txtViewWorkoutDescription = txtViewWorkoutDescription;
    this.txtViewWorkoutDuration = txtViewWorkoutDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; attaching happens separately through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_workout_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception below can name the missing view.
    int id;
    // Every failed lookup breaks here with id still set to the missing view, which the code after
    // the block turns into the exception.
    missingId: {
      id = R.id.imgViewEndWorkout;
      // The result is checked against the declared type, so a view with this id that is not a
      // CustomSoundImageView throws ClassCastException here instead of reaching the null check.
      CustomSoundImageView imgViewEndWorkout = ViewBindings.findChildViewById(rootView, id);
      if (imgViewEndWorkout == null) {
        break missingId;
      }

      id = R.id.imgViewIcon;
      ImageView imgViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewIcon == null) {
        break missingId;
      }

      // Casting the root rather than looking it up means this field can never be reported as
      // missing; a non-ConstraintLayout root fails with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.txtViewWorkoutDescription;
      AppCompatTextView txtViewWorkoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtViewWorkoutDescription == null) {
        break missingId;
      }

      id = R.id.txtViewWorkoutDuration;
      AppCompatTextView txtViewWorkoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtViewWorkoutDuration == null) {
        break missingId;
      }

      return new ItemWorkoutDescriptionBinding((ConstraintLayout) rootView, imgViewEndWorkout,
          imgViewIcon, root, txtViewWorkoutDescription, txtViewWorkoutDuration);
    }
    // Only the first absent view in lookup order is named; for example, with imgViewIcon and
    // txtViewWorkoutDuration both gone, the message names imgViewIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
