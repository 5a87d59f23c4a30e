package com.teltatix.app.vault

import kotlinx.coroutines.Dispatchers
import secrets.NativeSecrets
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class SecretInterfaces : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Native in the shipped build; the stand-in for its library takes the value from the run's
     * settings.
     */
    fun getGoogleMapKey(): String = NativeSecrets.get("googleMapKey")

}
