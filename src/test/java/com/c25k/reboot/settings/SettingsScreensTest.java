/*
 * Drives two settings screens under Robolectric and checks what each one writes through
 * SharedPreferencesUtils. The first test finds the vibrate row by binding every adapter position
 * into a fresh view holder and matching its title. It then clicks that row and checks both the
 * stored flag and the list that SettingsDataFactory builds next time. The second test switches
 * both unit switches, types feet, inches and pounds, saves, and reads back the stored
 * HeightWeightData.
 */
package com.c25k.reboot.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.c25k.reboot.R;
import com.c25k.reboot.heightandweight.model.HeightWeightData;
import com.c25k.reboot.settings.model.SettingsItem;
import com.c25k.reboot.settings.utils.SettingsDataFactory;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.view.CustomisedSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings list stores a toggled switch row, and the height and weight screen stores what is
 * typed, converted to centimetres and kilograms.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Test
    public void tappingTheVibrateRowStoresTheSetting() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs work posted to the main looper during setup before the list and its adapter are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewSetting);
        // The raw cast lets createViewHolder and bindViewHolder take a plain ViewHolder; the
        // unchecked warning it causes is suppressed.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter) list.getAdapter();

        RecyclerView.ViewHolder vibrate = null;
        // Stops at the first matching title. If no row matches, vibrate stays null and the click
        // below throws a NullPointerException.
        for (int i = 0; i < rows.getItemCount() && vibrate == null; i++) {
            // Rows are bound straight into new holders of view type 0 instead of being laid out,
            // so positions off screen are checked too.
            RecyclerView.ViewHolder row = rows.createViewHolder(list, 0);
            rows.bindViewHolder(row, i);
            TextView title = row.itemView.findViewById(R.id.txtViewSettingsTitle);
            // contentEquals compares the String with whatever CharSequence getText returns, which
            // need not be a String.
            if (activity.getString(R.string.text_vibrate).contentEquals(title.getText())) {
                vibrate = row;
            }
        }
        // The default true means this passes whether the key is unset or set to true; after the
        // click the key must hold false.
        assertTrue(SharedPreferencesUtils.getInstance().get("vibration", true));
        vibrate.itemView.performClick();
        assertFalse(SharedPreferencesUtils.getInstance().get("vibration", true));

        // The list built for the next visit shows the switch off.
        for (SettingsItem item : SettingsDataFactory.buildSettings()) {
            if (item.getPosition() == SettingsDataFactory.Position.VIBRATE) {
                assertFalse(item.isEnabled());
            }
        }
    }

    @Test
    public void heightAndWeightInFeetAndPoundsAreSavedInCmAndKg() {
        HeightWeightActivity activity = Robolectric.buildActivity(HeightWeightActivity.class).setup().get();
        CustomisedSwitch heightUnits = activity.findViewById(R.id.heightWeightScreenHeightSwitch);
        CustomisedSwitch weightUnits = activity.findViewById(R.id.heightWeightScreenWeightSwitch);
        // Checking both switches puts the screen in the imperial units the typed values are in, as
        // the two flag assertions below confirm.
        heightUnits.setChecked(true);
        weightUnits.setChecked(true);
        ((EditText) activity.findViewById(R.id.heightWeightScreenHeightEditText)).setText("5");
        ((EditText) activity.findViewById(R.id.heightWeightScreenHeightSecondaryEditText)).setText("11");
        ((EditText) activity.findViewById(R.id.heightWeightScreenWeightEditText)).setText("165");

        activity.findViewById(R.id.heightWeightScreenSaveTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        HeightWeightData saved = SharedPreferencesUtils.getInstance().getHeightWeightSettings();
        // 5 ft 11 in is 5 * 12 + 11 = 71 in, and 71 * 2.54 = 180.34 cm, within 0.01.
        assertEquals(71 * 2.54, saved.getHeight(), 0.01);
        // 165 lb / 2.2046226218 is about 74.84 kg.
        assertEquals(165 / 2.2046226218, saved.getWeight(), 0.01);
        // The flags record which units the screen showed, even though height and weight are stored
        // in centimetres and kilograms.
        assertFalse(saved.isCmSetOnScreen());
        assertFalse(saved.isKGSetOnScreen());
        assertEquals(activity.getString(R.string.info_saved), ShadowToast.getTextOfLatestToast());
    }
}
