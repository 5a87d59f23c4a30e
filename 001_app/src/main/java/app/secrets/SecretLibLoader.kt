package app.secrets

import logging.AppLog
import reporting.ErrorReporter
import c00.b1_2
import kotlinx.coroutines.CoroutineScope

class SecretLibLoader(private val scope: CoroutineScope) {
    fun load() {
        // A load failure is logged and reported, not thrown, so the call at the end still runs.
        runCatching {
            System.loadLibrary("secret-keys")
        }.onFailure {
            AppLog.log("Loading Secret Native Libs Failure cause: $it")
            ErrorReporter.instance().report(it)
        }.onSuccess {
            AppLog.log("Loading Secret Native Libs Success")
        }
        b1_2.f(scope.coroutineContext)
    }
}
