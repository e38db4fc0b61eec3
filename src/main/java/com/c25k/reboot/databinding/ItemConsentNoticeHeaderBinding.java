/*
 * Binds the consent notice header, whose ConstraintLayout root holds a single description text
 * view. inflate builds the tree from the layout resource and passes it to bind. bind finds the
 * text view by ID and throws with the ID's resource name if it is absent, so an instance always
 * holds a non-null view.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class ItemConsentNoticeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtViewConsentNoticeDescription;

  private ItemConsentNoticeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtViewConsentNoticeDescription) {
    this.rootView = rootView;
    this.txtViewConsentNoticeDescription = txtViewConsentNoticeDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsentNoticeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsentNoticeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // addView below does the attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.item_consent_notice_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsentNoticeHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.txtViewConsentNoticeDescription;
      AppCompatTextView txtViewConsentNoticeDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtViewConsentNoticeDescription == null) {
        break missingId;
      }

      return new ItemConsentNoticeHeaderBinding((ConstraintLayout) rootView,
          txtViewConsentNoticeDescription);
    }
    // Reached only through the break above. id then holds the description view's ID, and
    // getResourceName turns it into its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
