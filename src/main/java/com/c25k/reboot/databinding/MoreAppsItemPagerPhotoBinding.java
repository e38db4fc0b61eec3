/*
 * Binds a FrameLayout page that holds a single ImageView named img, reached through inflate or
 * bind. bind performs one lookup and throws a NullPointerException with the id's resource name
 * when the image is absent, so any binding it returns has both views.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;

public final class MoreAppsItemPagerPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView img;

    private MoreAppsItemPagerPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreAppsItemPagerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreAppsItemPagerPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent only shapes the root's LayoutParams; the view is
        // added by hand when attachToParent is set, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.more_apps_item_pager_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreAppsItemPagerPhotoBinding bind(@NonNull View rootView) {
        // With only one view to find, the error is thrown at once, with no labelled block to track
        // which lookup failed.
        int id = R.id.img;
        ImageView img = ViewBindings.findChildViewById(rootView, id);
        if (img == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root must be a FrameLayout; any other type fails this cast with a
        // ClassCastException.
        return new MoreAppsItemPagerPhotoBinding((FrameLayout) rootView, img);
    }
}
