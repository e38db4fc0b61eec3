/*
 * Binds the splash layout: inflate produces R.layout.activity_splash, and bind checks that its
 * single required child, videoViewSplash, exists, then returns an immutable holder or throws a
 * NullPointerException naming the absent id.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

/**
 * Diese Klasse enthält alle Views des Layouts
 * activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout rootSplash;

  @NonNull
  public final VideoView videoViewSplash;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootSplash, @NonNull VideoView videoViewSplash) {
    this.rootView = rootView;
    this.rootSplash = rootSplash;
    this.videoViewSplash = videoViewSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching to parent, which must then
    // be non-null, is done separately below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Fehlt eine View, wird der Block verlassen; id enthält dann deren ID.
    int id;
    missingId: {
      // The root is cast rather than looked up, so it cannot fail as a missing view; a root of
      // another class throws ClassCastException instead.
      ConstraintLayout rootSplash = (ConstraintLayout) rootView;

      id = R.id.videoViewSplash;
      VideoView videoViewSplash = ViewBindings.findChildViewById(rootView, id);
      if (videoViewSplash == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, rootSplash, videoViewSplash);
    }
    // Reached only when videoViewSplash is absent, since that is the only lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
