/*
 * Stores and reads the user's settings, each under its own key in one private SharedPreferences
 * file, through static getters and setters that all take a Context. Every setter goes through
 * putBoolean or putInt, which write with apply. Later reads in this process therefore see the new
 * value at once, while the disk write runs in the background. A key never written reads as its
 * getter's default: false for every switch, 5 for shake sensitivity and 0 for the sleep minutes.
 */
package com.belvotia.equalizerplus.data.source;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, kept in the app's SharedPreferences.
 */
public class PreferenceManager {
    /**
     * Name of the preferences file. Changing it leaves stored settings behind in the old file, so
     * every getter would fall back to its default.
     */
    private static final String PREFERENCES_NAME = "settings";

    /**
     * Keys of the stored values. Renaming one makes its getter return the default for a setting
     * saved under the old key.
     */
    private static final String KEY_SHAKE_PHONE = "shake_phone";
    private static final String KEY_SLIDE_BACK = "slide_back";
    private static final String KEY_VIBRATION = "vibration";
    private static final String KEY_SPECTRUM = "spectrum";
    private static final String KEY_STEREO = "stereo";
    private static final String KEY_SHAKE_SENSITIVITY = "shake_sensitivity";
    private static final String KEY_SLEEPING_TIME = "sleeping_time";
    private static final String KEY_SLEEPING_TIMES = "sleeping_times";

    /** Inside the range of the sensitivity slider (0 to 10). */
    private static final int DEFAULT_SHAKE_SENSITIVITY = 5;

    /**
     * The Context only serves to open the file by name, and MODE_PRIVATE keeps that file to this
     * app.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply updates memory at once and writes to disk asynchronously, so it returns without
     * waiting and reports no write failure to the caller.
     */
    private static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static boolean isShakePhone(Context context) {
        return getPreferences(context).getBoolean(KEY_SHAKE_PHONE, false);
    }

    public static void setShakePhone(Context context, boolean shakePhone) {
        putBoolean(context, KEY_SHAKE_PHONE, shakePhone);
    }

    public static boolean isSlideBack(Context context) {
        return getPreferences(context).getBoolean(KEY_SLIDE_BACK, false);
    }

    public static void setSlideBack(Context context, boolean slideBack) {
        putBoolean(context, KEY_SLIDE_BACK, slideBack);
    }

    public static boolean isEnableVibration(Context context) {
        return getPreferences(context).getBoolean(KEY_VIBRATION, false);
    }

    public static void setEnableVibration(Context context, boolean enableVibration) {
        putBoolean(context, KEY_VIBRATION, enableVibration);
    }

    public static boolean isDisplaySpectrum(Context context) {
        return getPreferences(context).getBoolean(KEY_SPECTRUM, false);
    }

    public static void setDisplaySpectrum(Context context, boolean displaySpectrum) {
        putBoolean(context, KEY_SPECTRUM, displaySpectrum);
    }

    public static boolean isEnableStereo(Context context) {
        return getPreferences(context).getBoolean(KEY_STEREO, false);
    }

    public static void setEnableStereo(Context context, boolean enableStereo) {
        putBoolean(context, KEY_STEREO, enableStereo);
    }

    /**
     * Whatever int was stored is returned as is; nothing here holds it to the slider's range.
     */
    public static int getShakeSensitivity(Context context) {
        return getPreferences(context).getInt(KEY_SHAKE_SENSITIVITY, DEFAULT_SHAKE_SENSITIVITY);
    }

    public static void setShakeSensitivity(Context context, int shakeSensitivity) {
        putInt(context, KEY_SHAKE_SENSITIVITY, shakeSensitivity);
    }

    /**
     * Only the on/off switch of the sleep timer; its minutes sit under a separate key and are read
     * by getSleepingTimes.
     */
    public static boolean isSleepingTime(Context context) {
        return getPreferences(context).getBoolean(KEY_SLEEPING_TIME, false);
    }

    public static void setSleepingTime(Context context, boolean sleepingTime) {
        putBoolean(context, KEY_SLEEPING_TIME, sleepingTime);
    }

    /** Minutes of the sleep timer, 0 for none. */
    public static int getSleepingTimes(Context context) {
        return getPreferences(context).getInt(KEY_SLEEPING_TIMES, 0);
    }

    public static void setSleepingTimes(Context context, int sleepingTimes) {
        putInt(context, KEY_SLEEPING_TIMES, sleepingTimes);
    }
}
