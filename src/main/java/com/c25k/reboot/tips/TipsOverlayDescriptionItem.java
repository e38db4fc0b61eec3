/*
 * Custom layout for one tips-overlay entry. It inflates its text layout into itself and, when
 * built from XML, reads a title, a description and two booleans from styled attributes. These set
 * the texts, underline the title, show or hide two red-circle markers and align the text.
 */
package com.c25k.reboot.tips;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.c25k.reboot.R;
import com.c25k.reboot.databinding.LayoutTipsOverlayTextBinding;

public class TipsOverlayDescriptionItem extends ConstraintLayout {

    private LayoutTipsOverlayTextBinding binding;


    public TipsOverlayDescriptionItem(Context context) {
        super(context);
        // Built from code, no attributes are read, so the texts stay as the inflated layout has
        // them.
        initView();
    }

    public TipsOverlayDescriptionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);

    }

    public TipsOverlayDescriptionItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    protected void initView() {
        binding = LayoutTipsOverlayTextBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }


    private void initView(AttributeSet attrs) {
        initView();

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TipsOverlayDescriptionItem);
        String title = a.getString(R.styleable.TipsOverlayDescriptionItem_title_name);
        String desc = a.getString(R.styleable.TipsOverlayDescriptionItem_description_name);
        // By default the left marker shows and the bottom one hides unless the XML says otherwise.
        boolean isLeftButtonNeeded = a.getBoolean(R.styleable.TipsOverlayDescriptionItem_show_left_button, true);
        boolean isBottomButtonNeeded = a.getBoolean(R.styleable.TipsOverlayDescriptionItem_show_bottom_button, false);


        SpannableString spanStr = new SpannableString(title);
        spanStr.setSpan(new UnderlineSpan(), 0, spanStr.length(), 0);
        binding.txtViewTipsOverlayTitle.setText(spanStr);

        binding.txtViewTipsOverlayDescription.setText(desc);

        binding.imgViewLeftRedCircle.setVisibility(isLeftButtonNeeded ? View.VISIBLE : View.GONE);
        binding.imgViewBottomRedCircle.setVisibility(isBottomButtonNeeded ? View.VISIBLE : View.GONE);
        // With the left marker the texts align to the end side; without it they are centred.
        binding.txtViewTipsOverlayTitle.setGravity(isLeftButtonNeeded ? Gravity.END : Gravity.CENTER);
        binding.txtViewTipsOverlayDescription.setGravity(isLeftButtonNeeded ? Gravity.END : Gravity.CENTER);

        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // afterwards.
        a.recycle();
    }


}
