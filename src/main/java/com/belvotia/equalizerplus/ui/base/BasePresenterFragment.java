package com.belvotia.equalizerplus.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * A fragment with a presenter, created before the view and released with it.
 */
public abstract class BasePresenterFragment<P extends BasePresenter> extends BaseFragment {
    protected P mPresenter;

    protected abstract P createdPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createdPresenter();
    }

    @Override
    public void onDestroyView() {
        mPresenter.unsubscribe();
        super.onDestroyView();
    }
}
