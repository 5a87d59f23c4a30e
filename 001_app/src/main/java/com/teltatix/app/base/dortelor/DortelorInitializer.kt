package com.teltatix.app.base.dortelor

/**
 * Starts the Dortelor SDK for the signed-in user and resets it when the user leaves.
 */
interface DortelorInitializer {
    fun initialize(listener: DortelorInitListener)

    /** Unlinks the user from the SDK, then calls [onDone]. */
    fun reset(onDone: () -> Unit)
}

interface DortelorInitListener {
    fun onInitialized()
    fun onInitializationFailed()
}
