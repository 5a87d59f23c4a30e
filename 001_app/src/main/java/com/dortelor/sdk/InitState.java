package com.dortelor.sdk;

/**
 * Where the SDK stands: nothing detects before INITIALIZED, and a reset goes back to
 * NOT_INITIALIZED.
 */
@DontObfuscate
public enum InitState {
    NOT_INITIALIZED,
    INIT_IN_PROGRESS,
    INITIALIZED,
    RESETTING
}
