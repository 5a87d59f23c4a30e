/*
 * Passes an edit failure into the view model's editOrderItemError LiveData, so observers see the
 * ApiError unchanged.
 */
package com.teltatix.app.home.cart.ordering.final_cart

import app.callbacks.ApiError

internal class EditOrderItemErrorHandler(
    private val viewModel: FinalCartViewModel,
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        viewModel.editOrderItemError.value = error
    }
}
