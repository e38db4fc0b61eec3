/*
 * Binds the consent-notice layout, a ConstraintLayout holding a progress bar and a RecyclerView,
 * to typed fields. Each inflate overload builds the tree and passes the root to bind. bind finds
 * consentProgressBar and then recyclerViewConsent, and throws with the first missing id's resource
 * name. Only after both lookups succeed does it call the private constructor.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class LayoutConsentNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar consentProgressBar;

  /**
   * Only the widget reference is held; nothing in this class sets an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewConsent;

  private LayoutConsentNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar consentProgressBar, @NonNull RecyclerView recyclerViewConsent) {
    this.rootView = rootView;
    this.consentProgressBar = consentProgressBar;
    this.recyclerViewConsent = recyclerViewConsent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns this layout's root; with attachToParent
    // true, parent is required and the root is added to it here.
    View root = inflater.inflate(R.layout.layout_consent_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsentNoticeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookup order matters for the error: if both views are missing, the message names
      // consentProgressBar because it is searched first.
      id = R.id.consentProgressBar;
      ProgressBar consentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (consentProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewConsent;
      RecyclerView recyclerViewConsent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewConsent == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new LayoutConsentNoticeBinding((ConstraintLayout) rootView, consentProgressBar,
          recyclerViewConsent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
