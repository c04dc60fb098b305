/*
 * Shows the scan fragment through BaseActivity. On each creation it requests the audio read
 * permission if missing: READ_MEDIA_AUDIO on API 33 and up, READ_EXTERNAL_STORAGE below.
 */
package com.belvotia.equalizerplus.ui.scan;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.belvotia.equalizerplus.ui.base.BaseActivity;

/**
 * Shows the scan screen, and asks for the audio read permission when it is not granted.
 */
public class ScanActivity extends BaseActivity {

    @Override
    protected Fragment createFragment() {
        return new ScanFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 33 media reads need a per-type permission, so older levels must ask for the
        // storage permission instead.
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 0);
        }
    }
}
