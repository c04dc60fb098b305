/*
 * Hosts the sleep-timer fragment as the window's whole content, added once by BaseActivity on
 * first creation.
 */
package com.belvotia.equalizerplus.ui.settings;

import android.support.v4.app.Fragment;

import com.belvotia.equalizerplus.ui.base.BaseActivity;

/**
 * Shows the sleep-timer screen.
 */
public class SleepingTimeActivity extends BaseActivity {

    @Override
    protected Fragment createFragment() {
        return new SleepingTimeFragment();
    }
}
