/*
 * Binds the FAQ item layout: a ConstraintLayout root with a vertical Guideline, an expand icon,
 * title and content text views and two bottom line views. The inflate overloads build the tree and
 * pass it to bind. bind checks all six views by ID in field order, throws on the first one missing
 * and otherwise hands them to the private constructor. The Guideline is looked up and required
 * like any other child, so removing it from the layout breaks binding.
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

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineVertical;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewContentBottomLine;

  @NonNull
  public final View viewTitleBottomLine;

  private ItemFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineVertical, @NonNull ImageView ivExpand,
      @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewContentBottomLine, @NonNull View viewTitleBottomLine) {
    this.rootView = rootView;
    this.guideLineVertical = guideLineVertical;
    this.ivExpand = ivExpand;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewContentBottomLine = viewContentBottomLine;
    this.viewTitleBottomLine = viewTitleBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only layout params come from parent here. The root is attached in the next step when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so the break leaves id on the missing view. For
    // instance, a layout without viewContentBottomLine ends with id equal to
    // R.id.viewContentBottomLine, and viewTitleBottomLine is never searched.
    missingId: {
      id = R.id.guideLineVertical;
      Guideline guideLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideLineVertical == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // A typed assignment like this throws ClassCastException if the view under that ID is not a
      // TextView. Such a mismatch is not reported as a missing view.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewContentBottomLine;
      View viewContentBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBottomLine == null) {
        break missingId;
      }

      id = R.id.viewTitleBottomLine;
      View viewTitleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBottomLine == null) {
        break missingId;
      }

      return new ItemFaqBinding((ConstraintLayout) rootView, guideLineVertical, ivExpand, tvContent,
          tvTitle, viewContentBottomLine, viewTitleBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
