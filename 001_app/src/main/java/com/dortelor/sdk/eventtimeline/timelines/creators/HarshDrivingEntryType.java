package com.dortelor.sdk.eventtimeline.timelines.creators;

/**
 * Harsh-driving entry kinds, each with a fixed integer code from 0 to 3.
 */
public enum HarshDrivingEntryType {
    NO_EVENT(0),
    ACCELERATING(1),
    BRAKING(2),
    TURN(3);

    public final int value;

    HarshDrivingEntryType(int value) {
        this.value = value;
    }
}
