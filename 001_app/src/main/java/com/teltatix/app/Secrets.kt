package com.teltatix.app

import androidx.annotation.Keep
import reporting.ErrorReporter
import secrets.NativeSecrets

@Keep
class Secrets {

    /**
     * Implemented natively in the "secrets" library, which is not in the tree; its stand-in takes
     * the value from the run's settings.
     */
    fun getClientSecret(packageName: String): String = NativeSecrets.get("secretKey")

    companion object {
        init {
            try {
                NativeSecrets.loadLibrary("secrets")
            } catch (e: Exception) {
                ErrorReporter.getInstance().report(e)
            }
        }
    }

}
