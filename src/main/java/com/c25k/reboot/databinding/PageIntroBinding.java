/*
 * Binds the intro page layout: a nested background ConstraintLayout, a Group, a main-screen image,
 * eight numbered screen images, and a title and a subtitle. Both inflate overloads hand the
 * inflated root to bind. bind checks these thirteen children in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that carries that id's resource name.
 * Only when every lookup succeeds does bind cast the root to ConstraintLayout and call the private
 * constructor, so every public field of a returned binding is non-null.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class PageIntroBinding implements ViewBinding {
    /**
     * The outer root, distinct from clBackground; getRoot returns this one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout found by id, not the root itself.
     */
    @NonNull
    public final ConstraintLayout clBackground;

    /**
     * A ConstraintLayout Group acts on the views it references by id as a set; which views it
     * covers is set in the layout, not in this class.
     */
    @NonNull
    public final Group groupImages;

    @NonNull
    public final ImageView ivMainScreen;

    @NonNull
    public final ImageView ivScreen1;

    @NonNull
    public final ImageView ivScreen2;

    @NonNull
    public final ImageView ivScreen3;

    @NonNull
    public final ImageView ivScreen4;

    @NonNull
    public final ImageView ivScreen5;

    @NonNull
    public final ImageView ivScreen6;

    @NonNull
    public final ImageView ivScreen7;

    @NonNull
    public final ImageView ivScreen8;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, and only after all thirteen lookups have returned non-null views.
     */
    private PageIntroBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBackground, @NonNull Group groupImages,
            @NonNull ImageView ivMainScreen, @NonNull ImageView ivScreen1,
            @NonNull ImageView ivScreen2, @NonNull ImageView ivScreen3,
            @NonNull ImageView ivScreen4, @NonNull ImageView ivScreen5,
            @NonNull ImageView ivScreen6, @NonNull ImageView ivScreen7,
            @NonNull ImageView ivScreen8, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clBackground = clBackground;
        this.groupImages = groupImages;
        this.ivMainScreen = ivMainScreen;
        this.ivScreen1 = ivScreen1;
        this.ivScreen2 = ivScreen2;
        this.ivScreen3 = ivScreen3;
        this.ivScreen4 = ivScreen4;
        this.ivScreen5 = ivScreen5;
        this.ivScreen6 = ivScreen6;
        this.ivScreen7 = ivScreen7;
        this.ivScreen8 = ivScreen8;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes produce no LayoutParams until the view
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when parent is given, so parent only shapes LayoutParams;
        // attaching is done below.
        View root = inflater.inflate(R.layout.page_intro, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageIntroBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The lookups run in this order, so when several children are missing the error names
            // the earliest; for example, with ivScreen3 and tvTitle both absent, it reports
            // ivScreen3.
            id = R.id.clBackground;
            ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
            if (clBackground == null) {
                break missingId;
            }

            id = R.id.groupImages;
            Group groupImages = ViewBindings.findChildViewById(rootView, id);
            if (groupImages == null) {
                break missingId;
            }

            id = R.id.ivMainScreen;
            ImageView ivMainScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivMainScreen == null) {
                break missingId;
            }

            id = R.id.ivScreen1;
            ImageView ivScreen1 = ViewBindings.findChildViewById(rootView, id);
            if (ivScreen1 == null) {
                break missingId;
            }

            id = R.id.ivScreen2;
            ImageView ivScreen2 = ViewBindings.findChildViewById(rootView, id);
            if (ivScreen2 == null) {
                break missingId;
            }

            id = R.id.ivScreen3;
            ImageView ivScreen3 = ViewBindings.findChildViewById(rootView, id);
            if (ivScreen3 == null) {
                break missingId;
            }

            id = R.id.ivScreen4;
            ImageView ivScreen4 = ViewBindings.findChildViewById(rootView, id);
            if (ivScreen4 == null) {
                break missingId;
            }

            id = R.id.ivScreen5;
            ImageView ivScreen5 = ViewBindings.findChildViewById(rootView, id);
            if (ivScreen5 == null) {
                break missingId;
            }

            id = R.id.ivScreen6;
            ImageView ivScreen6 = ViewBindings.findChildViewById(rootView, id);
            if (ivScreen6 == null) {
                break missingId;
            }

            id = R.id.ivScreen7;
            ImageView ivScreen7 = ViewBindings.findChildViewById(rootView, id);
            if (ivScreen7 == null) {
                break missingId;
            }

            id = R.id.ivScreen8;
            ImageView ivScreen8 = ViewBindings.findChildViewById(rootView, id);
            if (ivScreen8 == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only when every lookup succeeded; a root of another type throws a
            // ClassCastException here instead of the missing-view error.
            return new PageIntroBinding((ConstraintLayout) rootView, clBackground, groupImages,
                    ivMainScreen, ivScreen1, ivScreen2, ivScreen3, ivScreen4, ivScreen5, ivScreen6,
                    ivScreen7, ivScreen8, tvSubtitle, tvTitle);
        }
        // Reached only by a break, so id holds the failing lookup's id, turned into a
        // package:id/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
