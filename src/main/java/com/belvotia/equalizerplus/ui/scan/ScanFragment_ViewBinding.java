/*
 * Butter Knife binding for ScanFragment. The constructor finds each required view in the source
 * view, casts it into the fragment's field, wires the scan button's click to onScanMusics and
 * loads the result format string from resources. unbind reverses this by nulling the view fields
 * and detaching the click listener, and it may run only once per binding.
 */
package com.belvotia.equalizerplus.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvotia.equalizerplus.R;
import com.belvotia.equalizerplus.ui.widget.RotateImageView;

public class ScanFragment_ViewBinding<T extends ScanFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View acbScanView;

  @UiThread
  public ScanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvScanProgress = Utils.findRequiredViewAsType(source, R.id.iv_scan_progress, "field 'mIvScanProgress'", RotateImageView.class);
    target.mCbTime = Utils.findRequiredViewAsType(source, R.id.cb_time, "field 'mCbTime'", AppCompatCheckBox.class);
    target.mCbSize = Utils.findRequiredViewAsType(source, R.id.cb_size, "field 'mCbSize'", AppCompatCheckBox.class);
    View view = Utils.findRequiredView(source, R.id.acb_scan, "field 'mAcbScan' and method 'onScanMusics'");
    target.mAcbScan = Utils.castView(view, R.id.acb_scan, "field 'mAcbScan'", AppCompatButton.class);
    acbScanView = view;
    // After a click on any debounced view, further clicks are dropped until the re-enable message
    // posted on that view has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanMusics();
      }
    });
    target.mTvScanResult = Utils.findRequiredViewAsType(source, R.id.tv_scan_result, "field 'mTvScanResult'", TextView.class);

    target.mScanSuccessFormatter = source.getResources().getString(R.string.mp_scan_success_formatter);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvScanProgress = null;
    target.mCbTime = null;
    target.mCbSize = null;
    target.mAcbScan = null;
    target.mTvScanResult = null;

    acbScanView.setOnClickListener(null);
    acbScanView = null;

    this.target = null;
  }
}
