/*
 * Adapts SubmitDetectionsCallback to a PendingResult: success completes it with a new
 * SubmitDetectionsResult, and every failure fails it with a NETWORK_ERROR reason.
 */
package com.dortelor.sdk;

import pending.PendingResult;

public final class SubmitDetectionsListener implements SubmitDetectionsCallback {

    public final PendingResult future;

    public SubmitDetectionsListener(PendingResult future) {
        this.future = future;
    }

    @Override
    public final void onFailure() {
        this.future.fail(new SubmitDetectionsError(SubmitDetectionsFailureReason.NETWORK_ERROR));
    }

    @Override
    public final void onSuccess() {
        this.future.complete(new SubmitDetectionsResult());
    }
}
