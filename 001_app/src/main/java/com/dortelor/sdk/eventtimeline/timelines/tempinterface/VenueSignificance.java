package com.dortelor.sdk.eventtimeline.timelines.tempinterface;

/**
 * Venue kinds: unset, unknown, point of interest, home or work.
 */
public enum VenueSignificance {
    UNSET,
    UNKNOWN,
    POI,
    HOME,
    WORK
}
