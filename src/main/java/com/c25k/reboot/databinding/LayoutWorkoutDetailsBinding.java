/*
 * Binds the workout-details layout, which holds three vertical guidelines plus image and text
 * views for calories, distance, steps and time and one share image, all as public final fields.
 * Both inflate overloads delegate to bind. bind looks up the eleven children one by one in a fixed
 * order and builds the binding only when every one is found. A missing child stops the scan at
 * that point and raises a NullPointerException carrying the id's resource name. The root must
 * itself be a ConstraintLayout for the final cast to succeed, and an instance never changes once
 * built.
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

public final class LayoutWorkoutDetailsBinding implements ViewBinding {
    /**
     * The root of the inflated layout, kept private and returned through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is a ConstraintLayout helper that is not drawn; it is exposed here only because
     * it carries an id in the layout.
     */
    @NonNull
    public final Guideline guideLineVertical25;

    @NonNull
    public final Guideline guideLineVertical50;

    @NonNull
    public final Guideline guideLineVertical75;

    @NonNull
    public final ImageView shareCaloriesImageView;

    @NonNull
    public final TextView shareCaloriesTxtView;

    @NonNull
    public final ImageView shareDistanceImageView;

    @NonNull
    public final TextView shareDistanceTxtView;

    @NonNull
    public final ImageView shareImageView;

    @NonNull
    public final ImageView shareStepsImageView;

    @NonNull
    public final TextView shareStepsTxtView;

    @NonNull
    public final TextView shareTimeTxtView;

    /**
     * Receives views that bind has already resolved and is called only after every lookup
     * succeeds, so no field is ever null.
     */
    private LayoutWorkoutDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideLineVertical25, @NonNull Guideline guideLineVertical50,
            @NonNull Guideline guideLineVertical75, @NonNull ImageView shareCaloriesImageView,
            @NonNull TextView shareCaloriesTxtView, @NonNull ImageView shareDistanceImageView,
            @NonNull TextView shareDistanceTxtView, @NonNull ImageView shareImageView,
            @NonNull ImageView shareStepsImageView, @NonNull TextView shareStepsTxtView,
            @NonNull TextView shareTimeTxtView) {
        this.rootView = rootView;
        this.guideLineVertical25 = guideLineVertical25;
        this.guideLineVertical50 = guideLineVertical50;
        this.guideLineVertical75 = guideLineVertical75;
        this.shareCaloriesImageView = shareCaloriesImageView;
        this.shareCaloriesTxtView = shareCaloriesTxtView;
        this.shareDistanceImageView = shareDistanceImageView;
        this.shareDistanceTxtView = shareDistanceTxtView;
        this.shareImageView = shareImageView;
        this.shareStepsImageView = shareStepsImageView;
        this.shareStepsTxtView = shareStepsTxtView;
        this.shareTimeTxtView = shareTimeTxtView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no LayoutParams from the root's layout_
        // attributes, so the container the view is later added to supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, is used only to derive fitting LayoutParams, since
        // attachToRoot is false; attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_workout_details, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent fails here, so callers that
            // attach must pass a container.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWorkoutDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The lookups run in the order written, and the first failure decides the error; with
            // both shareImageView and shareTimeTxtView absent, the exception names shareImageView
            // because it is checked earlier.
            id = R.id.guideLineVertical25;
            Guideline guideLineVertical25 = ViewBindings.findChildViewById(rootView, id);
            if (guideLineVertical25 == null) {
                break missingId;
            }

            id = R.id.guideLineVertical50;
            Guideline guideLineVertical50 = ViewBindings.findChildViewById(rootView, id);
            if (guideLineVertical50 == null) {
                break missingId;
            }

            id = R.id.guideLineVertical75;
            Guideline guideLineVertical75 = ViewBindings.findChildViewById(rootView, id);
            if (guideLineVertical75 == null) {
                break missingId;
            }

            id = R.id.shareCaloriesImageView;
            ImageView shareCaloriesImageView = ViewBindings.findChildViewById(rootView, id);
            if (shareCaloriesImageView == null) {
                break missingId;
            }

            id = R.id.shareCaloriesTxtView;
            TextView shareCaloriesTxtView = ViewBindings.findChildViewById(rootView, id);
            if (shareCaloriesTxtView == null) {
                break missingId;
            }

            id = R.id.shareDistanceImageView;
            ImageView shareDistanceImageView = ViewBindings.findChildViewById(rootView, id);
            if (shareDistanceImageView == null) {
                break missingId;
            }

            id = R.id.shareDistanceTxtView;
            TextView shareDistanceTxtView = ViewBindings.findChildViewById(rootView, id);
            if (shareDistanceTxtView == null) {
                break missingId;
            }

            // A lone share image with no paired text, unlike the calories, distance and steps
            // entries that each have an image and a text view.
            id = R.id.shareImageView;
            ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
            if (shareImageView == null) {
                break missingId;
            }

            id = R.id.shareStepsImageView;
            ImageView shareStepsImageView = ViewBindings.findChildViewById(rootView, id);
            if (shareStepsImageView == null) {
                break missingId;
            }

            id = R.id.shareStepsTxtView;
            TextView shareStepsTxtView = ViewBindings.findChildViewById(rootView, id);
            if (shareStepsTxtView == null) {
                break missingId;
            }

            id = R.id.shareTimeTxtView;
            TextView shareTimeTxtView = ViewBindings.findChildViewById(rootView, id);
            if (shareTimeTxtView == null) {
                break missingId;
            }

            // Runs only when all eleven lookups succeeded; a root that is not a ConstraintLayout
            // throws a ClassCastException here, after the lookups.
            return new LayoutWorkoutDetailsBinding((ConstraintLayout) rootView, guideLineVertical25,
                    guideLineVertical50, guideLineVertical75, shareCaloriesImageView, shareCaloriesTxtView,
                    shareDistanceImageView, shareDistanceTxtView, shareImageView, shareStepsImageView,
                    shareStepsTxtView, shareTimeTxtView);
        }
        // Reachable only by a break from the block above, so id is always the one whose lookup
        // returned null, and getResourceName turns it into a readable package:id/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
