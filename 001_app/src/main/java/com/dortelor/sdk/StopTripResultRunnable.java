/*
 * Delivers a stop-trip outcome to the listener's StopTripCallback, logging each branch through the
 * listener's Dortelor instance.
 */
package com.dortelor.sdk;

import trips.StopTripResult;

public final class StopTripResultRunnable implements Runnable {

    public final StopTripResultListener listener;
    public final StopTripResult result;

    public StopTripResultRunnable(StopTripResultListener listener, StopTripResult result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        if (result.success) {
            listener.dortelor.log("Trip successfully stopped");
            listener.callback.onSuccess();
        } else {
            listener.dortelor.log("Trip stop failed");
            // The failure callback receives the SDK status read when this runnable runs, not when
            // the result arrived.
            listener.callback.onFailure(listener.dortelor.getSdkStatus());
        }
    }
}
