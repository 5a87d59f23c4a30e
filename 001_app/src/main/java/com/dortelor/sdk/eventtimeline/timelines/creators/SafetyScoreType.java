package com.dortelor.sdk.eventtimeline.timelines.creators;

/**
 * Two safety score kinds, each paired with its lowercase string value.
 */
public enum SafetyScoreType {
    SMOOTH("smooth"),
    FOCUS("focus");

    public final String value;

    SafetyScoreType(String value) {
        this.value = value;
    }
}
