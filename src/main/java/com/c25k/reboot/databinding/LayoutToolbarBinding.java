/*
 * Gives typed access to the toolbar layout's menu icon, music icon and app-name text, so callers
 * do not repeat id lookups. Both inflate overloads end in bind. bind resolves the children in a
 * fixed order and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find. The constructor is private, so
 * bind is the only way to obtain an instance, and the toolbar field and getRoot return the same
 * ConstraintLayout object.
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
import com.c25k.reboot.view.CustomImageViewWithBadge;

public final class LayoutToolbarBinding implements ViewBinding {
    /**
     * The root of the inflated layout; getRoot returns it as the view the caller adds to a
     * hierarchy.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomImageViewWithBadge imgViewMenu;

    @NonNull
    public final CustomImageViewWithBadge imgViewMusic;

    /**
     * This is the root view itself, cast in bind, not a separate child found by id.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final AppCompatTextView txtViewAppName;

    private LayoutToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomImageViewWithBadge imgViewMenu,
            @NonNull CustomImageViewWithBadge imgViewMusic, @NonNull ConstraintLayout toolbar,
            @NonNull AppCompatTextView txtViewAppName) {
        this.rootView = rootView;
        this.imgViewMenu = imgViewMenu;
        this.imgViewMusic = imgViewMusic;
        this.toolbar = toolbar;
        this.txtViewAppName = txtViewAppName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit
        // the parent's type while leaving the view detached; the view is attached by hand below.
        View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.imgViewMenu;
            CustomImageViewWithBadge imgViewMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgViewMenu == null) {
                break missingId;
            }

            id = R.id.imgViewMusic;
            CustomImageViewWithBadge imgViewMusic = ViewBindings.findChildViewById(rootView, id);
            if (imgViewMusic == null) {
                break missingId;
            }

            // No lookup happens here and id is not updated, because the root serves as the
            // toolbar; a root that is not a ConstraintLayout fails with a ClassCastException
            // rather than the missing-view error.
            ConstraintLayout toolbar = (ConstraintLayout) rootView;

            id = R.id.txtViewAppName;
            AppCompatTextView txtViewAppName = ViewBindings.findChildViewById(rootView, id);
            if (txtViewAppName == null) {
                break missingId;
            }

            return new LayoutToolbarBinding((ConstraintLayout) rootView, imgViewMenu, imgViewMusic,
                    toolbar, txtViewAppName);
        }
        // Reached only through a break, with id still holding the lookup that failed; for example,
        // a layout without imgViewMusic reports the resource name of R.id.imgViewMusic, in the
        // form package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
