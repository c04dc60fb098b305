/*
 * Robolectric tests of the sleep-timer screen. They move time forward on the paused main looper,
 * so the Player's postDelayed countdown runs minute by minute. They check that the preset boxes
 * act as a single choice, and that this still holds after detach and attach rebuild the view. They
 * check that a cancelled preset leaves the switch on after the screen closes, and that minutes
 * typed in the dialog are stored and shown.
 */
package com.belvotia.equalizerplus.ui.settings;

import static com.belvotia.equalizerplus.ui.settings.SettingsTest.checked;
import static com.belvotia.equalizerplus.ui.settings.SettingsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.belvotia.equalizerplus.R;
import com.belvotia.equalizerplus.data.source.PreferenceManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SleepingTimeTest {
    /**
     * The five preset boxes; the tests check that at most one of them is ticked.
     */
    private static final int[] BOXES = {R.id.cb_10, R.id.cb_20, R.id.cb_30, R.id.cb_60, R.id.cb_90};

    /**
     * idleFor moves the looper's clock forward and runs tasks due by then; the extra idle runs
     * work those tasks posted for now.
     */
    private static void idleMinutes(int minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void presetCountsDownAndTurnsTheSwitchOff() {
        SleepingTimeActivity activity = Robolectric.buildActivity(SleepingTimeActivity.class).setup().get();
        click(activity, R.id.sc_sleeping);
        // Ticking 20 after 10 must untick 10 and store 20, not add the two.
        click(activity, R.id.cb_10);
        click(activity, R.id.cb_20);

        assertEquals(20, PreferenceManager.getSleepingTimes(activity));
        for (int box : BOXES) assertEquals(box == R.id.cb_20, checked(activity, box));
        // A 20-minute countdown (1,200,000 ms) is not yet due after 19 minutes; after the 20th it
        // is, and the switch must read off.
        idleMinutes(19);
        assertTrue(PreferenceManager.isSleepingTime(activity));
        idleMinutes(1);
        assertFalse(PreferenceManager.isSleepingTime(activity));
        // The on-screen switch follows the stored flag, while the chosen box stays ticked.
        assertFalse(checked(activity, R.id.sc_sleeping));
        assertTrue(checked(activity, R.id.cb_20));

        // Unticking the ticked box sets the stored minutes back to 0.
        click(activity, R.id.cb_20);
        assertEquals(0, PreferenceManager.getSleepingTimes(activity));
    }

    @Test
    public void boxesStillSelectOneAfterTheViewIsRecreated() {
        SleepingTimeActivity activity = Robolectric.buildActivity(SleepingTimeActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(android.R.id.content);
        // Detach and attach destroy and rebuild the fragment's view but keep the fragment, so the
        // boxes must still work on the new views.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();

        click(activity, R.id.cb_20);
        assertEquals(20, PreferenceManager.getSleepingTimes(activity));
        for (int box : BOXES) assertEquals(box == R.id.cb_20, checked(activity, box));
    }

    @Test
    public void untickedPresetStopsTheCountdownWhenTheScreenCloses() {
        ActivityController<SleepingTimeActivity> controller =
                Robolectric.buildActivity(SleepingTimeActivity.class).setup();
        SleepingTimeActivity activity = controller.get();
        click(activity, R.id.sc_sleeping);
        click(activity, R.id.cb_20);
        // The second tap unticks the box, so 0 minutes are stored.
        click(activity, R.id.cb_20);
        assertEquals(0, PreferenceManager.getSleepingTimes(activity));

        // After the screen closes, running 20 minutes must leave the switch on: no 20-minute
        // countdown may still be pending.
        controller.pause().stop().destroy();
        idleMinutes(20);
        assertTrue(PreferenceManager.isSleepingTime(activity));
    }

    /**
     * Opens the manual dialog, types the text and confirms, then idles so the callback's work
     * finishes.
     */
    private static void enterMinutes(SleepingTimeActivity activity, String text) {
        click(activity, R.id.ll_manual_modification);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_sleeping_times)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void manualMinutesAreStoredAndShownAndEmptyChangesNothing() {
        SleepingTimeActivity activity = Robolectric.buildActivity(SleepingTimeActivity.class).setup().get();
        click(activity, R.id.cb_30);

        enterMinutes(activity, "45");
        assertEquals(45, PreferenceManager.getSleepingTimes(activity));
        // Typed minutes untick every preset, including the 30 chosen before.
        for (int box : BOXES) assertFalse(checked(activity, box));
        TextView minutes = (TextView) activity.findViewById(R.id.tv_manual_minutes);
        assertEquals("45 minutes", minutes.getText().toString());

        // Empty text reaches the callback as 0, which must leave the stored 45 and its label
        // unchanged.
        enterMinutes(activity, "");
        assertEquals(45, PreferenceManager.getSleepingTimes(activity));
        assertEquals("45 minutes", minutes.getText().toString());

        // A new activity must show the label from the stored minutes.
        SleepingTimeActivity again = Robolectric.buildActivity(SleepingTimeActivity.class).setup().get();
        assertEquals("45 minutes", ((TextView) again.findViewById(R.id.tv_manual_minutes)).getText().toString());
    }
}
