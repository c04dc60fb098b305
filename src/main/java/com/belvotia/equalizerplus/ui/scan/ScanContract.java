package com.belvotia.equalizerplus.ui.scan;

import com.belvotia.equalizerplus.data.model.Song;
import com.belvotia.equalizerplus.ui.base.BasePresenter;

import java.util.List;

/**
 * What the scan screen and its presenter ask of each other.
 */
public interface ScanContract {

    interface Presenter extends BasePresenter {
        void startScanMusics(boolean filterTime, boolean filterSize);
    }

    interface View {
        void showProgress();

        void hideProgress();

        void handleError(Throwable throwable);

        void onScanMusicLoaded(List<Song> songs);
    }
}
