/*
 * Writes each received ApiError into the view model's skuRecommendations value, replacing the
 * previous one.
 */
package app.addtocart

import app.callbacks.ApiError

internal class CartStateObserver(
    private val viewModel: AddToCartViewModel
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        viewModel.skuRecommendations.value = error
    }
}
