/*
 * Holds typed references to the thirteen child views of the lock-screen layout, plus its root, so
 * callers read fields instead of looking views up by id. Both inflate methods end in bind. Bind is
 * the only caller of the private constructor, and it reaches that constructor only after finding
 * every child. A layout lacking any listed child fails with a NullPointerException that names the
 * first missing id in bind's lookup order, so no instance ever holds a partial set of views.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;
import com.c25k.reboot.view.CustomSoundImageView;

public final class LayoutLockScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its ConstraintLayout type forces bind to cast the
   * root, so a layout whose root is of another class throws ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets visibility for the views it references, so changing this one
   * view's visibility shows or hides that whole set together.
   */
  @NonNull
  public final Group groupLockScreenDetail;

  @NonNull
  public final AppCompatImageView unlockScreenBackgroundImage;

  @NonNull
  public final AppCompatTextView unlockScreenElapsedTimeTxtView;

  @NonNull
  public final AppCompatTextView unlockScreenElapsedTxtView;

  @NonNull
  public final LinearLayout unlockScreenLayoutProgressViewHelper;

  @NonNull
  public final ProgressBar unlockScreenProgressBarWorkout;

  @NonNull
  public final AppCompatTextView unlockScreenRemainTxtView;

  @NonNull
  public final AppCompatTextView unlockScreenRemainedTimeTxtView;

  @NonNull
  public final CustomSoundImageView unlockScreenUnlockImgView;

  @NonNull
  public final AppCompatTextView unlockScreenUnlockTxtView;

  @NonNull
  public final AppCompatTextView unlockScreenWorkoutNumberTxtView;

  @NonNull
  public final AppCompatTextView unlockScreenWorkoutTimeTxtView;

  @NonNull
  public final AppCompatTextView unlockScreenWorkoutTypeTxtView;

  /**
   * Stores each argument as given, with no checks of its own. The non-null promise on the fields
   * rests on bind testing every lookup before calling here.
   */
  private LayoutLockScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLockScreenDetail, @NonNull AppCompatImageView unlockScreenBackgroundImage,
      @NonNull AppCompatTextView unlockScreenElapsedTimeTxtView,
      @NonNull AppCompatTextView unlockScreenElapsedTxtView,
      @NonNull LinearLayout unlockScreenLayoutProgressViewHelper,
      @NonNull ProgressBar unlockScreenProgressBarWorkout,
      @NonNull AppCompatTextView unlockScreenRemainTxtView,
      @NonNull AppCompatTextView unlockScreenRemainedTimeTxtView,
      @NonNull CustomSoundImageView unlockScreenUnlockImgView,
      @NonNull AppCompatTextView unlockScreenUnlockTxtView,
      @NonNull AppCompatTextView unlockScreenWorkoutNumberTxtView,
      @NonNull AppCompatTextView unlockScreenWorkoutTimeTxtView,
      @NonNull AppCompatTextView unlockScreenWorkoutTypeTxtView) {
    this.rootView = rootView;
    this.groupLockScreenDetail = groupLockScreenDetail;
    this.unlockScreenBackgroundImage = unlockScreenBackgroundImage;
    this.unlockScreenElapsedTimeTxtView = unlockScreenElapsedTimeTxtView;
    this.unlockScreenElapsedTxtView = unlockScreenElapsedTxtView;
    this.unlockScreenLayoutProgressViewHelper = unlockScreenLayoutProgressViewHelper;
    this.unlockScreenProgressBarWorkout = unlockScreenProgressBarWorkout;
    this.unlockScreenRemainTxtView = unlockScreenRemainTxtView;
    this.unlockScreenRemainedTimeTxtView = unlockScreenRemainedTimeTxtView;
    this.unlockScreenUnlockImgView = unlockScreenUnlockImgView;
    this.unlockScreenUnlockTxtView = unlockScreenUnlockTxtView;
    this.unlockScreenWorkoutNumberTxtView = unlockScreenWorkoutNumberTxtView;
    this.unlockScreenWorkoutTimeTxtView = unlockScreenWorkoutTimeTxtView;
    this.unlockScreenWorkoutTypeTxtView = unlockScreenWorkoutTypeTxtView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no parent to derive layout params from
    // and comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here. The parent only informs layout params,
    // and attaching, when requested, happens by hand just below.
    View root = inflater.inflate(R.layout.layout_lock_screen, parent, false);
    // The parent is marked nullable but is dereferenced here, so attachToParent set to true
    // requires a non-null parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if a child is missing, the exception is thrown after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Looks children up in a fixed order and stops at the first absent one, leaving its id in id.
   * For example, if only unlockScreenRemainTxtView is absent, the first six lookups succeed and id
   * becomes R.id.unlockScreenRemainTxtView. The break then skips the constructor, the message
   * names that id, and the six lookups after it never run.
   */
  @NonNull
  public static LayoutLockScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.groupLockScreenDetail;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // view has this id. A view of an unrelated class carrying this id fails the cast to the
      // declared type with ClassCastException instead.
      Group groupLockScreenDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupLockScreenDetail == null) {
        break missingId;
      }

      id = R.id.unlockScreenBackgroundImage;
      AppCompatImageView unlockScreenBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (unlockScreenBackgroundImage == null) {
        break missingId;
      }

      id = R.id.unlockScreenElapsedTimeTxtView;
      AppCompatTextView unlockScreenElapsedTimeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (unlockScreenElapsedTimeTxtView == null) {
        break missingId;
      }

      id = R.id.unlockScreenElapsedTxtView;
      AppCompatTextView unlockScreenElapsedTxtView = ViewBindings.findChildViewById(rootView, id);
      if (unlockScreenElapsedTxtView == null) {
        break missingId;
      }

      id = R.id.unlockScreenLayoutProgressViewHelper;
      LinearLayout unlockScreenLayoutProgressViewHelper = ViewBindings.findChildViewById(rootView, id);
      if (unlockScreenLayoutProgressViewHelper == null) {
        break missingId;
      }

      id = R.id.unlockScreenProgressBarWorkout;
      ProgressBar unlockScreenProgressBarWorkout = ViewBindings.findChildViewById(rootView, id);
      if (unlockScreenProgressBarWorkout == null) {
        break missingId;
      }

      id = R.id.unlockScreenRemainTxtView;
      AppCompatTextView unlockScreenRemainTxtView = ViewBindings.findChildViewById(rootView, id);
      if (unlockScreenRemainTxtView == null) {
        break missingId;
      }

      id = R.id.unlockScreenRemainedTimeTxtView;
      AppCompatTextView unlockScreenRemainedTimeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (unlockScreenRemainedTimeTxtView == null) {
        break missingId;
      }

      id = R.id.unlockScreenUnlockImgView;
      CustomSoundImageView unlockScreenUnlockImgView = ViewBindings.findChildViewById(rootView, id);
      if (unlockScreenUnlockImgView == null) {
        break missingId;
      }

      id = R.id.unlockScreenUnlockTxtView;
      AppCompatTextView unlockScreenUnlockTxtView = ViewBindings.findChildViewById(rootView, id);
      if (unlockScreenUnlockTxtView == null) {
        break missingId;
      }

      id = R.id.unlockScreenWorkoutNumberTxtView;
      AppCompatTextView unlockScreenWorkoutNumberTxtView = ViewBindings.findChildViewById(rootView, id);
      if (unlockScreenWorkoutNumberTxtView == null) {
        break missingId;
      }

      id = R.id.unlockScreenWorkoutTimeTxtView;
      AppCompatTextView unlockScreenWorkoutTimeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (unlockScreenWorkoutTimeTxtView == null) {
        break missingId;
      }

      id = R.id.unlockScreenWorkoutTypeTxtView;
      AppCompatTextView unlockScreenWorkoutTypeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (unlockScreenWorkoutTypeTxtView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views, which is what lets the fields
      // honour their non-null annotations.
      return new LayoutLockScreenBinding((ConstraintLayout) rootView, groupLockScreenDetail,
          unlockScreenBackgroundImage, unlockScreenElapsedTimeTxtView, unlockScreenElapsedTxtView,
          unlockScreenLayoutProgressViewHelper, unlockScreenProgressBarWorkout,
          unlockScreenRemainTxtView, unlockScreenRemainedTimeTxtView, unlockScreenUnlockImgView,
          unlockScreenUnlockTxtView, unlockScreenWorkoutNumberTxtView, unlockScreenWorkoutTimeTxtView,
          unlockScreenWorkoutTypeTxtView);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message ends
    // with something like id/unlockScreenRemainTxtView rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException even though no null was dereferenced, so code that
    // handles a layout lacking a view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
