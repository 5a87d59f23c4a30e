package com.teltatix.app.postempo.presentation.screen.otp

import com.teltatix.app.base.BaseViewModel
import app.lambdas.ErrorLogger
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.DebugLogger

// A null value on an existing key replaces its flow with a fresh, empty one.
fun BaseViewModel.emitState(
    key: String,
    data: Any?,
    onError: (Throwable) -> Unit = {
        ErrorLogger.getInstance().record(it)
        DebugLogger.tree.error(it)
    }
) {
    runCatching {
        // With replay 1 and DROP_OLDEST, tryEmit never fails; the latest value replaces the
        // replayed one.
        if (stateFlows.containsKey(key) && data != null) stateFlows[key]?.tryEmit(data)
        else {
            stateFlows[key] = MutableSharedFlow<Any?>(
                replay = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            ).apply {
                // Null is never emitted, so a new flow starts with no replayed value.
                data?.let { tryEmit(it) }
            }
        }
    }.onFailure(onError)
}

// Returns the flow for the key, creating it with the default value on first access.
fun BaseViewModel.stateFlowFor(key: String, default: Any? = null): MutableSharedFlow<Any?> {
    if (!stateFlows.containsKey(key)) emitState(key, default)
    return stateFlows[key]!!
}
