/*
 * Wraps the selfie layout's view tree and exposes its root ConstraintLayout and one image view, so
 * callers use fields instead of repeated lookups. Instances come only from bind. Both inflate
 * methods build the tree and hand it to bind, which looks up the image by ID and throws at once if
 * it is absent.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class FragmentSelfieLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView selfieImage;

  private FragmentSelfieLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selfieImage) {
    this.rootView = rootView;
    this.selfieImage = selfieImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without
    // attaching the root. Attaching happens below, so when attachToParent is true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_selfie_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfieLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so that after the break it still holds the ID that was not
      // found, and the message below can name it.
      id = R.id.selfieImage;
      AppCompatImageView selfieImage = ViewBindings.findChildViewById(rootView, id);
      if (selfieImage == null) {
        break missingId;
      }

      return new FragmentSelfieLayoutBinding((ConstraintLayout) rootView, selfieImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
