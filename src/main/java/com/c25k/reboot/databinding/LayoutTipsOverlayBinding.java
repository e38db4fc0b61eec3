/*
 * Binds the tips overlay layout, whose ConstraintLayout root carries the overlay image views,
 * description items, close controls, two Groups and a set of plain helper Views. inflate produces
 * the tree and delegates to bind. bind resolves twenty children by id one after another, reuses
 * the root itself as layoutTipsOverlay, and builds the holder only if every lookup succeeded. A
 * single absent view aborts the whole bind with a NullPointerException naming that view, so the
 * layout and this class must list the same ids.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;
import com.c25k.reboot.tips.TipsOverlayDescriptionItem;
import com.c25k.reboot.view.OverlayWithTransparentImageView;

public final class LayoutTipsOverlayBinding implements ViewBinding {
  /**
   * rootView is private and exposed only through getRoot; the public layoutTipsOverlay field holds
   * this very same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout uses under this id, and
   * callers get only View methods without casting.
   */
  @NonNull
  public final View bottomCloseTips;

  @NonNull
  public final AppCompatCheckedTextView checkedTxtViewCloseTips;

  /**
   * These three fields use a project view class. bind's generic lookup casts to it, so a layout
   * entry of another class fails with ClassCastException at the assignment rather than with the
   * missing-view NullPointerException.
   */
  @NonNull
  public final OverlayWithTransparentImageView imgViewFlipButtonWithOverlay;

  @NonNull
  public final OverlayWithTransparentImageView imgViewMusicItemOverlay;

  @NonNull
  public final OverlayWithTransparentImageView imgViewUnlockWithOverlay;

  /**
   * Same object as rootView, obtained by a cast rather than a lookup, so it can never be reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout layoutTipsOverlay;

  /**
   * The four description items use the project type TipsOverlayDescriptionItem, and each is found
   * under its own id by the same null-checked lookup.
   */
  @NonNull
  public final TipsOverlayDescriptionItem layoutTipsTextForFlip;

  @NonNull
  public final TipsOverlayDescriptionItem layoutTipsTextForLock;

  @NonNull
  public final TipsOverlayDescriptionItem layoutTipsTextForMusic;

  @NonNull
  public final TipsOverlayDescriptionItem layoutTipsTextForUnlockPro;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * field's visibility shows or hides several views at once.
   */
  @NonNull
  public final Group proFeaturesGroup;

  @NonNull
  public final AppCompatTextView txtViewCloseMessage;

  @NonNull
  public final Group unlockProGroup;

  @NonNull
  public final View viewBackground;

  /**
   * The helper Views are bound exactly like the visible ones, so removing any of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final View viewFlipButtonBottomHelper;

  @NonNull
  public final View viewFlipButtonHelper;

  @NonNull
  public final View viewFlipButtonTopHelper;

  @NonNull
  public final View viewLockScreenBottomHelper;

  @NonNull
  public final View viewLockScreenLeftHelper;

  @NonNull
  public final View viewLockScreenRightHelper;

  @NonNull
  public final View viewMusicCircleHelper;

  /**
   * Private and called only from bind, with arguments in field order. The first two
   * ConstraintLayout parameters receive the same root object.
   */
  private LayoutTipsOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomCloseTips,
      @NonNull AppCompatCheckedTextView checkedTxtViewCloseTips,
      @NonNull OverlayWithTransparentImageView imgViewFlipButtonWithOverlay,
      @NonNull OverlayWithTransparentImageView imgViewMusicItemOverlay,
      @NonNull OverlayWithTransparentImageView imgViewUnlockWithOverlay,
      @NonNull ConstraintLayout layoutTipsOverlay,
      @NonNull TipsOverlayDescriptionItem layoutTipsTextForFlip,
      @NonNull TipsOverlayDescriptionItem layoutTipsTextForLock,
      @NonNull TipsOverlayDescriptionItem layoutTipsTextForMusic,
      @NonNull TipsOverlayDescriptionItem layoutTipsTextForUnlockPro,
      @NonNull Group proFeaturesGroup, @NonNull AppCompatTextView txtViewCloseMessage,
      @NonNull Group unlockProGroup, @NonNull View viewBackground,
      @NonNull View viewFlipButtonBottomHelper, @NonNull View viewFlipButtonHelper,
      @NonNull View viewFlipButtonTopHelper, @NonNull View viewLockScreenBottomHelper,
      @NonNull View viewLockScreenLeftHelper, @NonNull View viewLockScreenRightHelper,
      @NonNull View viewMusicCircleHelper) {
    this.rootView = rootView;
    this.bottomCloseTips = bottomCloseTips;
    this.checkedTxtViewCloseTips = checkedTxtViewCloseTips;
    this.imgViewFlipButtonWithOverlay = imgViewFlipButtonWithOverlay;
    this.imgViewMusicItemOverlay = imgViewMusicItemOverlay;
    this.imgViewUnlockWithOverlay = imgViewUnlockWithOverlay;
    this.layoutTipsOverlay = layoutTipsOverlay;
    this.layoutTipsTextForFlip = layoutTipsTextForFlip;
    this.layoutTipsTextForLock = layoutTipsTextForLock;
    this.layoutTipsTextForMusic = layoutTipsTextForMusic;
    this.layoutTipsTextForUnlockPro = layoutTipsTextForUnlockPro;
    this.proFeaturesGroup = proFeaturesGroup;
    this.txtViewCloseMessage = txtViewCloseMessage;
    this.unlockProGroup = unlockProGroup;
    this.viewBackground = viewBackground;
    this.viewFlipButtonBottomHelper = viewFlipButtonBottomHelper;
    this.viewFlipButtonHelper = viewFlipButtonHelper;
    this.viewFlipButtonTopHelper = viewFlipButtonTopHelper;
    this.viewLockScreenBottomHelper = viewLockScreenBottomHelper;
    this.viewLockScreenLeftHelper = viewLockScreenLeftHelper;
    this.viewLockScreenRightHelper = viewLockScreenRightHelper;
    this.viewMusicCircleHelper = viewMusicCircleHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static LayoutTipsOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipsOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the caller asked. The explicit addView below does any
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tips_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipsOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id the exception reports when several are missing.
      // For example, without both bottomCloseTips and viewBackground, the message names
      // bottomCloseTips.
      id = R.id.bottomCloseTips;
      View bottomCloseTips = ViewBindings.findChildViewById(rootView, id);
      if (bottomCloseTips == null) {
        break missingId;
      }

      id = R.id.checkedTxtViewCloseTips;
      AppCompatCheckedTextView checkedTxtViewCloseTips = ViewBindings.findChildViewById(rootView, id);
      if (checkedTxtViewCloseTips == null) {
        break missingId;
      }

      id = R.id.imgViewFlipButtonWithOverlay;
      OverlayWithTransparentImageView imgViewFlipButtonWithOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgViewFlipButtonWithOverlay == null) {
        break missingId;
      }

      id = R.id.imgViewMusicItemOverlay;
      OverlayWithTransparentImageView imgViewMusicItemOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMusicItemOverlay == null) {
        break missingId;
      }

      id = R.id.imgViewUnlockWithOverlay;
      OverlayWithTransparentImageView imgViewUnlockWithOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgViewUnlockWithOverlay == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view. The cast alone supplies it, and
      // id keeps the value from the previous step, which a later break overwrites.
      ConstraintLayout layoutTipsOverlay = (ConstraintLayout) rootView;

      id = R.id.layoutTipsTextForFlip;
      TipsOverlayDescriptionItem layoutTipsTextForFlip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipsTextForFlip == null) {
        break missingId;
      }

      id = R.id.layoutTipsTextForLock;
      TipsOverlayDescriptionItem layoutTipsTextForLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipsTextForLock == null) {
        break missingId;
      }

      id = R.id.layoutTipsTextForMusic;
      TipsOverlayDescriptionItem layoutTipsTextForMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipsTextForMusic == null) {
        break missingId;
      }

      id = R.id.layoutTipsTextForUnlockPro;
      TipsOverlayDescriptionItem layoutTipsTextForUnlockPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipsTextForUnlockPro == null) {
        break missingId;
      }

      // This only confirms the Group exists as a child. The views it references are resolved by
      // ConstraintLayout, not checked here.
      id = R.id.proFeaturesGroup;
      Group proFeaturesGroup = ViewBindings.findChildViewById(rootView, id);
      if (proFeaturesGroup == null) {
        break missingId;
      }

      id = R.id.txtViewCloseMessage;
      AppCompatTextView txtViewCloseMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCloseMessage == null) {
        break missingId;
      }

      id = R.id.unlockProGroup;
      Group unlockProGroup = ViewBindings.findChildViewById(rootView, id);
      if (unlockProGroup == null) {
        break missingId;
      }

      // A missing viewBackground is reported only if every earlier lookup succeeded, since each
      // earlier break leaves the block first.
      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewFlipButtonBottomHelper;
      View viewFlipButtonBottomHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipButtonBottomHelper == null) {
        break missingId;
      }

      id = R.id.viewFlipButtonHelper;
      View viewFlipButtonHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipButtonHelper == null) {
        break missingId;
      }

      id = R.id.viewFlipButtonTopHelper;
      View viewFlipButtonTopHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipButtonTopHelper == null) {
        break missingId;
      }

      id = R.id.viewLockScreenBottomHelper;
      View viewLockScreenBottomHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewLockScreenBottomHelper == null) {
        break missingId;
      }

      id = R.id.viewLockScreenLeftHelper;
      View viewLockScreenLeftHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewLockScreenLeftHelper == null) {
        break missingId;
      }

      id = R.id.viewLockScreenRightHelper;
      View viewLockScreenRightHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewLockScreenRightHelper == null) {
        break missingId;
      }

      id = R.id.viewMusicCircleHelper;
      View viewMusicCircleHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicCircleHelper == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed, so every argument is non-null. rootView is
      // cast a second time for the root parameter.
      return new LayoutTipsOverlayBinding((ConstraintLayout) rootView, bottomCloseTips,
          checkedTxtViewCloseTips, imgViewFlipButtonWithOverlay, imgViewMusicItemOverlay,
          imgViewUnlockWithOverlay, layoutTipsOverlay, layoutTipsTextForFlip,
          layoutTipsTextForLock, layoutTipsTextForMusic, layoutTipsTextForUnlockPro,
          proFeaturesGroup, txtViewCloseMessage, unlockProGroup, viewBackground,
          viewFlipButtonBottomHelper, viewFlipButtonHelper, viewFlipButtonTopHelper,
          viewLockScreenBottomHelper, viewLockScreenLeftHelper, viewLockScreenRightHelper,
          viewMusicCircleHelper);
    }
    // Reached only via break. The id left by the failing step is turned into its resource name,
    // and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
