package com.belvotia.equalizerplus.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.Subscription;

/**
 * Inflates the subclass's layout, binds it with ButterKnife and subscribes its events; both are
 * released when the view is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder mUnbinder;
    private Subscription mSubscription;

    protected abstract int getFragmentLayoutResourceId();

    /**
     * Called once the views are bound; the returned subscription ends with the view.
     */
    protected Subscription subscribeEvents() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayoutResourceId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mSubscription = subscribeEvents();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mUnbinder.unbind();
    }
}
