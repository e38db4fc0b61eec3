/*
 * Gives typed, final references to the views of the share screen layout. A caller gets an instance
 * from one of the inflate methods, which inflate R.layout.activity_share and pass the root to
 * bind, or calls bind directly on a root that is already inflated. bind looks up each required
 * child id in a fixed order and builds the object only when every lookup succeeds. The first
 * absent id ends the search and is named in a NullPointerException message. Every field is final
 * and set once in the private constructor, so a built instance never changes which views it refers
 * to.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.c25k.reboot.R;

/**
 * Diese Klasse enthält alle Views des Layouts
 * activity_share.
 */
public final class ActivityShareBinding implements ViewBinding {
  /**
   * Same object as the public root field, since bind passes the one cast rootView for both; it
   * stays private and is exposed through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is cast to the declared field type, so if the layout used a different view
   * class under this id, bind would fail with a ClassCastException rather than a missing-view
   * error; the same holds for every field.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView appLogo;

  /**
   * A ConstraintLayout Group draws nothing itself and applies its visibility to the views the
   * layout lists under it, so one setVisibility call shows or hides all of them together.
   */
  @NonNull
  public final Group caloriesGroup;

  @NonNull
  public final AppCompatImageView cameraRollImage;

  @NonNull
  public final AppCompatTextView cameraRollText;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final Group dayGroup;

  @NonNull
  public final Group distanceGroup;

  @NonNull
  public final AppCompatTextView dividerWeekDay;

  @NonNull
  public final Group durationGroup;

  @NonNull
  public final AppCompatImageView graphicCycleImage;

  @NonNull
  public final AppCompatImageView graphicImage;

  @NonNull
  public final AppCompatTextView graphicText;

  /**
   * Guidelines are invisible anchors for constraints; moving one at runtime moves whatever the
   * layout constrains to it.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineHorizontal10;

  @NonNull
  public final Guideline guidelineHorizontal60;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final AppCompatImageView imageCalories;

  @NonNull
  public final AppCompatImageView imageDistance;

  @NonNull
  public final AppCompatImageView imageDuration;

  @NonNull
  public final AppCompatImageView imageSteps;

  @NonNull
  public final AppCompatImageView mapCycleImage;

  @NonNull
  public final Group mapGroup;

  @NonNull
  public final AppCompatImageView mapImage;

  @NonNull
  public final AppCompatImageView mapPathImage;

  @NonNull
  public final AppCompatTextView mapText;

  @NonNull
  public final AppCompatImageView mfpImage;

  /**
   * Declared as plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View noMotionBackground;

  @NonNull
  public final Group noMotionGroup;

  @NonNull
  public final View noMotionOverlay;

  @NonNull
  public final AppCompatTextView noMotionText;

  /**
   * Public alias of the layout root: bind fills it with the same cast rootView that getRoot
   * returns, so both refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView selfieImage;

  @NonNull
  public final AppCompatTextView selfieText;

  @NonNull
  public final AppCompatTextView shareImageText;

  /**
   * Hosts a fragment; the binding references only the container view, and any fragment inside it
   * is managed through a FragmentManager rather than through this field.
   */
  @NonNull
  public final FragmentContainerView shareLayoutFragment;

  /**
   * Nested ConstraintLayout found by id below the root, so it is a different view from root and
   * rootView.
   */
  @NonNull
  public final ConstraintLayout shareLayoutContainer;

  @NonNull
  public final Group stepsGroup;

  @NonNull
  public final AppCompatTextView textCalories;

  @NonNull
  public final AppCompatTextView textCrosstrain;

  @NonNull
  public final AppCompatTextView textCrosstrainNumber;

  @NonNull
  public final AppCompatTextView textDay;

  @NonNull
  public final AppCompatTextView textDayNumber;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textLastWorkoutInfo;

  @NonNull
  public final AppCompatTextView textRun;

  @NonNull
  public final AppCompatTextView textRunNumber;

  @NonNull
  public final AppCompatTextView textSteps;

  @NonNull
  public final AppCompatTextView textWalk;

  @NonNull
  public final AppCompatTextView textWalkNumber;

  @NonNull
  public final AppCompatTextView textWeek;

  @NonNull
  public final AppCompatTextView textWeekNumber;

  @NonNull
  public final Group weekGroup;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so no
   * argument is null here. Arguments are matched by position: shareLayoutContainer comes before
   * shareLayoutFragment here, unlike the field order, and the call in bind must keep this exact
   * sequence or views of the same type would silently land in the wrong fields.
   */
  private ActivityShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView appLogo,
      @NonNull Group caloriesGroup, @NonNull AppCompatImageView cameraRollImage,
      @NonNull AppCompatTextView cameraRollText, @NonNull AppCompatImageView closeImage,
      @NonNull Group dayGroup, @NonNull Group distanceGroup,
      @NonNull AppCompatTextView dividerWeekDay, @NonNull Group durationGroup,
      @NonNull AppCompatImageView graphicCycleImage, @NonNull AppCompatImageView graphicImage,
      @NonNull AppCompatTextView graphicText, @NonNull Guideline guidelineHorizontal,
      @NonNull Guideline guidelineHorizontal10, @NonNull Guideline guidelineHorizontal60,
      @NonNull Guideline guidelineVertical, @NonNull AppCompatImageView imageCalories,
      @NonNull AppCompatImageView imageDistance, @NonNull AppCompatImageView imageDuration,
      @NonNull AppCompatImageView imageSteps, @NonNull AppCompatImageView mapCycleImage,
      @NonNull Group mapGroup, @NonNull AppCompatImageView mapImage,
      @NonNull AppCompatImageView mapPathImage, @NonNull AppCompatTextView mapText,
      @NonNull AppCompatImageView mfpImage, @NonNull View noMotionBackground,
      @NonNull Group noMotionGroup, @NonNull View noMotionOverlay,
      @NonNull AppCompatTextView noMotionText, @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView selfieImage, @NonNull AppCompatTextView selfieText,
      @NonNull AppCompatTextView shareImageText, @NonNull ConstraintLayout shareLayoutContainer,
      @NonNull FragmentContainerView shareLayoutFragment, @NonNull Group stepsGroup,
      @NonNull AppCompatTextView textCalories, @NonNull AppCompatTextView textCrosstrain,
      @NonNull AppCompatTextView textCrosstrainNumber, @NonNull AppCompatTextView textDay,
      @NonNull AppCompatTextView textDayNumber, @NonNull AppCompatTextView textDistance,
      @NonNull AppCompatTextView textDuration, @NonNull AppCompatTextView textLastWorkoutInfo,
      @NonNull AppCompatTextView textRun, @NonNull AppCompatTextView textRunNumber,
      @NonNull AppCompatTextView textSteps, @NonNull AppCompatTextView textWalk,
      @NonNull AppCompatTextView textWalkNumber, @NonNull AppCompatTextView textWeek,
      @NonNull AppCompatTextView textWeekNumber, @NonNull Group weekGroup) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.animationView = animationView;
    this.appLogo = appLogo;
    this.caloriesGroup = caloriesGroup;
    this.cameraRollImage = cameraRollImage;
    this.cameraRollText = cameraRollText;
    this.closeImage = closeImage;
    this.dayGroup = dayGroup;
    this.distanceGroup = distanceGroup;
    this.dividerWeekDay = dividerWeekDay;
    this.durationGroup = durationGroup;
    this.graphicCycleImage = graphicCycleImage;
    this.graphicImage = graphicImage;
    this.graphicText = graphicText;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineHorizontal10 = guidelineHorizontal10;
    this.guidelineHorizontal60 = guidelineHorizontal60;
    this.guidelineVertical = guidelineVertical;
    this.imageCalories = imageCalories;
    this.imageDistance = imageDistance;
    this.imageDuration = imageDuration;
    this.imageSteps = imageSteps;
    this.mapCycleImage = mapCycleImage;
    this.mapGroup = mapGroup;
    this.mapImage = mapImage;
    this.mapPathImage = mapPathImage;
    this.mapText = mapText;
    this.mfpImage = mfpImage;
    this.noMotionBackground = noMotionBackground;
    this.noMotionGroup = noMotionGroup;
    this.noMotionOverlay = noMotionOverlay;
    this.noMotionText = noMotionText;
    this.root = root;
    this.selfieImage = selfieImage;
    this.selfieText = selfieText;
    this.shareImageText = shareImageText;
    this.shareLayoutContainer = shareLayoutContainer;
    this.shareLayoutFragment = shareLayoutFragment;
    this.stepsGroup = stepsGroup;
    this.textCalories = textCalories;
    this.textCrosstrain = textCrosstrain;
    this.textCrosstrainNumber = textCrosstrainNumber;
    this.textDay = textDay;
    this.textDayNumber = textDayNumber;
    this.textDistance = textDistance;
    this.textDuration = textDuration;
    this.textLastWorkoutInfo = textLastWorkoutInfo;
    this.textRun = textRun;
    this.textRunNumber = textRunNumber;
    this.textSteps = textSteps;
    this.textWalk = textWalk;
    this.textWalkNumber = textWalkNumber;
    this.textWeek = textWeek;
    this.textWeekNumber = textWeekNumber;
    this.weekGroup = weekGroup;
  }

  /**
   * Returns the outermost view of the layout, which the caller passes to setContentView or adds to
   * a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller must place the returned root itself, for
   * example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attaching. A non-null parent still supplies
    // LayoutParams for the root, and the call returns the inflated root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation so that the value inflated above stays the layout root.
      parent.addView(root);
    }
    // A required view missing from the inflated layout makes bind throw, so inflate fails the same
    // way.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding children with the listed ids,
   * including one inflated elsewhere. Each step stores its id in id before searching, so when a
   * lookup returns null the break leaves the labeled block with id naming exactly that view.
   */
  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Fehlt eine View, wird der Block verlassen; id enthält dann deren ID.
    int id;
    // The labeled block gives all failures a single exit: the only way to return normally is the
    // return at its end, and every break falls through to the exception after the block.
    missingId: {
      // Lookups run in a fixed order, so if several views are absent only the first in this order
      // is reported; with both appLogo and closeImage absent, for example, the message names
      // appLogo.
      id = R.id.animationView;
      // ViewBindings.findChildViewById searches beneath rootView rather than matching rootView
      // itself, and returns null when no view has the id.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appLogo;
      AppCompatImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.caloriesGroup;
      Group caloriesGroup = ViewBindings.findChildViewById(rootView, id);
      if (caloriesGroup == null) {
        break missingId;
      }

      id = R.id.cameraRollImage;
      AppCompatImageView cameraRollImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraRollImage == null) {
        break missingId;
      }

      id = R.id.cameraRollText;
      AppCompatTextView cameraRollText = ViewBindings.findChildViewById(rootView, id);
      if (cameraRollText == null) {
        break missingId;
      }

      id = R.id.closeImage;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.dayGroup;
      Group dayGroup = ViewBindings.findChildViewById(rootView, id);
      if (dayGroup == null) {
        break missingId;
      }

      id = R.id.distanceGroup;
      Group distanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (distanceGroup == null) {
        break missingId;
      }

      id = R.id.dividerWeekDay;
      AppCompatTextView dividerWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (dividerWeekDay == null) {
        break missingId;
      }

      id = R.id.durationGroup;
      Group durationGroup = ViewBindings.findChildViewById(rootView, id);
      if (durationGroup == null) {
        break missingId;
      }

      id = R.id.graphicCycleImage;
      AppCompatImageView graphicCycleImage = ViewBindings.findChildViewById(rootView, id);
      if (graphicCycleImage == null) {
        break missingId;
      }

      id = R.id.graphicImage;
      AppCompatImageView graphicImage = ViewBindings.findChildViewById(rootView, id);
      if (graphicImage == null) {
        break missingId;
      }

      id = R.id.graphicText;
      AppCompatTextView graphicText = ViewBindings.findChildViewById(rootView, id);
      if (graphicText == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal10;
      Guideline guidelineHorizontal10 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal10 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal60;
      Guideline guidelineHorizontal60 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal60 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.imageCalories;
      AppCompatImageView imageCalories = ViewBindings.findChildViewById(rootView, id);
      if (imageCalories == null) {
        break missingId;
      }

      id = R.id.imageDistance;
      AppCompatImageView imageDistance = ViewBindings.findChildViewById(rootView, id);
      if (imageDistance == null) {
        break missingId;
      }

      id = R.id.imageDuration;
      AppCompatImageView imageDuration = ViewBindings.findChildViewById(rootView, id);
      if (imageDuration == null) {
        break missingId;
      }

      id = R.id.imageSteps;
      AppCompatImageView imageSteps = ViewBindings.findChildViewById(rootView, id);
      if (imageSteps == null) {
        break missingId;
      }

      id = R.id.mapCycleImage;
      AppCompatImageView mapCycleImage = ViewBindings.findChildViewById(rootView, id);
      if (mapCycleImage == null) {
        break missingId;
      }

      id = R.id.mapGroup;
      Group mapGroup = ViewBindings.findChildViewById(rootView, id);
      if (mapGroup == null) {
        break missingId;
      }

      id = R.id.mapImage;
      AppCompatImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.mapPathImage;
      AppCompatImageView mapPathImage = ViewBindings.findChildViewById(rootView, id);
      if (mapPathImage == null) {
        break missingId;
      }

      id = R.id.mapText;
      AppCompatTextView mapText = ViewBindings.findChildViewById(rootView, id);
      if (mapText == null) {
        break missingId;
      }

      id = R.id.mfpImage;
      AppCompatImageView mfpImage = ViewBindings.findChildViewById(rootView, id);
      if (mfpImage == null) {
        break missingId;
      }

      id = R.id.noMotionBackground;
      View noMotionBackground = ViewBindings.findChildViewById(rootView, id);
      if (noMotionBackground == null) {
        break missingId;
      }

      id = R.id.noMotionGroup;
      Group noMotionGroup = ViewBindings.findChildViewById(rootView, id);
      if (noMotionGroup == null) {
        break missingId;
      }

      id = R.id.noMotionOverlay;
      View noMotionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (noMotionOverlay == null) {
        break missingId;
      }

      id = R.id.noMotionText;
      AppCompatTextView noMotionText = ViewBindings.findChildViewById(rootView, id);
      if (noMotionText == null) {
        break missingId;
      }

      // The root is taken by casting rootView, not by lookup, because the search covers only what
      // lies beneath the root. A root of any other class throws ClassCastException here, before
      // the remaining ids are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.selfieImage;
      AppCompatImageView selfieImage = ViewBindings.findChildViewById(rootView, id);
      if (selfieImage == null) {
        break missingId;
      }

      id = R.id.selfieText;
      AppCompatTextView selfieText = ViewBindings.findChildViewById(rootView, id);
      if (selfieText == null) {
        break missingId;
      }

      id = R.id.shareImageText;
      AppCompatTextView shareImageText = ViewBindings.findChildViewById(rootView, id);
      if (shareImageText == null) {
        break missingId;
      }

      // Resolved by id like the other children, so unlike root it must lie beneath the root view.
      id = R.id.shareLayoutContainer;
      ConstraintLayout shareLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutContainer == null) {
        break missingId;
      }

      // Only the container view is checked; whether a fragment is attached inside it does not
      // affect binding.
      id = R.id.shareLayoutFragment;
      FragmentContainerView shareLayoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutFragment == null) {
        break missingId;
      }

      id = R.id.stepsGroup;
      Group stepsGroup = ViewBindings.findChildViewById(rootView, id);
      if (stepsGroup == null) {
        break missingId;
      }

      id = R.id.textCalories;
      AppCompatTextView textCalories = ViewBindings.findChildViewById(rootView, id);
      if (textCalories == null) {
        break missingId;
      }

      id = R.id.textCrosstrain;
      AppCompatTextView textCrosstrain = ViewBindings.findChildViewById(rootView, id);
      if (textCrosstrain == null) {
        break missingId;
      }

      id = R.id.textCrosstrainNumber;
      AppCompatTextView textCrosstrainNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCrosstrainNumber == null) {
        break missingId;
      }

      id = R.id.textDay;
      AppCompatTextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.textDayNumber;
      AppCompatTextView textDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (textDayNumber == null) {
        break missingId;
      }

      id = R.id.textDistance;
      AppCompatTextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.textDuration;
      AppCompatTextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.textLastWorkoutInfo;
      AppCompatTextView textLastWorkoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (textLastWorkoutInfo == null) {
        break missingId;
      }

      id = R.id.textRun;
      AppCompatTextView textRun = ViewBindings.findChildViewById(rootView, id);
      if (textRun == null) {
        break missingId;
      }

      id = R.id.textRunNumber;
      AppCompatTextView textRunNumber = ViewBindings.findChildViewById(rootView, id);
      if (textRunNumber == null) {
        break missingId;
      }

      id = R.id.textSteps;
      AppCompatTextView textSteps = ViewBindings.findChildViewById(rootView, id);
      if (textSteps == null) {
        break missingId;
      }

      id = R.id.textWalk;
      AppCompatTextView textWalk = ViewBindings.findChildViewById(rootView, id);
      if (textWalk == null) {
        break missingId;
      }

      id = R.id.textWalkNumber;
      AppCompatTextView textWalkNumber = ViewBindings.findChildViewById(rootView, id);
      if (textWalkNumber == null) {
        break missingId;
      }

      id = R.id.textWeek;
      AppCompatTextView textWeek = ViewBindings.findChildViewById(rootView, id);
      if (textWeek == null) {
        break missingId;
      }

      id = R.id.textWeekNumber;
      AppCompatTextView textWeekNumber = ViewBindings.findChildViewById(rootView, id);
      if (textWeekNumber == null) {
        break missingId;
      }

      // Last required lookup; reaching the constructor below means every id above resolved to a
      // non-null view.
      id = R.id.weekGroup;
      Group weekGroup = ViewBindings.findChildViewById(rootView, id);
      if (weekGroup == null) {
        break missingId;
      }

      // rootView is cast again here for the private rootView field, and the same object also fills
      // the public root argument.
      return new ActivityShareBinding((ConstraintLayout) rootView, animationView, appLogo,
          caloriesGroup, cameraRollImage, cameraRollText, closeImage, dayGroup, distanceGroup,
          dividerWeekDay, durationGroup, graphicCycleImage, graphicImage, graphicText,
          guidelineHorizontal, guidelineHorizontal10, guidelineHorizontal60, guidelineVertical,
          imageCalories, imageDistance, imageDuration, imageSteps, mapCycleImage, mapGroup, mapImage,
          mapPathImage, mapText, mfpImage, noMotionBackground, noMotionGroup, noMotionOverlay,
          noMotionText, root, selfieImage, selfieText, shareImageText, shareLayoutContainer,
          shareLayoutFragment, stepsGroup, textCalories, textCrosstrain, textCrosstrainNumber,
          textDay, textDayNumber, textDistance, textDuration, textLastWorkoutInfo, textRun,
          textRunNumber, textSteps, textWalk, textWalkNumber, textWeek, textWeekNumber, weekGroup);
    }
    // Reached only through a break, so id still holds the id of the failed lookup; getResourceName
    // turns it into a readable name of the form package:id/entry, such as one ending in id/appLogo
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure throws a NullPointerException naming the view instead of returning null, so
    // callers of bind and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
