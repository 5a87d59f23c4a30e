/*
 * Requests the SUBMISSION_LIMIT value for appId and stores the awaited result in
 * viewModel.draftOrigination.
 */
package app.taldavik

import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel

internal class LoanApplicationLimitCoroutine(
    private val viewModel: KycViewModel,
    private val appId:     String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val call = viewModel.repository.networkService.getLoanApplicationLimit(appId, "SUBMISSION_LIMIT")
        viewModel.draftOrigination.value = call.await()
    }
}
