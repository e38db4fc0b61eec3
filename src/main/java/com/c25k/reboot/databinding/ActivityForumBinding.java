/*
 * View binding for the forum layout: a RelativeLayout root holding a WebView, a LinearLayout named
 * layoutActionBar and five image views. inflate produces the detached tree, and bind resolves each
 * of the seven required children by id. It either returns a fully populated binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

/**
 * Unlike the other bindings here, the root is a RelativeLayout, and getRoot returns that type.
 */
public final class ActivityForumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final WebView forumWeb;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView imgCloseForum;

  @NonNull
  public final LinearLayout layoutActionBar;

  @NonNull
  public final ImageView refresh;

  private ActivityForumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull WebView forumWeb, @NonNull ImageView forward, @NonNull ImageView home,
      @NonNull ImageView imgCloseForum, @NonNull LinearLayout layoutActionBar,
      @NonNull ImageView refresh) {
    this.rootView = rootView;
    this.back = back;
    this.forumWeb = forumWeb;
    this.forward = forward;
    this.home = home;
    this.imgCloseForum = imgCloseForum;
    this.layoutActionBar = layoutActionBar;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // and getRoot need; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_forum, parent, false);
    if (attachToParent) {
      // Throws if a null parent is given together with attachToParent true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path as soon as a required view is missing.
    int id;
    // Order matters only for the error: the first missing view in this sequence is the one
    // reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.forumWeb;
      WebView forumWeb = ViewBindings.findChildViewById(rootView, id);
      if (forumWeb == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      // The resource id is img_close_forum while the field is imgCloseForum, so the lookup must
      // use this id, not the field name.
      id = R.id.img_close_forum;
      ImageView imgCloseForum = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseForum == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      LinearLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException here.
      return new ActivityForumBinding((RelativeLayout) rootView, back, forumWeb, forward, home,
          imgCloseForum, layoutActionBar, refresh);
    }
    // Only reached after a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
