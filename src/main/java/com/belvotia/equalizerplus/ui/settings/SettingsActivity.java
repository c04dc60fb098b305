/*
 * Hosts the settings fragment as the window's whole content, added once by BaseActivity.
 */
package com.belvotia.equalizerplus.ui.settings;

import android.support.v4.app.Fragment;

import com.belvotia.equalizerplus.ui.base.BaseActivity;

/**
 * Shows the settings screen.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected Fragment createFragment() {
        return new SettingsFragment();
    }
}
