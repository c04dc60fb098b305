package com.belvotia.equalizerplus.data.source;

import android.database.Cursor;
import android.provider.MediaStore;

import com.belvotia.equalizerplus.App;
import com.belvotia.equalizerplus.data.model.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * The app's data: the device's music, read from the media store.
 */
public class AppRepository {
    /** With the time filter, audio shorter than this (milliseconds) is skipped. */
    private static final long MIN_DURATION = 60 * 1000;
    /** With the size filter, files smaller than this (bytes) are skipped. */
    private static final long MIN_SIZE = 100 * 1024;

    private static final String[] PROJECTION = {
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE
    };

    private static final AppRepository INSTANCE = new AppRepository();

    public static AppRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Emits the music found on the device, less what the chosen filters skip. The query runs on
     * the subscribing thread.
     */
    public Observable<List<Song>> scanMusics(final boolean filterTime, final boolean filterSize) {
        return Observable.fromCallable(new Callable<List<Song>>() {
            @Override
            public List<Song> call() {
                return querySongs(filterTime, filterSize);
            }
        });
    }

    private List<Song> querySongs(boolean filterTime, boolean filterSize) {
        List<Song> songs = new ArrayList<>();
        Cursor cursor = App.getContext().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"},
                MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        if (cursor == null) {
            return songs;
        }
        try {
            int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
            while (cursor.moveToNext()) {
                long duration = cursor.getLong(durationColumn);
                long size = cursor.getLong(sizeColumn);
                if ((filterTime && duration < MIN_DURATION) || (filterSize && size < MIN_SIZE)) {
                    continue;
                }
                songs.add(new Song(cursor.getString(titleColumn), cursor.getString(dataColumn), duration, size));
            }
        } finally {
            cursor.close();
        }
        return songs;
    }
}
