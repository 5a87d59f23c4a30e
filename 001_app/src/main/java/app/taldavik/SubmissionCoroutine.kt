/*
 * Fetches the submission module data with no arguments and stores the awaited result in
 * viewModel.kycModule.
 */
package app.taldavik

import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel

internal class SubmissionCoroutine(
    private val viewModel: KycViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val call = viewModel.repository.networkService.getSubmission()
        viewModel.kycModule.value = call.await()
    }
}
