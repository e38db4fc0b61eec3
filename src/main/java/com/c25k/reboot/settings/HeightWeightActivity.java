package com.c25k.reboot.settings;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.databinding.ActivityHeightWeightBinding;
import com.c25k.reboot.heightandweight.model.HeightWeightData;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.SharedPreferencesUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Shows and edits the stored HeightWeightData. Height and weight are always stored in centimetres
 * and kilograms; the two switches only pick the units shown here (left: cm and kg, right: ft + in
 * and lbs), and those choices are stored with the data. The seek bar sets the step sensitivity
 * from 0.5 to 1.5. Save stores the values; the close icon (or back) leaves, asking first when
 * there are unsaved changes.
 */
public class HeightWeightActivity extends AppCompatActivity {
    private static final String TAG = HeightWeightActivity.class.getSimpleName();

    private static final double CM_PER_INCH = 2.54;
    private static final int INCHES_PER_FOOT = 12;
    private static final double LBS_PER_KG = 2.2046226218;

    private static final double MIN_HEIGHT_CM = 50;
    private static final double MAX_HEIGHT_CM = 275;
    private static final double MIN_WEIGHT_KG = 20;
    private static final double MAX_WEIGHT_KG = 400;

    /**
     * The seek bar runs over 0..10, one step being 0.1 of sensitivity above the minimum 0.5.
     */
    private static final double MIN_SENSITIVITY = 0.5;
    private static final double SENSITIVITY_STEP = 0.1;
    private static final int SENSITIVITY_STEPS = 10;

    private static final String KEY_HEIGHT_SWITCH_CHECKED = "height_switch_checked";
    private static final String KEY_WEIGHT_SWITCH_CHECKED = "weight_switch_checked";

    private ActivityHeightWeightBinding binding;

    /**
     * The values as stored, to tell whether the screen holds unsaved changes.
     */
    private HeightWeightData savedData;

    private final DecimalFormat numberFormat = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHeightWeightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupViewSkin();
        setupInputs();

        savedData = SharedPreferencesUtils.getInstance().getHeightWeightSettings();
        LogService.log(TAG, "Loaded " + savedData);
        showData(savedData);
        // A recreated screen keeps the units picked before; the fields and the seek bar restore
        // what the user typed and set on their own, after onCreate.
        if (savedInstanceState != null) {
            binding.heightWeightScreenHeightSwitch.setChecked(savedInstanceState.getBoolean(KEY_HEIGHT_SWITCH_CHECKED));
            binding.heightWeightScreenWeightSwitch.setChecked(savedInstanceState.getBoolean(KEY_WEIGHT_SWITCH_CHECKED));
            updateHeightUnitViews(!binding.heightWeightScreenHeightSwitch.isChecked());
            updateWeightUnitViews(!binding.heightWeightScreenWeightSwitch.isChecked());
        }

        setClickListeners();
    }

    private void setupViewSkin() {
        int textColor = RunningApp.getApp().getSkinData().getTextColor();
        binding.getRoot().setBackgroundColor(RunningApp.getApp().getSkinData().getBackgroundColor());
        binding.heightWeightScreenTitleTextView.setTextColor(textColor);
        binding.heightWeightScreenHeightTitleTextView.setTextColor(textColor);
        binding.heightWeightScreenWeightTitleTextView.setTextColor(textColor);
        binding.heightWeightScreenSensitivityTitleTextView.setTextColor(textColor);
        binding.heightWeightScreenHeightUnitTextView.setTextColor(textColor);
        binding.heightWeightScreenHeightSecondaryUnitTextView.setTextColor(textColor);
        binding.heightWeightScreenWeightUnitTextView.setTextColor(textColor);
        binding.heightWeightScreenHeightEditText.setTextColor(textColor);
        binding.heightWeightScreenHeightSecondaryEditText.setTextColor(textColor);
        binding.heightWeightScreenWeightEditText.setTextColor(textColor);
    }

    private void setupInputs() {
        binding.heightWeightScreenHeightEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.heightWeightScreenHeightSecondaryEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.heightWeightScreenWeightEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        binding.heightWeightScreenHeightSwitch.setTexts(getString(R.string.cm), getString(R.string.ft));
        binding.heightWeightScreenWeightSwitch.setTexts(getString(R.string.kg), getString(R.string.lbs));

        binding.heightWeightScreenSensitivitySeekBar.setMax(SENSITIVITY_STEPS);
    }

    private void setClickListeners() {
        binding.heightWeightScreenCloseImageView.setOnClickListener(view -> close());
        binding.heightWeightScreenSaveTextView.setOnClickListener(view -> {
            if (save()) {
                Toast.makeText(this, R.string.info_saved, Toast.LENGTH_SHORT).show();
            }
        });
        binding.heightWeightScreenInfoImageView.setOnClickListener(view -> new AlertDialog.Builder(this)
                .setMessage(R.string.height_weight_info_text)
                .setPositiveButton(R.string.text_ok, (dialog, which) -> dialog.dismiss())
                .show());

        // Switching units converts what is typed, so the same height or weight is shown in the
        // other unit. Text that is not a valid value is converted from the stored value instead.
        // isChecked is the new state (right side: ft or lbs). The fields still show the old unit,
        // which is cm (or kg) exactly when the switch has just moved to the right.
        binding.heightWeightScreenHeightSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            Double heightCm = readHeightCm(isChecked);
            showHeight(heightCm != null ? heightCm : savedData.getHeight(), !isChecked);
        });
        binding.heightWeightScreenWeightSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            Double weightKg = readWeightKg(isChecked);
            showWeight(weightKg != null ? weightKg : savedData.getWeight(), !isChecked);
        });
    }

    private void showData(HeightWeightData data) {
        binding.heightWeightScreenHeightSwitch.setChecked(!data.isCmSetOnScreen());
        binding.heightWeightScreenWeightSwitch.setChecked(!data.isKGSetOnScreen());
        showHeight(data.getHeight(), data.isCmSetOnScreen());
        showWeight(data.getWeight(), data.isKGSetOnScreen());
        binding.heightWeightScreenSensitivitySeekBar.setProgress(getSensitivityProgress(data.getSensitivity()));
    }

    private void showHeight(double heightCm, boolean isCm) {
        if (isCm) {
            binding.heightWeightScreenHeightEditText.setText(String.valueOf(Math.round(heightCm)));
            binding.heightWeightScreenHeightSecondaryEditText.setText("");
        } else {
            long totalInches = Math.round(heightCm / CM_PER_INCH);
            binding.heightWeightScreenHeightEditText.setText(String.valueOf(totalInches / INCHES_PER_FOOT));
            binding.heightWeightScreenHeightSecondaryEditText.setText(String.valueOf(totalInches % INCHES_PER_FOOT));
        }
        updateHeightUnitViews(isCm);
    }

    /**
     * Centimetres need one field; feet and inches need the second field and its unit.
     */
    private void updateHeightUnitViews(boolean isCm) {
        binding.heightWeightScreenHeightUnitTextView.setText(isCm ? R.string.cm : R.string.ft);
        binding.heightWeightScreenHeightSecondaryUnitTextView.setText(R.string.in);
        int secondaryVisibility = isCm ? View.GONE : View.VISIBLE;
        binding.heightWeightScreenHeightSecondaryEditText.setVisibility(secondaryVisibility);
        binding.heightWeightScreenHeightSecondaryUnitTextView.setVisibility(secondaryVisibility);
    }

    private void showWeight(double weightKg, boolean isKg) {
        double shownWeight = isKg ? weightKg : weightKg * LBS_PER_KG;
        binding.heightWeightScreenWeightEditText.setText(numberFormat.format(shownWeight));
        updateWeightUnitViews(isKg);
    }

    private void updateWeightUnitViews(boolean isKg) {
        binding.heightWeightScreenWeightUnitTextView.setText(isKg ? R.string.kg : R.string.lbs);
    }

    /**
     * The typed height in centimetres, or null when the fields hold no number. An empty inches
     * field counts as 0 inches.
     */
    @Nullable
    private Double readHeightCm(boolean isCm) {
        Double main = readNumber(binding.heightWeightScreenHeightEditText);
        if (main == null) {
            return null;
        }
        if (isCm) {
            return main;
        }
        Double inches = TextUtils.isEmpty(binding.heightWeightScreenHeightSecondaryEditText.getText())
                ? Double.valueOf(0) : readNumber(binding.heightWeightScreenHeightSecondaryEditText);
        if (inches == null) {
            return null;
        }
        return (main * INCHES_PER_FOOT + inches) * CM_PER_INCH;
    }

    @Nullable
    private Double readWeightKg(boolean isKg) {
        Double weight = readNumber(binding.heightWeightScreenWeightEditText);
        if (weight == null) {
            return null;
        }
        return isKg ? weight : weight / LBS_PER_KG;
    }

    @Nullable
    private Double readNumber(EditText editText) {
        String text = editText.getText() == null ? "" : editText.getText().toString().trim().replace(',', '.');
        if (text.isEmpty()) {
            return null;
        }
        try {
            double value = Double.parseDouble(text);
            return Double.isNaN(value) || Double.isInfinite(value) || value < 0 ? null : value;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private int getSensitivityProgress(double sensitivity) {
        long progress = Math.round((sensitivity - MIN_SENSITIVITY) / SENSITIVITY_STEP);
        return (int) Math.max(0, Math.min(SENSITIVITY_STEPS, progress));
    }

    private double getSensitivity() {
        // Rounded to one decimal, so 0.5 + 3 * 0.1 is stored as 0.8 and not 0.8000000000000002.
        return Math.round((MIN_SENSITIVITY + binding.heightWeightScreenSensitivitySeekBar.getProgress() * SENSITIVITY_STEP) * 10) / 10d;
    }

    /**
     * The values on screen, or null after telling the user which value is missing or out of
     * range.
     */
    @Nullable
    private HeightWeightData readScreenData(boolean showErrors) {
        boolean isCm = !binding.heightWeightScreenHeightSwitch.isChecked();
        boolean isKg = !binding.heightWeightScreenWeightSwitch.isChecked();

        Double heightCm = readHeightCm(isCm);
        if (heightCm == null || heightCm < MIN_HEIGHT_CM || heightCm > MAX_HEIGHT_CM) {
            if (showErrors) {
                showError(R.string.alert_set_height);
            }
            return null;
        }
        Double weightKg = readWeightKg(isKg);
        if (weightKg == null || weightKg < MIN_WEIGHT_KG || weightKg > MAX_WEIGHT_KG) {
            if (showErrors) {
                showError(R.string.alert_set_weight);
            }
            return null;
        }
        return new HeightWeightData(heightCm, weightKg, isCm, isKg, getSensitivity());
    }

    private void showError(int messageId) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.text_error)
                .setMessage(messageId)
                .setPositiveButton(R.string.text_ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Stores the values on screen. Returns false, after showing why, when one is not valid.
     */
    private boolean save() {
        HeightWeightData data = readScreenData(true);
        if (data == null) {
            return false;
        }
        SharedPreferencesUtils.getInstance().saveHeightWeightSettings(data);
        savedData = data;
        LogService.log(TAG, "Saved " + data);
        return true;
    }

    private boolean hasUnsavedChanges() {
        HeightWeightData data = readScreenData(false);
        if (data == null) {
            return true;
        }
        // Heights are compared in the whole units shown (cm or inches) and weights to 0.1 kg, so
        // the rounding of the shown values does not count as a change.
        boolean heightChanged = data.isCmSetOnScreen()
                ? Math.round(data.getHeight()) != Math.round(savedData.getHeight())
                : Math.round(data.getHeight() / CM_PER_INCH) != Math.round(savedData.getHeight() / CM_PER_INCH);
        return heightChanged
                || Math.abs(data.getWeight() - savedData.getWeight()) >= 0.1
                || data.isCmSetOnScreen() != savedData.isCmSetOnScreen()
                || data.isKGSetOnScreen() != savedData.isKGSetOnScreen()
                || getSensitivityProgress(data.getSensitivity()) != getSensitivityProgress(savedData.getSensitivity());
    }

    private void close() {
        if (!hasUnsavedChanges()) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.want_to_save_changes)
                .setMessage(R.string.not_saved_info_pop_up_desc)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    dialog.dismiss();
                    if (save()) {
                        finish();
                    }
                })
                .setNegativeButton(R.string.no, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_HEIGHT_SWITCH_CHECKED, binding.heightWeightScreenHeightSwitch.isChecked());
        outState.putBoolean(KEY_WEIGHT_SWITCH_CHECKED, binding.heightWeightScreenWeightSwitch.isChecked());
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
