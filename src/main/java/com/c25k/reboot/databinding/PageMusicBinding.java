/*
 * Binds the music page layout: a background image, two screen images, and a title and a subtitle
 * typed as AppCompatTextView. Both inflate overloads route through bind. bind looks up the five
 * children in order and breaks out at the first one missing, then throws a NullPointerException
 * that names that id. When all five are found, the root is cast to ConstraintLayout and passed
 * with them to the private constructor, so a returned binding never holds a null field.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class PageMusicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivScreen1;

    @NonNull
    public final ImageView ivScreen2;

    /**
     * Typed as AppCompatTextView rather than TextView, so callers can use AppCompat-specific
     * methods without a cast.
     */
    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    private PageMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground,
            @NonNull ImageView ivScreen1, @NonNull ImageView ivScreen2,
            @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivScreen1 = ivScreen1;
        this.ivScreen2 = ivScreen2;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no LayoutParams are built from the root's layout_ attributes at
        // inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false yields LayoutParams that fit the parent while
        // keeping the view detached until the step below.
        View root = inflater.inflate(R.layout.page_music, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageMusicBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The order matters for error reporting: if ivBackground and tvTitle are both missing,
            // the exception names ivBackground, since the scan stops at the first null.
            id = R.id.ivBackground;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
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

            id = R.id.tvSubtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All five children were found; the cast requires the root to be a ConstraintLayout
            // and throws a ClassCastException otherwise.
            return new PageMusicBinding((ConstraintLayout) rootView, ivBackground, ivScreen1,
                    ivScreen2, tvSubtitle, tvTitle);
        }
        // Only a break reaches this line, so id is the id of the lookup that returned null, and
        // getResourceName gives its readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
