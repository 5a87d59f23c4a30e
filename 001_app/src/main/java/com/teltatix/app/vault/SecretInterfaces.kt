package com.teltatix.app.vault

import c00.s0_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class SecretInterfaces : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = s0_2.b

    /**
     * This is a native method, so calling it before its library is loaded throws
     * UnsatisfiedLinkError.
     */
    external fun getGoogleMapKey(): String

}
