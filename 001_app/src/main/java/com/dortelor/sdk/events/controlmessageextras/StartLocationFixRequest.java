/*
 * Immutable request to start location fixes: an id, a run mode, an interval, a foreground mode,
 * two flags and a purpose. The create factory always sets run mode 1, so its requests are judged
 * quick only by interval and stay-awake. isQuickFix turns the fields into one yes/no answer.
 * equals and hashCode cover all seven fields, while toString prints every field except purpose.
 */
package com.dortelor.sdk.events.controlmessageextras;

import com.dortelor.sdk.services.ServiceForegroundMode;

public final class StartLocationFixRequest {
    public final String requestId;
    public final int runMode;
    public final long intervalMs;
    public final boolean requestImmediateFix;
    public final ServiceForegroundMode foregroundMode;
    public final boolean stayAwake;
    public final Purpose purpose;

    public StartLocationFixRequest(String requestId, int runMode, long intervalMs, ServiceForegroundMode foregroundMode, boolean requestImmediateFix, boolean stayAwake, Purpose purpose) {
        this.requestId = requestId;
        this.runMode = runMode;
        this.intervalMs = intervalMs;
        this.foregroundMode = foregroundMode;
        this.requestImmediateFix = requestImmediateFix;
        this.stayAwake = stayAwake;
        this.purpose = purpose;
    }

    public static StartLocationFixRequest create(String id, long intervalInMs, ServiceForegroundMode foregroundMode, boolean requestImmediateFix, boolean stayAwake, Purpose purpose) {
        // Run mode is fixed at 1, so a request made here is a quick fix whenever intervalInMs is
        // 10000 or less, or stayAwake is true.
        return new StartLocationFixRequest(id, 1, intervalInMs, foregroundMode, requestImmediateFix, stayAwake, purpose);
    }

    // Run mode 1 with an interval of at most ten seconds counts as a quick fix
    public final boolean isQuickFix() {
        // stayAwake alone makes the request quick whatever the mode. For example, runMode 1 with
        // 10000 ms gives true, and 10001 ms with stayAwake false gives false.
        return this.stayAwake || (this.runMode == 1 && this.intervalMs <= 10000L);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class cls = o.getClass();
            Class cls2 = StartLocationFixRequest.class;
            // Exact class comparison rather than instanceof; the class is final, so only another
            // StartLocationFixRequest can match.
            if (cls2 == cls) {
                StartLocationFixRequest startLocationFixRequest = (StartLocationFixRequest) o;
                // requestId must be non-null here or a NullPointerException is thrown; the enum
                // fields are compared by identity.
                return this.runMode == startLocationFixRequest.runMode && this.intervalMs == startLocationFixRequest.intervalMs && 
                    this.requestImmediateFix == startLocationFixRequest.requestImmediateFix && 
                    this.stayAwake == startLocationFixRequest.stayAwake && 
                    this.requestId.equals(startLocationFixRequest.requestId) && 
                    this.foregroundMode == startLocationFixRequest.foregroundMode && 
                    this.purpose == startLocationFixRequest.purpose;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed with multiplier 31 over the same seven fields that equals compares, so
        // equal requests hash alike; requestId, foregroundMode and purpose must be non-null.
        int result = this.requestId.hashCode();
        int result2 = ((result * 31) + this.runMode) * 31;
        long j = this.intervalMs;
        // The long interval is folded to an int by XORing its high and low 32 bits; booleans count
        // as 1 or 0.
        int result3 = (((result2 + ((int) (j ^ (j >>> 32)))) * 31) + (this.requestImmediateFix ? 1 : 0)) * 31;
        result = (((result3 + this.foregroundMode.hashCode()) * 31) + (this.stayAwake ? 1 : 0)) * 31;
        return this.purpose.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Purpose is left out of the text, so two requests differing only in purpose print the
        // same.
        StringBuilder sb = new StringBuilder();
        sb.append("StartLocationFixRequest{mRequestId='");
        sb.append(this.requestId);
        sb.append('\'');
        sb.append(", mRunMode=");
        sb.append(this.runMode);
        sb.append(", mIntervalMs=");
        sb.append(this.intervalMs);
        sb.append(", mRequestImmediateFix=");
        sb.append(this.requestImmediateFix);
        sb.append(", mForegroundMode=");
        sb.append(this.foregroundMode);
        sb.append(", mStayAwake=");
        sb.append(this.stayAwake);
        sb.append('}');
        return sb.toString();
    }

    public enum Purpose {
        DETECTIONS,
        OTHER
    }
}
