package com.belvotia.equalizerplus.event;

/**
 * Posted on RxBus when the sleep timer has run out.
 */
public class SleepingTimeEvent {
}
