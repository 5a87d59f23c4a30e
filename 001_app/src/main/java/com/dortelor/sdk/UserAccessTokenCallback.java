/*
 * Bridges TokenResultCallback to a PendingResult: a token completes the pending result directly,
 * while every failure fails it with a NETWORK_ERROR reason.
 */
package com.dortelor.sdk;

import pending.PendingResult;

public final class UserAccessTokenCallback implements TokenResultCallback {

    public final PendingResult future;

    public UserAccessTokenCallback(PendingResult future) {
        this.future = future;
    }

    @Override
    public final void onFailure() {
        this.future.fail(new UserAccessTokenError(UserAccessTokenFailureReason.NETWORK_ERROR));
    }

    @Override
    public final void onSuccess(Token token) {
        this.future.complete(token);
    }
}
