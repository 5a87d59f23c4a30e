package com.dortelor.sdk;

import asynclink.NoOpUserLinkerAsync;

@DontObfuscate
/**
 * Allows to provide a custom asynchronous implementation to link a user.
 */
public interface UserLinkerAsync {

    /**
     * Interface fields are implicitly public static final, so this one instance is shared by all
     * users.
     */
    UserLinkerAsync NO_OP = new NoOpUserLinkerAsync();

    void link(String customUserId, UserLinkerCallback userLinkerCallback);
}
