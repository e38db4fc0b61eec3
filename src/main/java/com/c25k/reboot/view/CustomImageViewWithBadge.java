/*
 * Inflates its icon-and-badge layout into itself and sets it up once from XML attributes during
 * construction. Afterwards only the icon's image and tint can change. The badge starts hidden, and
 * only a true badge_icon_visibility attribute shows it, so a view built in code never shows one.
 */
package com.c25k.reboot.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.c25k.reboot.R;
import com.c25k.reboot.databinding.LayoutCustomImageviewWithBadgeBinding;

/**
 * An icon with a small badge in its corner, set from XML: main_icon (the icon), badge_icon (the
 * badge's background), badge_icon_visibility (shows the badge) and alert_number (the number on
 * the badge; none when 0).
 */
public class CustomImageViewWithBadge extends ConstraintLayout {

    /**
     * Set in initView, which each constructor calls before anything else can use it.
     */
    private LayoutCustomImageviewWithBadgeBinding binding;

    public CustomImageViewWithBadge(Context context) {
        super(context);
        initView(null);
    }

    public CustomImageViewWithBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public CustomImageViewWithBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Attached to this view (true), so the layout becomes this view's child.
        binding = LayoutCustomImageviewWithBadgeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Hidden before the attributes are read, so a view created without attributes shows no
        // badge.
        binding.txtViewBadge.setVisibility(View.GONE);
        if (attrs == null) {
            return;
        }

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomImageViewWithBadge);
        try {
            // 0 means the attribute is absent, and the layout's own image then stays.
            int mainIcon = a.getResourceId(R.styleable.CustomImageViewWithBadge_main_icon, 0);
            if (mainIcon != 0) {
                binding.imgViewIcon.setImageResource(mainIcon);
            }
            int badgeIcon = a.getResourceId(R.styleable.CustomImageViewWithBadge_badge_icon, 0);
            if (badgeIcon != 0) {
                binding.txtViewBadge.setBackgroundResource(badgeIcon);
            }
            int alertNumber = a.getInt(R.styleable.CustomImageViewWithBadge_alert_number, 0);
            // A number of 0 or below leaves the badge empty: 3 shows "3", while 0 or -1 shows
            // nothing. Visibility is set apart from the number, so a visible badge may carry no
            // number.
            binding.txtViewBadge.setText(alertNumber > 0 ? String.valueOf(alertNumber) : "");
            boolean badgeVisible = a.getBoolean(R.styleable.CustomImageViewWithBadge_badge_icon_visibility, false);
            binding.txtViewBadge.setVisibility(badgeVisible ? View.VISIBLE : View.GONE);
        } finally {
            // The TypedArray must be recycled whether reading succeeded or not.
            a.recycle();
        }
    }

    public void setImageResource(int resId) {
        binding.imgViewIcon.setImageResource(resId);
    }

    /**
     * Tints the icon with the colour value.
     */
    public void setIconColor(int color) {
        // The int overload of setColorFilter tints with PorterDuff SRC_ATOP, so transparent parts
        // of the icon stay transparent.
        binding.imgViewIcon.setColorFilter(color);
    }
}
