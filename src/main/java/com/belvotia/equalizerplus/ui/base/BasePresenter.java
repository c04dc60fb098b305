package com.belvotia.equalizerplus.ui.base;

/**
 * A presenter whose running work can be released when its fragment's view goes.
 */
public interface BasePresenter {
    void unsubscribe();
}
