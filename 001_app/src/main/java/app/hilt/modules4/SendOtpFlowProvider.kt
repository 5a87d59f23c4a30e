/*
 * Hands out the view model's shared flow stored under "send-otp". When the key is absent, it
 * creates the flow with a replay of one and DROP_OLDEST, so the first caller and later callers
 * share one instance; a failure during creation is reported and logged. The stored flow is typed
 * Any? and is returned through an unchecked cast to MutableSharedFlow<Boolean>.
 */
package app.hilt.modules4

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.di20.BaseViewModel
import logging.AppLog
import reporting.ErrorReporter

class SendOtpFlowProvider(private val viewModel: BaseViewModel) {

    fun getSendOtpFlow(): MutableSharedFlow<Boolean> {
        if (viewModel.sharedFlows.containsKey("send-otp")) {
            return viewModel.sharedFlows["send-otp"]!! as MutableSharedFlow<Boolean>
        }

        kotlin.runCatching {
            viewModel.sharedFlows.containsKey("send-otp")
            viewModel.sharedFlows["send-otp"] = MutableSharedFlow<Any?>(
                replay = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST,
            )
        }.onFailure {
            ErrorReporter.get().report(it)
            AppLog.d(it)
        }
        return viewModel.sharedFlows["send-otp"]!! as MutableSharedFlow<Boolean>
    }
}
