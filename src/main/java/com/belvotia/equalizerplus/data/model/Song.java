package com.belvotia.equalizerplus.data.model;

/**
 * One audio file found by a scan.
 */
public class Song {
    public final String title;
    public final String path;
    /** In milliseconds. */
    public final long duration;
    /** In bytes. */
    public final long size;

    public Song(String title, String path, long duration, long size) {
        this.title = title;
        this.path = path;
        this.duration = duration;
        this.size = size;
    }
}
