package app.hilt.modules5

import app.base.DefaultStateViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.AppLog
import reporting.ErrorReporter

/**
 * Provides a reusable [MutableSharedFlow] associated with the key `"send"` in the state holder cache.
 *
 * If a flow for the key does not exist, this lambda creates a new [MutableSharedFlow]
 * with a replay of 1, no extra buffer, and [BufferOverflow.DROP_OLDEST], and stores it in the state holder.
 *
 * Any exceptions during flow creation are reported using [ErrorReporter] and logged.
 *
 * @return the [MutableSharedFlow] instance associated with `"send"`.
 */
class SendFlowProvider(
    val stateHolder: DefaultStateViewModel,
) : () -> MutableSharedFlow<Any?> {
    /**
     * Returns the cached "send" flow, creating it only on first call; replay 1 with DROP_OLDEST
     * keeps just the latest value for late collectors.
     */
    override fun invoke(): MutableSharedFlow<Any?> {
        if (!stateHolder.flowCache.containsKey("send")) {
            runCatching {
                stateHolder.flowCache["send"] = MutableSharedFlow<Any?>(
                    replay = 1,
                    extraBufferCapacity = 0,
                    onBufferOverflow = BufferOverflow.DROP_OLDEST
                )
            }.exceptionOrNull()
                ?.also { exception ->
                    ErrorReporter.getInstance().report(exception)
                    AppLog.d(exception)
            }

        }
        // If creation failed and nothing was stored, the !! throws NullPointerException.
        return stateHolder.flowCache["send"]!!
    }
}
