package com.dortelor.sdk.eventtimeline.timelines.creators;

/**
 * Screen states with integer codes: 0 unknown, 1 on, 2 off.
 */
public enum ScreenState {
    UNKNOWN(0),
    ON(1),
    OFF(2);

    public final int value;

    ScreenState(int value) {
        this.value = value;
    }
}
