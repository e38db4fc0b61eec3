/*
 * Applies a custom typeface when the checkbox is inflated from XML, reading the customFont
 * attribute declared for FontTextView; the one-argument constructor sets no font. A resource id
 * takes precedence over a string, and a string is loaded as an asset path. A loading failure is
 * logged and leaves the current typeface.
 */
package com.c25k.reboot.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;

import com.c25k.reboot.R;
import com.c25k.reboot.utils.LogService;

/**
 * A CheckBox whose typeface comes from the customFont attribute: a font resource
 * (@font/...) or the path of a font file in assets.
 */
public class FontCheckbox extends AppCompatCheckBox {

    private static final String TAG = FontCheckbox.class.getSimpleName();

    public FontCheckbox(Context context) {
        super(context);
    }

    public FontCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public FontCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        // This reuses FontTextView's attribute set, so the same customFont attribute works on both
        // views.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        try {
            Typeface typeface = null;
            // The id is nonzero only when the attribute names a resource, such as a font
            // reference.
            int fontId = a.getResourceId(R.styleable.FontTextView_customFont, 0);
            if (fontId != 0) {
                typeface = ResourcesCompat.getFont(context, fontId);
            } else {
                // Reached only when the attribute holds no resource; the plain string is read as a
                // path inside assets.
                String fontPath = a.getString(R.styleable.FontTextView_customFont);
                if (fontPath != null) {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                }
            }
            if (typeface != null) {
                setTypeface(typeface);
            }
        } catch (RuntimeException e) {
            // A missing asset or font resource throws and ends up here; the checkbox keeps its
            // current typeface.
            LogService.log(TAG, "Font not set: " + e.getLocalizedMessage());
        } finally {
            a.recycle();
        }
    }
}
