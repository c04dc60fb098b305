/*
 * Connects the fragment to its layout. The constructor looks up each required view by id, stores
 * it in the fragment's field, and attaches listeners that pass check changes and the manual-row
 * click to the fragment's handler methods. It also reads the minutes formatter string from the
 * layout's resources. unbind reverses this by clearing the fragment's fields and removing each
 * listener, and it can succeed only once per instance.
 */
package com.belvotia.equalizerplus.ui.settings;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvotia.equalizerplus.R;

public class SleepingTimeFragment_ViewBinding<T extends SleepingTimeFragment> implements Unbinder {
    /**
     * The fragment that receives the views and callbacks; it is null after unbind, which is how a
     * repeated unbind is detected.
     */
    protected T target;

    /**
     * These own references to the listener-carrying views let unbind detach the listeners after it
     * has already nulled the fragment's fields.
     */
    private View mScSleepingView;
    private View mCb10View;
    private View mCb20View;
    private View mCb30View;
    private View mCb60View;
    private View mCb90View;
    private View mManualModificationView;

    @UiThread
    public SleepingTimeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws using this description if the id is absent from source, and
        // castView checks the view's type, so the layout must contain every bound id with the
        // expected widget class.
        view = Utils.findRequiredView(source, R.id.sc_sleeping, "field 'mScSleeping' and method 'onSleepingTimeCheckedChanged'");
        target.mScSleeping = Utils.castView(view, R.id.sc_sleeping, "field 'mScSleeping'", SwitchCompat.class);
        mScSleepingView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Programmatic setChecked calls are forwarded here as well as user taps, which is
                // why the fragment needs its init flags.
                target.onSleepingTimeCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_10, "field 'mCb10' and method 'onSleepingTimes10CheckedChanged'");
        target.mCb10 = Utils.castView(view, R.id.cb_10, "field 'mCb10'", AppCompatCheckBox.class);
        mCb10View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onSleepingTimes10CheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_20, "field 'mCb20' and method 'onSleepingTimes20CheckedChanged'");
        target.mCb20 = Utils.castView(view, R.id.cb_20, "field 'mCb20'", AppCompatCheckBox.class);
        mCb20View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onSleepingTimes20CheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_30, "field 'mCb30' and method 'onSleepingTimes30CheckedChanged'");
        target.mCb30 = Utils.castView(view, R.id.cb_30, "field 'mCb30'", AppCompatCheckBox.class);
        mCb30View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onSleepingTimes30CheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_60, "field 'mCb60' and method 'onSleepingTimes60CheckedChanged'");
        target.mCb60 = Utils.castView(view, R.id.cb_60, "field 'mCb60'", AppCompatCheckBox.class);
        mCb60View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onSleepingTimes60CheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_90, "field 'mCb90' and method 'onSleepingTimes90CheckedChanged'");
        target.mCb90 = Utils.castView(view, R.id.cb_90, "field 'mCb90'", AppCompatCheckBox.class);
        mCb90View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onSleepingTimes90CheckedChanged(p0, p1);
            }
        });
        // This text view has no listener, so it is bound straight to the field and no separate
        // reference is kept.
        target.mTvManualMinutes = Utils.findRequiredViewAsType(source, R.id.tv_manual_minutes, "field 'mTvManualMinutes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_manual_modification, "method 'onManualModification'");
        mManualModificationView = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onManualModification();
            }
        });
        Resources res = source.getResources();
        // The formatter comes from the same resources that hold the layout and is set after all
        // views are bound.
        target.mSleepingTimeFormatter = res.getString(R.string.sleeping_time_formatter);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws before touching the view references, which
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fragment's fields are cleared first; the listener removal below uses this class's
        // own view references instead.
        target.mScSleeping = null;
        target.mCb10 = null;
        target.mCb20 = null;
        target.mCb30 = null;
        target.mCb60 = null;
        target.mCb90 = null;
        target.mTvManualMinutes = null;
        ((CompoundButton) mScSleepingView).setOnCheckedChangeListener(null);
        // With its listener removed, a box no longer calls into the fragment, even if its checked
        // state changes later.
        mScSleepingView = null;
        ((CompoundButton) mCb10View).setOnCheckedChangeListener(null);
        mCb10View = null;
        ((CompoundButton) mCb20View).setOnCheckedChangeListener(null);
        mCb20View = null;
        ((CompoundButton) mCb30View).setOnCheckedChangeListener(null);
        mCb30View = null;
        ((CompoundButton) mCb60View).setOnCheckedChangeListener(null);
        mCb60View = null;
        ((CompoundButton) mCb90View).setOnCheckedChangeListener(null);
        mCb90View = null;
        // The manual row's click listener is removed the same way.
        mManualModificationView.setOnClickListener(null);
        mManualModificationView = null;

        // Clearing target last marks this binding as released.
        this.target = null;
    }
}
