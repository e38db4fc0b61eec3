/*
 * Keeps one boolean and mirrors it in the selected state of two labels: the left label is selected
 * while unchecked, the right one while checked. User input goes through setCheckedByUser, which
 * ignores taps while the switch is disabled or when the state would not change, then updates the
 * labels and notifies the listener. setChecked is the programmatic path and never notifies.
 * Tapping the background toggles the switch; tapping a label picks that side.
 */
package com.c25k.reboot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.c25k.reboot.databinding.CustomisedSwitchLayoutBinding;

/**
 * A two-option switch (for instance cm | ft): two labels side by side, the chosen one selected.
 * Checked means the right option is chosen. Tapping the switch flips it and tells the listener.
 */
public class CustomisedSwitch extends FrameLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomisedSwitch customisedSwitch, boolean isChecked);
    }

    private CustomisedSwitchLayoutBinding binding;
    /**
     * Starts false, so the left option shows as selected after inflation.
     */
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public CustomisedSwitch(Context context) {
        super(context);
        initView();
    }

    public CustomisedSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomisedSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = CustomisedSwitchLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Only taps outside both labels reach the root; each label has its own listener.
        binding.getRoot().setOnClickListener(view -> toggle());
        // Tapping the label that is already chosen does nothing, because setCheckedByUser drops
        // unchanged values.
        binding.customisedSwitchLayoutLeftTextView.setOnClickListener(view -> setCheckedByUser(false));
        binding.customisedSwitchLayoutRightTextView.setOnClickListener(view -> setCheckedByUser(true));
        updateViews();
    }

    public void setTexts(CharSequence leftText, CharSequence rightText) {
        binding.customisedSwitchLayoutLeftTextView.setText(leftText);
        binding.customisedSwitchLayoutRightTextView.setText(rightText);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets the state without telling the listener.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateViews();
    }

    /**
     * Although public, toggle goes through the user path: it is ignored while the switch is
     * disabled, and it notifies the listener.
     */
    public void toggle() {
        setCheckedByUser(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    private void setCheckedByUser(boolean newChecked) {
        // For example, with checked false, a tap on the right label passes true, which changes the
        // state and labels and gives the listener true. A second tap on that label stops here.
        if (!isEnabled() || newChecked == checked) {
            return;
        }
        // The state is updated before the listener runs, so a listener reading isChecked sees the
        // new value.
        setChecked(newChecked);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    private void updateViews() {
        binding.customisedSwitchLayoutLeftTextView.setSelected(!checked);
        binding.customisedSwitchLayoutRightTextView.setSelected(checked);
    }
}
