/*
 * Inflates the share_fragment_map_layout resource and holds typed references to its
 * ConstraintLayout root, a FragmentContainerView and an ImageView. Both inflate overloads end in
 * bind, which looks up each child by id. So a missing child fails the same way however the binding
 * is made.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class ShareFragmentMapLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView shareMapFragment;

  @NonNull
  public final ImageView shareMapImage;

  private ShareFragmentMapLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView shareMapFragment, @NonNull ImageView shareMapImage) {
    this.rootView = rootView;
    this.shareMapFragment = shareMapFragment;
    this.shareMapImage = shareMapImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFragmentMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFragmentMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters; when
    // attachToParent is true the view is added by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.share_fragment_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFragmentMapLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // exception names the first missing view in lookup order, the fragment container before the
    // image.
    missingId: {
      id = R.id.shareMapFragment;
      FragmentContainerView shareMapFragment = ViewBindings.findChildViewById(rootView, id);
      if (shareMapFragment == null) {
        break missingId;
      }

      id = R.id.shareMapImage;
      ImageView shareMapImage = ViewBindings.findChildViewById(rootView, id);
      if (shareMapImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new ShareFragmentMapLayoutBinding((ConstraintLayout) rootView, shareMapFragment,
          shareMapImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
