/*
 * Wraps the text_view_alert layout, whose root is itself an AppCompatTextView, so bind needs no
 * child lookup and the alert text view is the root.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.c25k.reboot.R;

public final class TextViewAlertBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtAlert;

  private TextViewAlertBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtAlert) {
    this.rootView = rootView;
    this.txtAlert = txtAlert;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_view_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewAlertBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast, despite
    // the @NonNull annotation on the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and txtAlert end up as the same object; a root of any other view type fails here
    // with ClassCastException.
    AppCompatTextView txtAlert = (AppCompatTextView) rootView;
    return new TextViewAlertBinding((AppCompatTextView) rootView, txtAlert);
  }
}
