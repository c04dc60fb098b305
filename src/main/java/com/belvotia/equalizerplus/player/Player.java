package com.belvotia.equalizerplus.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belvotia.equalizerplus.App;
import com.belvotia.equalizerplus.RxBus;
import com.belvotia.equalizerplus.data.source.PreferenceManager;
import com.belvotia.equalizerplus.event.SleepingTimeEvent;

/**
 * The player's sleep timer: a countdown of the stored minutes that turns the sleep flag off at
 * its end.
 */
public class Player {
    private static final Player INSTANCE = new Player();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mSleepingTimeEnd = new Runnable() {
        @Override
        public void run() {
            PreferenceManager.setSleepingTime(App.getContext(), false);
            RxBus.getInstance().post(new SleepingTimeEvent());
        }
    };

    public static Player getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the countdown anew when the switch is on and minutes are stored; else only cancels it.
     */
    public void startSleepingTime() {
        stopSleepingTime();
        Context context = App.getContext();
        int minutes = PreferenceManager.getSleepingTimes(context);
        if (PreferenceManager.isSleepingTime(context) && minutes > 0) {
            mHandler.postDelayed(mSleepingTimeEnd, minutes * 60 * 1000L);
        }
    }

    public void stopSleepingTime() {
        mHandler.removeCallbacks(mSleepingTimeEnd);
    }
}
