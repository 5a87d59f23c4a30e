/*
 * A callable that clears the view model's skuRecommendationLoading flag when invoked.
 */
package com.teltatix.app.home.cart.ordering.final_cart

internal class SkuRecommendationLoadingReset(
    private val viewModel: FinalCartViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.skuRecommendationLoading.value = false
    }
}
