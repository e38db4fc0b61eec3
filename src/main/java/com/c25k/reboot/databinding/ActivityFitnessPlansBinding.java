/*
 * View binding for the fitness-plans layout: a ConstraintLayout root with close and next buttons,
 * six custom page views and a PagerScrollView. inflate creates the tree detached, optionally adds
 * it to a parent, and passes it to bind. bind looks up the nine required children in a fixed order
 * and either returns a binding whose fields are all non-null or throws, naming the first id it
 * could not find. The page views are held directly as fields, with no nested bindings.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;
import com.c25k.reboot.fitnessplans.PagerScrollView;
import com.c25k.reboot.fitnessplans.pages.ChallengePageView;
import com.c25k.reboot.fitnessplans.pages.IntroPageView;
import com.c25k.reboot.fitnessplans.pages.MusicPageView;
import com.c25k.reboot.fitnessplans.pages.RunningAppsPageView;
import com.c25k.reboot.fitnessplans.pages.RunspacePageView;
import com.c25k.reboot.fitnessplans.pages.SubscriptionIntroPageView;

/**
 * Fields are final and set once in the private constructor, so instances come only from bind.
 */
public final class ActivityFitnessPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ChallengePageView pageChallenge;

  @NonNull
  public final IntroPageView pageIntro;

  @NonNull
  public final SubscriptionIntroPageView pageIntroSubscription;

  @NonNull
  public final MusicPageView pageMusic;

  @NonNull
  public final RunningAppsPageView pageRunningApps;

  @NonNull
  public final RunspacePageView pageRunspace;

  @NonNull
  public final PagerScrollView scrollView;

  private ActivityFitnessPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnNext,
      @NonNull ChallengePageView pageChallenge, @NonNull IntroPageView pageIntro,
      @NonNull SubscriptionIntroPageView pageIntroSubscription, @NonNull MusicPageView pageMusic,
      @NonNull RunningAppsPageView pageRunningApps, @NonNull RunspacePageView pageRunspace,
      @NonNull PagerScrollView scrollView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.pageChallenge = pageChallenge;
    this.pageIntro = pageIntro;
    this.pageIntroSubscription = pageIntroSubscription;
    this.pageMusic = pageMusic;
    this.pageRunningApps = pageRunningApps;
    this.pageRunspace = pageRunspace;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitnessPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitnessPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on, so the inflater returns the layout root itself; passing
    // true here would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_fitness_plans, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitnessPlansBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path as soon as a required view is missing.
    int id;
    // The labeled block replaces nested ifs. Each miss breaks out with id left on the failing
    // lookup, so control reaches the throw only for a missing view and reaches the return only
    // when all nine views were found.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.pageChallenge;
      // As with every lookup here, a view with this id but of a different class causes a
      // ClassCastException at the assignment rather than the missing-view error.
      ChallengePageView pageChallenge = ViewBindings.findChildViewById(rootView, id);
      if (pageChallenge == null) {
        break missingId;
      }

      id = R.id.pageIntro;
      IntroPageView pageIntro = ViewBindings.findChildViewById(rootView, id);
      if (pageIntro == null) {
        break missingId;
      }

      id = R.id.pageIntroSubscription;
      SubscriptionIntroPageView pageIntroSubscription = ViewBindings.findChildViewById(rootView, id);
      if (pageIntroSubscription == null) {
        break missingId;
      }

      id = R.id.pageMusic;
      MusicPageView pageMusic = ViewBindings.findChildViewById(rootView, id);
      if (pageMusic == null) {
        break missingId;
      }

      id = R.id.pageRunningApps;
      RunningAppsPageView pageRunningApps = ViewBindings.findChildViewById(rootView, id);
      if (pageRunningApps == null) {
        break missingId;
      }

      id = R.id.pageRunspace;
      RunspacePageView pageRunspace = ViewBindings.findChildViewById(rootView, id);
      if (pageRunspace == null) {
        break missingId;
      }

      id = R.id.scrollView;
      PagerScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here after all lookups succeed.
      return new ActivityFitnessPlansBinding((ConstraintLayout) rootView, btnClose, btnNext,
          pageChallenge, pageIntro, pageIntroSubscription, pageMusic, pageRunningApps, pageRunspace,
          scrollView);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
