/*
 * Holds a single trip type. Equality, hashing and the text form are all based on that one field.
 */
package com.dortelor.sdk.detectionupdates;

import com.dortelor.sdk.DontObfuscate;
import com.dortelor.sdk.trip.TripType;

@DontObfuscate
public class TripInfo {

    private final TripType mTripType;

    public TripInfo(TripType tripType) {
        mTripType = tripType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TripInfo tripInfo = (TripInfo) o;

        // Compares by reference, so two instances are equal only when they hold the same TripType
        // object or both hold null.
        return mTripType == tripInfo.mTripType;
    }

    public TripType getTripType() {
        return mTripType;
    }

    @Override
    public int hashCode() {
        // A null type hashes to 0, which matches equals treating two null types as equal.
        int result = mTripType != null ? mTripType.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "TripInfo{" +
                "type=" + (mTripType != null ? mTripType.name() : "null") +
                '}';
    }
}
