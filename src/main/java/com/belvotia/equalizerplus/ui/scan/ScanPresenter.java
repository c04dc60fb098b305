/*
 * Runs the repository's music scan on the io scheduler and gives its outcome to the view on the
 * main thread. It calls showProgress first, then hideProgress followed by either onScanMusicLoaded
 * or handleError. The subscription is kept so that unsubscribe can drop a result still on its way
 * when the view goes.
 */
package com.belvotia.equalizerplus.ui.scan;

import com.belvotia.equalizerplus.data.model.Song;
import com.belvotia.equalizerplus.data.source.AppRepository;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs the repository's scan off the main thread and hands the result to the view on it.
 */
public class ScanPresenter implements ScanContract.Presenter {
    private final AppRepository mRepository;
    private final ScanContract.View mView;
    private Subscription mSubscription;

    public ScanPresenter(AppRepository repository, ScanContract.View view) {
        mRepository = repository;
        mView = view;
    }

    @Override
    public void startScanMusics(boolean filterTime, boolean filterSize) {
        mView.showProgress();
        // subscribeOn moves the fromCallable media query to an io thread. observeOn brings the
        // callbacks below back to the main thread, where the view may touch its widgets.
        mSubscription = mRepository.scanMusics(filterTime, filterSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Song>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden on both paths before the view reacts, so in either
                        // case the view sees a finished scan.
                        mView.hideProgress();
                        mView.handleError(e);
                    }

                    @Override
                    public void onNext(List<Song> songs) {
                        mView.hideProgress();
                        mView.onScanMusicLoaded(songs);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
