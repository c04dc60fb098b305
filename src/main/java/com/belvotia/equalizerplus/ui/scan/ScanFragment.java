/*
 * Lets the user start a music scan with two checkbox options, then shows how many songs were
 * found. A tap on the scan button passes the time and size checkbox states to the presenter. After
 * a successful scan, the same tap finishes the hosting activity instead. The ScanContract.View
 * callbacks drive the rotating progress image. On success they hide the options, show the count,
 * post a ScanSuccessEvent and set isSuccess, which changes what the next tap does.
 */
package com.belvotia.equalizerplus.ui.scan;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.belvotia.equalizerplus.R;
import com.belvotia.equalizerplus.RxBus;
import com.belvotia.equalizerplus.data.model.Song;
import com.belvotia.equalizerplus.data.source.AppRepository;
import com.belvotia.equalizerplus.event.ScanSuccessEvent;
import com.belvotia.equalizerplus.ui.base.BasePresenterFragment;
import com.belvotia.equalizerplus.ui.widget.RotateImageView;

import java.util.List;

public class ScanFragment extends BasePresenterFragment<ScanContract.Presenter>
    implements ScanContract.View {

    @BindView(R.id.iv_scan_progress)
    RotateImageView mIvScanProgress;
    @BindView(R.id.cb_time) AppCompatCheckBox mCbTime;
    @BindView(R.id.cb_size) AppCompatCheckBox mCbSize;
    @BindView(R.id.acb_scan) AppCompatButton mAcbScan;
    @BindView(R.id.tv_scan_result) TextView mTvScanResult;

    @BindString(R.string.mp_scan_success_formatter) String mScanSuccessFormatter;

    /**
     * Starts false and is set only in onScanMusicLoaded; onScanMusics reads it to choose between
     * scanning and closing.
     */
    private boolean isSuccess; //表示扫描是否已经成功

    @Override
    protected ScanContract.Presenter createdPresenter() {
        // Builds the presenter over AppRepository.getInstance() and hands it this fragment as its
        // view.
        return new ScanPresenter(AppRepository.getInstance(), this);
    }

    @Override
    protected int getFragmentLayoutResourceId() {
        return R.layout.fragment_scan;
    }

    @OnClick(R.id.acb_scan) void onScanMusics() {
        //扫描成功后关闭当前的Activity，否则开始扫描
        if (isSuccess) {
            getActivity().finish();
        } else {
            // Stays disabled until handleError or onScanMusicLoaded re-enables it, so a second tap
            // cannot start another scan meanwhile. The flags go in the order time, then size.
            mAcbScan.setEnabled(false);
            mPresenter.startScanMusics(mCbTime.isChecked(), mCbSize.isChecked());
        }
    }

    @Override
    public void showProgress() {
        mIvScanProgress.startRotateAnimation();
    }

    @Override
    public void hideProgress() {
        mIvScanProgress.cancelRotateAnimation();
    }

    @Override
    public void handleError(Throwable throwable) {
        mAcbScan.setEnabled(true);
    }

    @Override
    public void onScanMusicLoaded(List<Song> songs) {
        mAcbScan.setEnabled(true);

        int size = 0;
        // A null list counts as zero songs; with 25 songs the formatter receives 25.
        if (songs != null) size = songs.size();

        mTvScanResult.setVisibility(View.VISIBLE);
        mTvScanResult.setText(String.format(mScanSuccessFormatter, size));

        mCbTime.setVisibility(View.GONE);
        mCbSize.setVisibility(View.GONE);
        mAcbScan.setText(R.string.mp_scan_success);

        //发送扫描成功的Event
        RxBus.getInstance().post(new ScanSuccessEvent());
        //扫描成功
        this.isSuccess = true;
    }
}
