/*
 * Asks whether the supplier is eligible for a sales code and stores the awaited decision in
 * viewModel.salesCodeDecision.
 */
package app.taldavik

import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel

internal class SaleCodeEligibilityCoroutine(
    private val viewModel:  KycViewModel,
    private val supplierId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val call = viewModel.repository.networkService.getSalesCodeEligibility(supplierId)
        viewModel.salesCodeDecision.value = call.await()
    }
}
