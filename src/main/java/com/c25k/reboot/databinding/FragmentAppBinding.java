/*
 * Binds the root of the fragment_app layout to its six content views and two guidelines. The
 * content views are three ImageView and TextView pairs named first, second and third. Callers
 * obtain an instance through inflate, which builds the layout and passes its root to bind, or by
 * calling bind on an existing root. bind checks each ID in a fixed order and throws on the first
 * one missing, so every field of a returned instance is set.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class FragmentAppBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind's cast means the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each ImageView and TextView field is typed by the class the lookup must return. A view found
   * under the same ID but with another class makes bind fail with a ClassCastException at the
   * assignment.
   */
  @NonNull
  public final ImageView firstIconImageView;

  @NonNull
  public final TextView firstTitleTextView;

  /**
   * The two Guideline fields are invisible anchors that other views in the layout constrain to.
   * They draw nothing, but bind still requires both to be present.
   */
  @NonNull
  public final Guideline guidelineVertical33;

  @NonNull
  public final Guideline guidelineVertical66;

  @NonNull
  public final ImageView secondIconImageView;

  @NonNull
  public final TextView secondTitleTextView;

  @NonNull
  public final ImageView thirdIconImageView;

  @NonNull
  public final TextView thirdTitleTextView;

  /**
   * Private. Only bind creates instances, after all eight lookups have found a view.
   */
  private FragmentAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstIconImageView, @NonNull TextView firstTitleTextView,
      @NonNull Guideline guidelineVertical33, @NonNull Guideline guidelineVertical66,
      @NonNull ImageView secondIconImageView, @NonNull TextView secondTitleTextView,
      @NonNull ImageView thirdIconImageView, @NonNull TextView thirdTitleTextView) {
    this.rootView = rootView;
    this.firstIconImageView = firstIconImageView;
    this.firstTitleTextView = firstTitleTextView;
    this.guidelineVertical33 = guidelineVertical33;
    this.guidelineVertical66 = guidelineVertical66;
    this.secondIconImageView = secondIconImageView;
    this.secondTitleTextView = secondTitleTextView;
    this.thirdIconImageView = thirdIconImageView;
    this.thirdTitleTextView = thirdTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater in every case so the returned view is the layout root. When
    // attachToParent is true, it adds the root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, leaving id set to the ID that failed and
    // skipping the constructor.
    missingId: {
      // Order matters for the error only. If both secondIconImageView and thirdTitleTextView are
      // missing, the check stops at secondIconImageView, and that is the ID reported.
      id = R.id.firstIconImageView;
      ImageView firstIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstIconImageView == null) {
        break missingId;
      }

      id = R.id.firstTitleTextView;
      TextView firstTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleTextView == null) {
        break missingId;
      }

      id = R.id.guidelineVertical33;
      Guideline guidelineVertical33 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical33 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical66;
      Guideline guidelineVertical66 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical66 == null) {
        break missingId;
      }

      id = R.id.secondIconImageView;
      ImageView secondIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImageView == null) {
        break missingId;
      }

      id = R.id.secondTitleTextView;
      TextView secondTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleTextView == null) {
        break missingId;
      }

      id = R.id.thirdIconImageView;
      ImageView thirdIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdIconImageView == null) {
        break missingId;
      }

      id = R.id.thirdTitleTextView;
      TextView thirdTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a ConstraintLayout.
      return new FragmentAppBinding((ConstraintLayout) rootView, firstIconImageView,
          firstTitleTextView, guidelineVertical33, guidelineVertical66, secondIconImageView,
          secondTitleTextView, thirdIconImageView, thirdTitleTextView);
    }
    // Reached only through a break. The resource name of the failing ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
