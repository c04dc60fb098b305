package com.belvotia.equalizerplus.event;

/**
 * Posted on RxBus when a music scan has succeeded.
 */
public class ScanSuccessEvent {
}
