/*
 * Binds the item_workout layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind looks up each required child by id, in a fixed order, and either wraps them all in
 * a new instance or throws an exception naming the first one that is absent. Every field is final
 * and set once in the private constructor, so inflate and bind are the only ways to get an
 * instance. getRoot and the public root field return the same ConstraintLayout.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class ItemWorkoutBinding implements ViewBinding {
  /**
   * Holds the same object as root; it stays private and is exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgViewWorkoutState;

  @NonNull
  public final LinearLayout linearLayoutCurrentItem;

  /**
   * Comes from casting rootView itself rather than from a child lookup, so it can never trigger
   * the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView txtViewWorkoutWeek;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewMiddleLine;

  @NonNull
  public final View viewTopLine;

  private ItemWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgViewWorkoutState, @NonNull LinearLayout linearLayoutCurrentItem,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView txtViewWorkoutWeek,
      @NonNull View viewBottomLine, @NonNull View viewMiddleLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.imgViewWorkoutState = imgViewWorkoutState;
    this.linearLayoutCurrentItem = linearLayoutCurrentItem;
    this.root = root;
    this.txtViewWorkoutWeek = txtViewWorkoutWeek;
    this.viewBottomLine = viewBottomLine;
    this.viewMiddleLine = viewMiddleLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is detached and gets no layout params from a container
   * until a caller adds it somewhere.
   */
  @NonNull
  public static ItemWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when a parent is given: the parent only supplies layout
    // params here, and the addView below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.item_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception below can name the missing view.
    int id;
    // A break leaves this block with id still holding the lookup that failed; reaching the return
    // skips the throw entirely.
    missingId: {
      id = R.id.imgViewWorkoutState;
      ImageView imgViewWorkoutState = ViewBindings.findChildViewById(rootView, id);
      if (imgViewWorkoutState == null) {
        break missingId;
      }

      id = R.id.linearLayoutCurrentItem;
      LinearLayout linearLayoutCurrentItem = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCurrentItem == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException instead
      // of the NullPointerException below.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.txtViewWorkoutWeek;
      AppCompatTextView txtViewWorkoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtViewWorkoutWeek == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.viewMiddleLine;
      View viewMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleLine == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      return new ItemWorkoutBinding((ConstraintLayout) rootView, imgViewWorkoutState,
          linearLayoutCurrentItem, root, txtViewWorkoutWeek, viewBottomLine, viewMiddleLine,
          viewTopLine);
    }
    // Checks run in the order above, so only the first absent view is reported; if both
    // txtViewWorkoutWeek and viewTopLine are missing, the message names txtViewWorkoutWeek.
    // getResourceName gives the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
