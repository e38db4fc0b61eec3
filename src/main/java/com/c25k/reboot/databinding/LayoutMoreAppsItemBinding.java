/*
 * Binds a more-apps list item: a FrameLayout root holding an ImageView and an included alert
 * layout. Bind finds both children, then wraps the alert view in its own TextViewAlertBinding, so
 * layoutAlert exposes that nested binding rather than a raw view. A missing child throws a
 * NullPointerException naming its id.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class LayoutMoreAppsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final TextViewAlertBinding layoutAlert;

  private LayoutMoreAppsItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView appImage,
      @NonNull TextViewAlertBinding layoutAlert) {
    this.rootView = rootView;
    this.appImage = appImage;
    this.layoutAlert = layoutAlert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_more_apps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreAppsItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Looked up first, so if both children are absent, the error names app_image. That resource
      // id feeds the camel-case field appImage.
      id = R.id.app_image;
      ImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.layoutAlert;
      // Typed as plain View because it is only the root of the included layout.
      // TextViewAlertBinding.bind does the further lookups inside it, and any exception it throws
      // passes up from this method uncaught.
      View layoutAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlert == null) {
        break missingId;
      }
      TextViewAlertBinding binding_layoutAlert = TextViewAlertBinding.bind(layoutAlert);

      return new LayoutMoreAppsItemBinding((FrameLayout) rootView, appImage, binding_layoutAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
