package com.dortelor.sdk;

/**
 * Helper runnable that accepts an error callback and a throwable and,
 * when run, will run callback.onInitFailure, passing the given throwable.
 */
public final class InitFailureRunnable implements Runnable {

    public final OnInitCallback callback;
    public final Throwable throwable;

    public InitFailureRunnable(OnInitCallback callback, Throwable throwable) {
        this.callback = callback;
        this.throwable = throwable;
    }

    /**
     * A null callback makes this do nothing. The issue reported is always INITIALIZATION_ERROR;
     * only the throwable varies.
     */
    @Override
    public final void run() {
        if (callback != null) {
            callback.onInitFailure(OnInitCallback.InitIssue.INITIALIZATION_ERROR, throwable);
        }
    }
}
