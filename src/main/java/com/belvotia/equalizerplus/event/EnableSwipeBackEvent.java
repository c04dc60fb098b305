package com.belvotia.equalizerplus.event;

/**
 * Posted on RxBus when swipe back is turned on or off.
 */
public class EnableSwipeBackEvent {
    public final boolean isEnable;

    public EnableSwipeBackEvent(boolean isEnable) {
        this.isEnable = isEnable;
    }
}
