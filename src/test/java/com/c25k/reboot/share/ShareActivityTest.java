/*
 * Seeds the Realm database, marks one exercise completed, and gets the intent the app's navigation
 * builds from a bare Activity. It launches ShareActivity with that intent. It then checks the
 * workout labels, the switch between layout fragments, the return to the previous layout after a
 * cancelled picker, and the text copied to the clipboard. The text helper reads any TextView by
 * id.
 */
package com.c25k.reboot.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.c25k.reboot.R;
import com.c25k.reboot.database.DatabaseHelper;
import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.share.strategy.graphic.GraphicLayoutFragment;
import com.c25k.reboot.share.strategy.map.MapLayoutFragment;
import com.c25k.reboot.utils.ActivityNavigationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import io.realm.Realm;

/**
 * The share screen as the app opens it after a finished workout: week 1 day 3 of the bundled
 * programme (3 x 10 min jogging, 2 x 2 min walking, no cross-training).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * The same id marks the workout completed and opens the share screen, so the week and day
     * labels asserted below depend on it.
     */
    private static final int EXERCISE_ID = 2;

    @Test
    public void showsTheFinishedWorkoutAndSwitchesLayouts() {
        Realm realm = Realm.getDefaultInstance();
        // The bundled programme must be stored before getExerciseById can find the exercise.
        DatabaseHelper.setupDatabase(realm);
        Exercise exercise = DatabaseHelper.getExerciseById(realm, EXERCISE_ID);
        DatabaseHelper.setExerciseCompleted(realm, exercise, System.currentTimeMillis(), 0, new ArrayList<>());

        // A plain Activity stands in as the launcher. startShareScreen then builds the real intent
        // with its extras, and the shadow records it instead of starting it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigationManager.startShareScreen(home, EXERCISE_ID, 0L, false);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", text(share, R.id.textWeekNumber));
        assertEquals("3", text(share, R.id.textDayNumber));
        // Run and walk totals are shown as mm:ss: 3 x 10 min gives 30:00 and 2 x 2 min gives
        // 04:00.
        assertEquals("30:00", text(share, R.id.textRunNumber));
        assertEquals("04:00", text(share, R.id.textWalkNumber));
        // With no cross-training, the row is hidden rather than showing a zero time.
        assertEquals(View.GONE, share.findViewById(R.id.textCrosstrainNumber).getVisibility());
        // The graphic layout fills the fragment container before any layout button is pressed.
        assertTrue(share.getSupportFragmentManager().findFragmentById(R.id.shareLayoutFragment)
                instanceof GraphicLayoutFragment);

        // The map button swaps the fragment in the same container and marks itself selected.
        share.findViewById(R.id.mapImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(share.getSupportFragmentManager().findFragmentById(R.id.shareLayoutFragment)
                instanceof MapLayoutFragment);
        assertTrue(share.findViewById(R.id.mapImage).isSelected());

        // Cancelling the camera roll's picker goes back to the previous layout.
        share.findViewById(R.id.cameraRollImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The camera roll button starts an ACTION_PICK activity, recorded here instead of being
        // run.
        Intent picker = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // Delivers RESULT_CANCELED with null data to the activity's result handling, as if the
        // user backed out of the picker.
        shadowOf(share).receiveResult(picker, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The map layout chosen before the picker is still shown, not the graphic one.
        assertTrue(share.getSupportFragmentManager().findFragmentById(R.id.shareLayoutFragment)
                instanceof MapLayoutFragment);
        assertTrue(share.findViewById(R.id.mapImage).isSelected());

        // Sharing copies the workout's message for the user to paste.
        share.findViewById(R.id.shareImageText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected message is the share string formatted with the week "1" and the day "3".
        assertEquals(share.getString(R.string.text_share_message, "1", "3"),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id does not name a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
