/*
 * Fetches the handshake transaction and then the submission configuration through the view model's
 * network service. Each awaited result is written into the matching view model value. The
 * configuration request starts only after the handshake response has arrived. Only the `data` part
 * of the handshake response is kept.
 */
package app.tenor.selection

import com.teltatix.app.stilib.data.model.response.HandShakeTransactionResponse
import com.teltatix.app.stilib.data.model.response.SubmissionConfigResponse
import com.teltatix.app.stilib.presentation.screen.pos.tenor.selection.TenorSelectionViewModel

internal class FetchHandshakeDetailsCoroutine(
    private val viewModel: TenorSelectionViewModel,
    private val handshakeId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val hsResponse: HandShakeTransactionResponse = viewModel.repository.networkService
            .getHandShakeTransactionDeferred(handshakeId)
            .await()
        viewModel.handshakeTransactionView.value = hsResponse.data

        val submissionConfig: SubmissionConfigResponse = viewModel.repository.networkService
            .getSubmissionConfigDeferred()
            .await()
        viewModel.submissionConfigView.value = submissionConfig
    }
}
