/*
 * Binds the camera roll layout's root and its one image view. inflate builds the layout,
 * optionally attaches it, and passes the root to bind. bind throws if the image view is absent, so
 * cameraRollImage is never null on a returned instance.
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

public final class FragmentCameraRollLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so a view found under this ID must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView cameraRollImage;

  private FragmentCameraRollLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cameraRollImage) {
    this.rootView = rootView;
    this.cameraRollImage = cameraRollImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraRollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraRollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating with attach false, so bind gets the layout root.
    // A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera_roll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraRollLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id holding the one ID this method checks. The constructor is then skipped
    // and the code drops to the throw.
    missingId: {
      id = R.id.cameraRollImage;
      AppCompatImageView cameraRollImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraRollImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentCameraRollLayoutBinding((ConstraintLayout) rootView, cameraRollImage);
    }
    // Reached only when the image lookup returned null. The resource name of the ID is put in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
