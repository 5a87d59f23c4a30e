/*
 * When run, hands an optional token to a TokenResultCallback: a present token goes to onSuccess,
 * an empty Optional to onFailure.
 */
package com.dortelor.sdk;

import com.dortelor.sdk.util.Optional;

public final class TokenDeliveryRunnable implements Runnable {

    public final Optional<Token> token;
    public final TokenResultCallback callback;

    public TokenDeliveryRunnable(Optional<Token> token, TokenResultCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Exactly one callback method is called per run.
        if (token.isPresent()) {
            callback.onSuccess(token.get());
        } else {
            callback.onFailure();
        }
    }
}
