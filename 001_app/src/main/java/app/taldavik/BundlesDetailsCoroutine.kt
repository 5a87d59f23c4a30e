/*
 * Fetches bundle details for the given amount and stores the awaited result in
 * viewModel.kycBundles.
 */
package app.taldavik

import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel

internal class BundlesDetailsCoroutine(
    private val viewModel: KycViewModel,
    private val amount:    String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val call = viewModel.repository.networkService.getBundlesDetails(amount)
        viewModel.kycBundles.value = call.await()
    }
}
