/*
 * Sends an OTP for a phone number and publishes its loading, error and result states into the view
 * model's keyed shared flows. invoke sets loading to true and resets the error slot to an ApiError
 * with no cause. It then awaits checkAndSendOtpAsync and emits the response, paired with a random
 * int, into the flow stored under sharedFlowError, creating that flow on first use. Any throwable
 * from the call or from publishing goes to SendOtpErrorHandler, which posts it as an ApiError and
 * sets loading to false; on success the outer block sets loading to false itself.
 */
package app.hilt.modules4

import app.callbacks.ApiError
import com.teltatix.app.auth.presentation.viewmodel.RegisterViewModel
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.di20.BaseViewModel
import logging.AppLog
import reporting.ErrorReporter
import retrofit2.HttpException

class SendOtpContinuation(
    private val viewModel: BaseViewModel,
    private val sharedFlowErrorIsDefault: Boolean,
    private val sharedFlowError: String,
    private val sharedFlowLoadingIsDefault: Boolean,
    private val registerViewModel: RegisterViewModel,
    private val phoneNumber: String,
) {

    suspend operator fun invoke() {
        val sharedFlowLoading = if (sharedFlowLoadingIsDefault) "default_loading" else sharedFlowError
        val sharedFlowError2 = if (sharedFlowErrorIsDefault) "default_error" else sharedFlowError

        val handler = SendOtpErrorHandler(
            viewModel, sharedFlowErrorIsDefault, sharedFlowError, sharedFlowLoadingIsDefault,
        )

        runCatching {
            viewModel.setSharedFlow(sharedFlowLoading, true)
            viewModel.setSharedFlow(sharedFlowError2, ApiError(null))
            val requestId = Random.nextInt()
            val response = registerViewModel.registerUseCase.checkAndSendOtpAsync(phoneNumber)
            // failures while publishing the result go to the error handler
            runCatching {
                if (viewModel.sharedFlows.containsKey(sharedFlowError)) {
                    viewModel.sharedFlows[sharedFlowError]?.tryEmit(Pair(requestId, response))
                } else {
                    // A replay of one with DROP_OLDEST means tryEmit never fails for lack of
                    // buffer space, and a collector that subscribes later still receives the
                    // latest pair.
                    val flow = MutableSharedFlow<Any?>(
                        replay = 1,
                        onBufferOverflow = BufferOverflow.DROP_OLDEST,
                    )
                    flow.tryEmit(Pair(requestId, response))
                    viewModel.sharedFlows[sharedFlowError] = flow
                }
            }.onFailure {
                handler(it)
            }
        }
            .onFailure {
                handler(it)
            }.onSuccess {
                viewModel.setSharedFlow(sharedFlowLoading, false)
            }
    }

    class SendOtpErrorHandler(
        private val viewModel: BaseViewModel,
        private val sharedFlowErrorIsDefault: Boolean,
        private val sharedFlowError: String,
        private val sharedFlowLoadingIsDefault: Boolean,
    ) {
        operator fun invoke(error: Throwable) {
            val sharedFlowError2 = if (sharedFlowErrorIsDefault) "default_error" else sharedFlowError

            viewModel.setSharedFlow(sharedFlowError2, ApiError(error))
            // HTTP errors, cancellations and socket timeouts are still published to the error flow
            // but are not reported or logged.
            if (error !is HttpException && error !is CancellationException && error !is SocketTimeoutException) {
                ErrorReporter.get().report(error)
                AppLog.d(error)
            }
            val sharedFlowLoading2 = if (sharedFlowLoadingIsDefault) "default_loading" else sharedFlowError
            viewModel.setSharedFlow(sharedFlowLoading2, false)
        }
    }
}
