/*
 * Settings screen that shows six stored preferences in its widgets and writes each change back
 * through PreferenceManager. onViewCreated loads the stored values into the five checkboxes and
 * the sensitivity hint. Tapping a row only flips its checkbox; the checkbox's checked-change
 * handler is where the value is saved, and for slide-back it also posts an EnableSwipeBackEvent.
 * The shake sensitivity is edited in a seek-bar dialog that opens only while shaking is enabled
 * and saves only on confirm.
 */
package com.belvotia.equalizerplus.ui.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belvotia.equalizerplus.R;
import com.belvotia.equalizerplus.RxBus;
import com.belvotia.equalizerplus.data.source.PreferenceManager;
import com.belvotia.equalizerplus.event.EnableSwipeBackEvent;
import com.belvotia.equalizerplus.ui.base.BaseFragment;

public class SettingsFragment extends BaseFragment {
    @BindView(R.id.cb_shake) AppCompatCheckBox mCbShake;
    @BindView(R.id.tv_shake_sensitivity) TextView mTvShakeSensitivity;
    @BindView(R.id.tv_shake_sensitivity_hint) TextView mTvShakeSensitivityHint;
    @BindView(R.id.cb_slide) AppCompatCheckBox mCbSlide;
    @BindView(R.id.cb_vibration) AppCompatCheckBox mCbVibration;
    @BindView(R.id.cb_spectrum) AppCompatCheckBox mCbSpectrum;
    @BindView(R.id.cb_stereo) AppCompatCheckBox mCbStereo;

    @Override
    protected int getFragmentLayoutResourceId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Reads each value with the hosting activity as context; the hint shows the stored sensitivity
     * as plain digits, so 7 becomes "7".
     */
    private void setUpViewComponent() {
        mCbShake.setChecked(PreferenceManager.isShakePhone(getActivity()));
        mCbSlide.setChecked(PreferenceManager.isSlideBack(getActivity()));
        mCbVibration.setChecked(PreferenceManager.isEnableVibration(getActivity()));
        mCbSpectrum.setChecked(PreferenceManager.isDisplaySpectrum(getActivity()));
        mCbStereo.setChecked(PreferenceManager.isEnableStereo(getActivity()));
        mTvShakeSensitivityHint.setText(String.valueOf(PreferenceManager.getShakeSensitivity(getActivity())));
    }

    @OnClick(R.id.ll_shake_phone)
    void onShakePhoneToggle() {
        // Flipping the checkbox always changes its state, so its OnCheckedChangeListener runs and
        // onShakeCheckChanged saves the new value. The other row handlers below work the same way
        // with their own checkbox.
        mCbShake.setChecked(!mCbShake.isChecked());
    }

    @OnClick(R.id.ll_shake_sensitivity)
    void onShakeSensitivityToggle() {
        // With shaking off the tap does nothing, so the sensitivity can only be changed while the
        // feature is enabled.
        if (mCbShake.isChecked()) {
            // Inflated without a parent because the AlertDialog supplies the container through
            // setView.
            View rootView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.dialog_shake_sensitivity, null);
            final TextView textView = rootView.findViewById(R.id.tv_sensitivity);
            final AppCompatSeekBar seekBar = rootView.findViewById(R.id.seek_bar);
            // The seek bar starts at the stored value and the label mirrors it; dragging updates
            // only the label, and nothing is saved yet.
            seekBar.setProgress(PreferenceManager.getShakeSensitivity(getActivity()));
            textView.setText(String.valueOf(seekBar.getProgress()));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    textView.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            // The dialog has only a confirm button, so closing it any other way discards the
            // dragged value. On confirm, a drag from 7 to 12 stores 12, and the hint is refreshed
            // from the stored value to "12".
            new AlertDialog.Builder(getActivity())
                    .setView(rootView)
                    .setTitle(R.string.shake_sensitivity)
                    .setPositiveButton(R.string.mp_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //设置摇手机的灵敏度
                            PreferenceManager.setShakeSensitivity(getActivity(), seekBar.getProgress());
                            mTvShakeSensitivityHint.setText(String.valueOf(
                                    PreferenceManager.getShakeSensitivity(getActivity())));
                        }
                    }).show();
        }
    }

    @OnClick(R.id.ll_slide_back)
    void onSlideBackToggle() {
        mCbSlide.setChecked(!mCbSlide.isChecked());
    }

    @OnClick(R.id.ll_vibration)
    void onVibrationToggle() {
        mCbVibration.setChecked(!mCbVibration.isChecked());
    }

    @OnClick(R.id.ll_spectrum)
    void onSpectrumToggle() {
        mCbSpectrum.setChecked(!mCbSpectrum.isChecked());
    }

    @OnClick(R.id.ll_stereo)
    void onStereoToggle() {
        mCbStereo.setChecked(!mCbStereo.isChecked());
    }

    @OnCheckedChanged(R.id.cb_slide)
    void onSlideCheckChanged(CompoundButton button, boolean isChecked) {
        // Saves first, then posts the new value inside an EnableSwipeBackEvent on RxBus.
        PreferenceManager.setSlideBack(getActivity(), isChecked);
        //发送Event，通知滑动返回设置已更改
        RxBus.getInstance().post(new EnableSwipeBackEvent(isChecked));
    }

    @OnCheckedChanged(R.id.cb_shake)
    void onShakeCheckChanged(CompoundButton button, boolean isChecked) {
        // Besides saving, enables or disables the sensitivity label and hint to match the shake
        // setting.
        PreferenceManager.setShakePhone(getActivity(), isChecked);
        mTvShakeSensitivity.setEnabled(isChecked);
        mTvShakeSensitivityHint.setEnabled(isChecked);
    }

    @OnCheckedChanged(R.id.cb_vibration)
    void onVibrationCheckChanged(CompoundButton button, boolean isChecked) {
        PreferenceManager.setEnableVibration(getActivity(), isChecked);
    }

    @OnCheckedChanged(R.id.cb_spectrum)
    void onSpectrumCheckChanged(CompoundButton button, boolean isChecked) {
        PreferenceManager.setDisplaySpectrum(getActivity(), isChecked);
    }

    @OnCheckedChanged(R.id.cb_stereo)
    void onStereoCheckChanged(CompoundButton button, boolean isChecked) {
        PreferenceManager.setEnableStereo(getActivity(), isChecked);
    }

}
