/*
 * Wraps the toolbar binding's root container and its menu and music icons, copying the three view
 * references into final fields so callers reach them without keeping the binding.
 */
package com.c25k.reboot.workout.view;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.c25k.reboot.databinding.LayoutToolbarBinding;
import com.c25k.reboot.view.CustomImageViewWithBadge;

public class ToolbarLayout {

    public final ConstraintLayout toolbar;
    public final CustomImageViewWithBadge imgViewMenu;
    public final CustomImageViewWithBadge imgViewMusic;

    public ToolbarLayout(LayoutToolbarBinding layoutToolbarBinding) {
        this.toolbar = layoutToolbarBinding.toolbar;
        this.imgViewMenu = layoutToolbarBinding.imgViewMenu;
        this.imgViewMusic = layoutToolbarBinding.imgViewMusic;
    }
}
