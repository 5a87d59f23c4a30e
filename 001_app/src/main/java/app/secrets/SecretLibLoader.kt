/*
 * Loads the secret-keys native library, logging and reporting any failure instead of throwing.
 * Whether the load succeeds or fails, it then cancels the whole context of the given scope.
 */
package app.secrets

import logging.AppLog
import reporting.ErrorReporter
import kotlinx.coroutines.cancel
import secrets.NativeSecrets
import kotlinx.coroutines.CoroutineScope

class SecretLibLoader(private val scope: CoroutineScope) {
    fun load() {
        runCatching {
            NativeSecrets.loadLibrary("secret-keys")
        }.onFailure {
            AppLog.log("Loading Secret Native Libs Failure cause: $it")
            ErrorReporter.instance().report(it)
        }.onSuccess {
            AppLog.log("Loading Secret Native Libs Success")
        }
        scope.coroutineContext.cancel()
    }
}
