/*
 * Butter Knife binding for SettingsFragment. The constructor finds every required view in the
 * source view and stores the seven annotated widgets in the fragment's fields. It attaches a
 * checked-change listener to each of the five checkboxes, forwarding to its on...CheckChanged
 * method, and a debounced click listener to each of the six rows, calling its toggle method.
 * unbind clears the fragment fields, removes all eleven listeners and drops the held views, and it
 * may run only once.
 */
package com.belvotia.equalizerplus.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvotia.equalizerplus.R;

public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these eleven fields holds a view that received a listener, so unbind can remove it
   * from the same view. The checkbox views are also stored in the fragment; the row views are held
   * only here.
   */
  private View cbShakeView;
  private View cbSlideView;
  private View cbVibrationView;
  private View cbSpectrumView;
  private View cbStereoView;
  private View llShakePhoneView;
  private View llShakeSensitivityView;
  private View llSlideBackView;
  private View llVibrationView;
  private View llSpectrumView;
  private View llStereoView;

  @UiThread
  public SettingsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every lookup. findRequiredView throws if the id is absent from the
    // layout, and its description string names the field and method for that message.
    View view;
    view = Utils.findRequiredView(source, R.id.cb_shake, "field 'mCbShake' and method 'onShakeCheckChanged'");
    target.mCbShake = Utils.castView(view, R.id.cb_shake, "field 'mCbShake'", AppCompatCheckBox.class);
    // Kept for unbind. The listener below is set through a CompoundButton cast, which
    // AppCompatCheckBox satisfies, and passes the button and its new state straight to
    // onShakeCheckChanged.
    cbShakeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onShakeCheckChanged(p0, p1);
          }
        });
    // The two text views get no listener, so they are only bound as fields and need nothing kept
    // for unbind.
    target.mTvShakeSensitivity = Utils.findRequiredViewAsType(source, R.id.tv_shake_sensitivity, "field 'mTvShakeSensitivity'", TextView.class);
    target.mTvShakeSensitivityHint = Utils.findRequiredViewAsType(source, R.id.tv_shake_sensitivity_hint, "field 'mTvShakeSensitivityHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_slide, "field 'mCbSlide' and method 'onSlideCheckChanged'");
    target.mCbSlide = Utils.castView(view, R.id.cb_slide, "field 'mCbSlide'", AppCompatCheckBox.class);
    cbSlideView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onSlideCheckChanged(p0, p1);
          }
        });
    view = Utils.findRequiredView(source, R.id.cb_vibration, "field 'mCbVibration' and method 'onVibrationCheckChanged'");
    target.mCbVibration = Utils.castView(view, R.id.cb_vibration, "field 'mCbVibration'", AppCompatCheckBox.class);
    cbVibrationView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onVibrationCheckChanged(p0, p1);
          }
        });
    view = Utils.findRequiredView(source, R.id.cb_spectrum, "field 'mCbSpectrum' and method 'onSpectrumCheckChanged'");
    target.mCbSpectrum = Utils.castView(view, R.id.cb_spectrum, "field 'mCbSpectrum'", AppCompatCheckBox.class);
    cbSpectrumView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onSpectrumCheckChanged(p0, p1);
          }
        });
    view = Utils.findRequiredView(source, R.id.cb_stereo, "field 'mCbStereo' and method 'onStereoCheckChanged'");
    target.mCbStereo = Utils.castView(view, R.id.cb_stereo, "field 'mCbStereo'", AppCompatCheckBox.class);
    cbStereoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onStereoCheckChanged(p0, p1);
          }
        });
    // The rows are bound only for their click methods; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_shake_phone, "method 'onShakePhoneToggle'");
    llShakePhoneView = view;
    // Debounced: after one click on any debounced view, further clicks are ignored until a
    // re-enable message posted on that view runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShakePhoneToggle();
      }
    });
    // This row calls onShakeSensitivityToggle, which opens the sensitivity dialog only when the
    // shake checkbox is checked.
    view = Utils.findRequiredView(source, R.id.ll_shake_sensitivity, "method 'onShakeSensitivityToggle'");
    llShakeSensitivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShakeSensitivityToggle();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_slide_back, "method 'onSlideBackToggle'");
    llSlideBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlideBackToggle();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vibration, "method 'onVibrationToggle'");
    llVibrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVibrationToggle();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spectrum, "method 'onSpectrumToggle'");
    llSpectrumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpectrumToggle();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stereo, "method 'onStereoToggle'");
    llStereoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStereoToggle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are nulled first. Each listener is then removed through the view held
    // here, the checkbox ones through the same CompoundButton cast used to attach them. After
    // that, a late tap or check change cannot reach the fragment.
    target.mCbShake = null;
    target.mTvShakeSensitivity = null;
    target.mTvShakeSensitivityHint = null;
    target.mCbSlide = null;
    target.mCbVibration = null;
    target.mCbSpectrum = null;
    target.mCbStereo = null;

    ((CompoundButton) cbShakeView).setOnCheckedChangeListener(null);
    cbShakeView = null;
    ((CompoundButton) cbSlideView).setOnCheckedChangeListener(null);
    cbSlideView = null;
    ((CompoundButton) cbVibrationView).setOnCheckedChangeListener(null);
    cbVibrationView = null;
    ((CompoundButton) cbSpectrumView).setOnCheckedChangeListener(null);
    cbSpectrumView = null;
    ((CompoundButton) cbStereoView).setOnCheckedChangeListener(null);
    cbStereoView = null;
    llShakePhoneView.setOnClickListener(null);
    llShakePhoneView = null;
    llShakeSensitivityView.setOnClickListener(null);
    llShakeSensitivityView = null;
    llSlideBackView.setOnClickListener(null);
    llSlideBackView = null;
    llVibrationView.setOnClickListener(null);
    llVibrationView = null;
    llSpectrumView.setOnClickListener(null);
    llSpectrumView = null;
    llStereoView.setOnClickListener(null);
    llStereoView = null;

    this.target = null;
  }
}
