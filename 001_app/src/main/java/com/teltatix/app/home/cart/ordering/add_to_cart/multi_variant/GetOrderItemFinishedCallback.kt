/*
 * A completion callback that clears the view model's isLoading flag by posting false.
 */
package com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant

internal class GetOrderItemFinishedCallback(
    private val viewModel: ChooseUnitVariantViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            isLoading.postValue(false)
        }
    }

}
