package com.teltatix.app

import androidx.annotation.Keep
import reporting.ErrorReporter

@Keep
class Secrets {

    /**
     * Implemented natively in the "secrets" library, which the companion init block loads.
     */
    external fun getClientSecret(packageName: String): String

    companion object {
        init {
            try {
                System.loadLibrary("secrets")
            } catch (e: Exception) {
                ErrorReporter.getInstance().report(e)
            }
        }
    }

}
