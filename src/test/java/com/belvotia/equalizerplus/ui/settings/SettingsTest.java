/*
 * Robolectric tests of the settings screen, which also lend click and checked to the other UI
 * tests. One test toggles switches and checks that they reach PreferenceManager and show again on
 * a fresh activity, and that only swipe back posts an event. The other checks that the shake
 * sensitivity dialog opens only once shaking is on and that it stores the confirmed slider value.
 */
package com.belvotia.equalizerplus.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvotia.equalizerplus.R;
import com.belvotia.equalizerplus.RxBus;
import com.belvotia.equalizerplus.data.source.PreferenceManager;
import com.belvotia.equalizerplus.event.EnableSwipeBackEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Clicks and lets the click listener's debounce end. */
    public static void click(Activity activity, int id) {
        // Idling the main looper runs work that the click posted, so its effect is visible before
        // the caller's next step.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts to CompoundButton, so the id must name a checkbox, switch or similar widget.
     */
    public static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void togglesAreStoredAndShownAgain() {
        List<Object> events = new ArrayList<>();
        // Subscribing before the activity is built also catches events posted during setup.
        // Unsubscribing after the clicks stops the singleton bus from feeding this list later.
        Subscription subscription = RxBus.getInstance().toObservable().subscribe(events::add);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The sensitivity row starts disabled, since shaking reads false while nothing is stored.
        assertFalse(activity.findViewById(R.id.tv_shake_sensitivity).isEnabled());

        click(activity, R.id.ll_shake_phone);
        click(activity, R.id.ll_slide_back);
        click(activity, R.id.cb_stereo);
        subscription.unsubscribe();

        assertTrue(checked(activity, R.id.cb_shake));
        assertTrue(activity.findViewById(R.id.tv_shake_sensitivity).isEnabled());
        assertTrue(checked(activity, R.id.cb_slide));
        assertTrue(checked(activity, R.id.cb_stereo));
        assertFalse(checked(activity, R.id.cb_vibration));
        assertTrue(PreferenceManager.isShakePhone(activity));
        assertTrue(PreferenceManager.isSlideBack(activity));
        assertTrue(PreferenceManager.isEnableStereo(activity));
        assertFalse(PreferenceManager.isEnableVibration(activity));
        assertFalse(PreferenceManager.isDisplaySpectrum(activity));
        // Of the three toggles only swipe back posts, so exactly one EnableSwipeBackEvent carrying
        // true is expected.
        assertEquals(1, events.size());
        assertTrue(((EnableSwipeBackEvent) events.get(0)).isEnable);

        // A second activity has only the stored values to go on, so this shows the screen draws
        // its state from preferences.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(checked(again, R.id.cb_shake));
        assertTrue(checked(again, R.id.cb_slide));
        assertTrue(checked(again, R.id.cb_stereo));
        assertFalse(checked(again, R.id.cb_vibration));
        assertFalse(checked(again, R.id.cb_spectrum));
    }

    @Test
    public void sensitivityDialogOpensOnlyWithShakeOnAndStoresTheConfirmedValue() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(activity, R.id.ll_shake_sensitivity);
        // With shaking off, the tap must open no dialog, so Robolectric has none recorded.
        assertNull(ShadowDialog.getLatestDialog());

        click(activity, R.id.ll_shake_phone);
        click(activity, R.id.ll_shake_sensitivity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView number = (TextView) dialog.findViewById(R.id.tv_sensitivity);
        // 5 is DEFAULT_SHAKE_SENSITIVITY, shown while no value is stored.
        assertEquals("5", number.getText().toString());
        ((SeekBar) dialog.findViewById(R.id.seek_bar)).setProgress(8);
        assertEquals("8", number.getText().toString());
        // Confirm, then idle the looper so the dismissal and the write both run before the checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(8, PreferenceManager.getShakeSensitivity(activity));
        assertEquals("8", ((TextView) activity.findViewById(R.id.tv_shake_sensitivity_hint)).getText().toString());
    }
}
