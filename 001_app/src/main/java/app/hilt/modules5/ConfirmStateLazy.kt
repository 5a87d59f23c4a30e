/*
 * Returns the flow cached under "confirm" in the store's flowCache. On the first call it creates
 * and caches one with replay 1 and drop-oldest overflow, so repeated calls share one instance. As
 * a Function0 it serves as a no-argument factory.
 */
package app.hilt.modules5

import app.base.DefaultStateViewModel
import logging.AppLog
import reporting.ErrorReporter

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ConfirmStateLazy(private val store: DefaultStateViewModel) :
    Function0<MutableSharedFlow<Any?>> {
    override fun invoke(): MutableSharedFlow<Any?> = if (store.flowCache.containsKey("confirm")) {
        store.flowCache["confirm"]!! as MutableSharedFlow<Any?>
    } else {
        val value = runCatching {
            val key = "confirm"
            if (!store.flowCache.containsKey(key)) {
                store.flowCache[key] =
                    MutableSharedFlow<Any?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            }
        }
        // A failed store is reported and logged, and then the !! lookup below throws.
        value.exceptionOrNull()?.let {
            ErrorReporter.instance().report(it)
            AppLog.instance.d(it)
        }
        store.flowCache["confirm"]!! as MutableSharedFlow<Any?>
    }
}
