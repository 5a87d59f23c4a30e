package com.dortelor.sdk;

import userlink.NoOpUserLinker;

@DontObfuscate
/**
 * Allows to provide a custom implementation to link a user.
 */
public interface UserLinker {

    /**
     * Interface fields are implicitly public static final, so this one instance is shared by all
     * users.
     */
    UserLinker NO_OP = new NoOpUserLinker();

    boolean link(String customUserId);
}
