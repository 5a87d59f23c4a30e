/*
 * Delivers a token result gated by requireValid: onSuccess fires only when requireValid is true
 * and a token is present.
 */
package com.dortelor.sdk;

import com.dortelor.sdk.util.Optional;

public final class TokenResultRunnable implements Runnable {

    public final boolean requireValid;
    public final Optional<Token> token;
    public final TokenResultCallback callback;

    public TokenResultRunnable(boolean requireValid, Optional<Token> token, TokenResultCallback callback) {
        this.requireValid = requireValid;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // With requireValid false, onFailure is called even when a token exists; for example
        // (false, present token) reports failure.
        if (requireValid && token.isPresent()) {
            callback.onSuccess(token.get());
        } else {
            callback.onFailure();
        }
    }
}
