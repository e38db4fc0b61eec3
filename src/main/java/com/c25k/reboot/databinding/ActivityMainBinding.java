/*
 * Gives typed, non-null access to the views of the activity_main layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each required child by id in a
 * fixed order and wraps each included sub-layout in its own binding. It then passes everything to
 * the private constructor. The first id that cannot be found stops the lookup and is reported by
 * resource name in a NullPointerException, so a returned binding holds a value in every field. The
 * root must be a ConstraintLayout, since bind casts it without a check.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;
import com.c25k.reboot.view.CustomSoundImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Backs getRoot; the public field root holds the same ConstraintLayout object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutLockContainer;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final Guideline guideline80;

  @NonNull
  public final ImageView imgViewCloseAd;

  @NonNull
  public final ImageView imgViewHoldToUnlockBackground;

  @NonNull
  public final CustomSoundImageView imgViewUnlock;

  /**
   * Sub-layout fields hold nested bindings rather than views; each was built by that binding's own
   * bind over the included view, so the sub-layout's children are reached through its fields.
   */
  @NonNull
  public final ItemCongratulationBinding layoutCongratulations;

  @NonNull
  public final ItemGoProBinding layoutGoPro;

  /**
   * Both this field and viewUnLockScreen are LayoutLockScreenBinding instances, but each wraps the
   * view found under its own id, so they are two separate objects over two separate views.
   */
  @NonNull
  public final LayoutLockScreenBinding layoutLockScreenDetailsBackground;

  @NonNull
  public final LayoutMusicPlayingBinding layoutMusic;

  @NonNull
  public final LayoutTipsOverlayBinding layoutTipsOverlay;

  @NonNull
  public final ItemWorkoutProgressBinding layoutWorkoutProgress;

  @NonNull
  public final ItemWorkoutStartBinding layoutWorkoutStart;

  @NonNull
  public final ConstraintLayout mainScreen;

  @NonNull
  public final FragmentContainerView menuFragment;

  /**
   * Typed only as View, so widget-specific calls on menuOverlay or viewLockHelper need a cast.
   */
  @NonNull
  public final View menuOverlay;

  @NonNull
  public final RecyclerView recyclerViewWorkouts;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final View viewLockHelper;

  @NonNull
  public final LayoutLockScreenBinding viewUnLockScreen;

  @NonNull
  public final ItemWorkoutDescriptionBinding workoutDescription;

  /**
   * Private, so instances come only from bind or the inflate overloads that call it; it stores
   * each argument unchanged and does no checks of its own.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewLayout,
      @NonNull ConstraintLayout constraintLayoutLockContainer,
      @NonNull FrameLayout frameLayoutContainer, @NonNull Guideline guideline80,
      @NonNull ImageView imgViewCloseAd, @NonNull ImageView imgViewHoldToUnlockBackground,
      @NonNull CustomSoundImageView imgViewUnlock,
      @NonNull ItemCongratulationBinding layoutCongratulations,
      @NonNull ItemGoProBinding layoutGoPro,
      @NonNull LayoutLockScreenBinding layoutLockScreenDetailsBackground,
      @NonNull LayoutMusicPlayingBinding layoutMusic,
      @NonNull LayoutTipsOverlayBinding layoutTipsOverlay,
      @NonNull ItemWorkoutProgressBinding layoutWorkoutProgress,
      @NonNull ItemWorkoutStartBinding layoutWorkoutStart, @NonNull ConstraintLayout mainScreen,
      @NonNull FragmentContainerView menuFragment, @NonNull View menuOverlay,
      @NonNull RecyclerView recyclerViewWorkouts, @NonNull ConstraintLayout root,
      @NonNull LayoutToolbarBinding toolbar, @NonNull View viewLockHelper,
      @NonNull LayoutLockScreenBinding viewUnLockScreen,
      @NonNull ItemWorkoutDescriptionBinding workoutDescription) {
    // Every field is final and set once here, so a binding keeps pointing at the same views for
    // its whole life.
    this.rootView = rootView;
    this.adViewLayout = adViewLayout;
    this.constraintLayoutLockContainer = constraintLayoutLockContainer;
    this.frameLayoutContainer = frameLayoutContainer;
    this.guideline80 = guideline80;
    this.imgViewCloseAd = imgViewCloseAd;
    this.imgViewHoldToUnlockBackground = imgViewHoldToUnlockBackground;
    this.imgViewUnlock = imgViewUnlock;
    this.layoutCongratulations = layoutCongratulations;
    this.layoutGoPro = layoutGoPro;
    this.layoutLockScreenDetailsBackground = layoutLockScreenDetailsBackground;
    this.layoutMusic = layoutMusic;
    this.layoutTipsOverlay = layoutTipsOverlay;
    this.layoutWorkoutProgress = layoutWorkoutProgress;
    this.layoutWorkoutStart = layoutWorkoutStart;
    this.mainScreen = mainScreen;
    this.menuFragment = menuFragment;
    this.menuOverlay = menuOverlay;
    this.recyclerViewWorkouts = recyclerViewWorkouts;
    this.root = root;
    this.toolbar = toolbar;
    this.viewLockHelper = viewLockHelper;
    this.viewUnLockScreen = viewUnLockScreen;
    this.workoutDescription = workoutDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top view of the layout, the one a host attaches, for example with
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the parent's type build the root's
    // layout params, while the returned view stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done by hand after inflation; a true attachToParent with a null parent fails
    // here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly that view; if
    // several are missing, the first in this order is the one reported.
    missingId: {
      id = R.id.adViewLayout;
      // findChildViewById's result is typed by the variable, so a view found under this id but of
      // another class throws ClassCastException here instead of the missing-view error.
      FrameLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayoutLockContainer;
      ConstraintLayout constraintLayoutLockContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutLockContainer == null) {
        break missingId;
      }

      id = R.id.frameLayoutContainer;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.guideline80;
      Guideline guideline80 = ViewBindings.findChildViewById(rootView, id);
      if (guideline80 == null) {
        break missingId;
      }

      id = R.id.imgViewCloseAd;
      ImageView imgViewCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCloseAd == null) {
        break missingId;
      }

      id = R.id.imgViewHoldToUnlockBackground;
      ImageView imgViewHoldToUnlockBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgViewHoldToUnlockBackground == null) {
        break missingId;
      }

      id = R.id.imgViewUnlock;
      CustomSoundImageView imgViewUnlock = ViewBindings.findChildViewById(rootView, id);
      if (imgViewUnlock == null) {
        break missingId;
      }

      id = R.id.layoutCongratulations;
      // Included layouts are first found as plain Views and then handed to their own binding's
      // bind, which may throw for views missing inside the include before any later ids here are
      // checked.
      View layoutCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (layoutCongratulations == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, so it exists before the next id
      // is looked up.
      ItemCongratulationBinding binding_layoutCongratulations = ItemCongratulationBinding.bind(layoutCongratulations);

      id = R.id.layoutGoPro;
      View layoutGoPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoPro == null) {
        break missingId;
      }
      ItemGoProBinding binding_layoutGoPro = ItemGoProBinding.bind(layoutGoPro);

      id = R.id.layoutLockScreenDetailsBackground;
      View layoutLockScreenDetailsBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockScreenDetailsBackground == null) {
        break missingId;
      }
      LayoutLockScreenBinding binding_layoutLockScreenDetailsBackground = LayoutLockScreenBinding.bind(layoutLockScreenDetailsBackground);

      id = R.id.layoutMusic;
      View layoutMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusic == null) {
        break missingId;
      }
      LayoutMusicPlayingBinding binding_layoutMusic = LayoutMusicPlayingBinding.bind(layoutMusic);

      id = R.id.layoutTipsOverlay;
      View layoutTipsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipsOverlay == null) {
        break missingId;
      }
      LayoutTipsOverlayBinding binding_layoutTipsOverlay = LayoutTipsOverlayBinding.bind(layoutTipsOverlay);

      id = R.id.layoutWorkoutProgress;
      View layoutWorkoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutProgress == null) {
        break missingId;
      }
      ItemWorkoutProgressBinding binding_layoutWorkoutProgress = ItemWorkoutProgressBinding.bind(layoutWorkoutProgress);

      id = R.id.layoutWorkoutStart;
      View layoutWorkoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutStart == null) {
        break missingId;
      }
      ItemWorkoutStartBinding binding_layoutWorkoutStart = ItemWorkoutStartBinding.bind(layoutWorkoutStart);

      id = R.id.mainScreen;
      ConstraintLayout mainScreen = ViewBindings.findChildViewById(rootView, id);
      if (mainScreen == null) {
        break missingId;
      }

      id = R.id.menuFragment;
      FragmentContainerView menuFragment = ViewBindings.findChildViewById(rootView, id);
      if (menuFragment == null) {
        break missingId;
      }

      id = R.id.menuOverlay;
      View menuOverlay = ViewBindings.findChildViewById(rootView, id);
      if (menuOverlay == null) {
        break missingId;
      }

      id = R.id.recyclerViewWorkouts;
      RecyclerView recyclerViewWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWorkouts == null) {
        break missingId;
      }

      // The root is not searched for; it is cast directly, so a root of another type throws
      // ClassCastException here, after the earlier lookups have all succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way; its views are reached through the toolbar
      // binding's fields.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.viewLockHelper;
      View viewLockHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewLockHelper == null) {
        break missingId;
      }

      id = R.id.viewUnLockScreen;
      View viewUnLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewUnLockScreen == null) {
        break missingId;
      }
      // A second LayoutLockScreenBinding over a different included view, kept apart from the one
      // built for layoutLockScreenDetailsBackground.
      LayoutLockScreenBinding binding_viewUnLockScreen = LayoutLockScreenBinding.bind(viewUnLockScreen);

      id = R.id.workoutDescription;
      View workoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (workoutDescription == null) {
        break missingId;
      }
      ItemWorkoutDescriptionBinding binding_workoutDescription = ItemWorkoutDescriptionBinding.bind(workoutDescription);

      // Reached only when every lookup succeeded, so each argument is non-null; rootView and root
      // are passed as the same object.
      return new ActivityMainBinding((ConstraintLayout) rootView, adViewLayout,
          constraintLayoutLockContainer, frameLayoutContainer, guideline80, imgViewCloseAd,
          imgViewHoldToUnlockBackground, imgViewUnlock, binding_layoutCongratulations,
          binding_layoutGoPro, binding_layoutLockScreenDetailsBackground, binding_layoutMusic,
          binding_layoutTipsOverlay, binding_layoutWorkoutProgress, binding_layoutWorkoutStart,
          mainScreen, menuFragment, menuOverlay, recyclerViewWorkouts, root, binding_toolbar,
          viewLockHelper, binding_viewUnLockScreen, binding_workoutDescription);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled as a NullPointerException whose message is the fixed prefix
    // followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
