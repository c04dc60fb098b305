/*
 * Robolectric tests of the scan flow, run against a fake media store registered under
 * MediaStore.AUTHORITY; each test sets its rows or a failure before scanning. Events posted on
 * RxBus are collected between setUp and tearDown, so a test can count ScanSuccessEvent. Two tests
 * drive the screen through its button and poll the main looper until the background scan answers.
 * The third calls AppRepository.scanMusics directly and blocks, to check the filter bounds.
 */
package com.belvotia.equalizerplus.ui.scan;

import static com.belvotia.equalizerplus.ui.settings.SettingsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvotia.equalizerplus.R;
import com.belvotia.equalizerplus.RxBus;
import com.belvotia.equalizerplus.data.source.AppRepository;
import com.belvotia.equalizerplus.event.ScanSuccessEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /** The device's media store: its rows are title, path, duration (ms) and size (bytes). */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static, so the provider instance that Robolectric creates reads what the test wrote.
         * Null makes query return a null cursor, for which the repository returns an empty list.
         */
        static List<Object[]> rows;
        /**
         * When true, query throws; fromCallable turns that into onError in the presenter.
         */
        static boolean fail;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                            String sortOrder) {
            if (fail) throw new IllegalStateException("media store failed");
            if (rows == null) return null;
            // The columns follow the order of addRow's arrays, because MatrixCursor.addRow maps
            // values by position; the repository then finds each column by name.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE});
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private final List<Object> events = new ArrayList<>();
    private Subscription subscription;

    @Before
    public void setUp() {
        // Both statics outlive each test, so they are reset here; otherwise a failure or rows
        // would leak into the next test.
        MediaProvider.fail = false;
        MediaProvider.rows = new ArrayList<>();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // RxBus is a process-wide singleton, so this subscription must end in tearDown.
        subscription = RxBus.getInstance().toObservable().subscribe(events::add);
    }

    @After
    public void tearDown() {
        subscription.unsubscribe();
    }

    private static void addRow(String title, long duration, long size) {
        MediaProvider.rows.add(new Object[]{title, "/music/" + title + ".mp3", duration, size});
    }

    /** Taps the button and runs the main looper until the scan has answered. */
    private static void scan(Activity activity, Button button) throws InterruptedException {
        click(activity, R.id.acb_scan);
        // The loop relies on the button being disabled while the scan runs. It waits up to 500
        // rounds of 10 ms, idling the main looper each time so the observeOn delivery can run.
        for (int i = 0; i < 500 && !button.isEnabled(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the scan answered", button.isEnabled());
    }

    @Test
    public void scanWithBothOptionsShowsTheCountAndTheNextTapCloses() throws Exception {
        // With both filters on, short fails 60,000 ms and small fails 102,400 bytes, so only song1
        // and song2 stay: "2 songs found".
        addRow("short", 30_000, 5_000_000);
        addRow("small", 300_000, 50_000);
        addRow("song1", 200_000, 4_000_000);
        addRow("song2", 250_000, 6_000_000);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        View cbTime = activity.findViewById(R.id.cb_time);
        View cbSize = activity.findViewById(R.id.cb_size);
        Button button = (Button) activity.findViewById(R.id.acb_scan);
        TextView result = (TextView) activity.findViewById(R.id.tv_scan_result);
        cbTime.performClick();
        cbSize.performClick();

        scan(activity, button);

        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals("2 songs found", result.getText().toString());
        assertEquals(View.GONE, cbTime.getVisibility());
        assertEquals(View.GONE, cbSize.getVisibility());
        assertEquals("Done", button.getText().toString());
        // A successful scan must post exactly one ScanSuccessEvent.
        assertEquals(1, events.stream().filter(e -> e instanceof ScanSuccessEvent).count());
        assertFalse(activity.isFinishing());
        // After a success the same button closes the screen.
        click(activity, R.id.acb_scan);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedScanOnlyEnablesTheButtonAgain() throws Exception {
        // query throws, so the scan fails and the screen must stay in its starting state.
        MediaProvider.fail = true;
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        Button button = (Button) activity.findViewById(R.id.acb_scan);

        scan(activity, button);

        assertEquals(View.GONE, activity.findViewById(R.id.tv_scan_result).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cb_time).getVisibility());
        assertEquals("Scan", button.getText().toString());
        assertTrue(events.isEmpty());
        // The button still means scan after a failure, so tapping it must not finish the activity.
        click(activity, R.id.acb_scan);
        assertFalse(activity.isFinishing());
    }

    /**
     * toBlocking().single() subscribes on the test thread and waits for the one list that
     * fromCallable emits.
     */
    private static int count(boolean filterTime, boolean filterSize) {
        return AppRepository.getInstance().scanMusics(filterTime, filterSize).toBlocking().single().size();
    }

    @Test
    public void filtersSkipShortAndSmallFilesFromTheirBoundsOn() {
        // Each row sits one unit below or exactly at a bound: MIN_DURATION is 60,000 ms and
        // MIN_SIZE is 102,400 bytes (100 × 1024). Only values strictly below a bound are skipped.
        addRow("short", 59_999, 5_000_000);
        addRow("small", 300_000, 102_399);
        addRow("bounds", 60_000, 102_400);
        assertEquals(3, count(false, false));
        // The time filter drops short (59,999 < 60,000); the size filter drops small (102,399 <
        // 102,400) instead; both together keep only bounds.
        assertEquals(2, count(true, false));
        assertEquals(2, count(false, true));
        assertEquals(1, count(true, true));
        // A null cursor from the provider must give an empty list, not an error.
        MediaProvider.rows = null;
        assertEquals(0, count(true, true));
    }
}
