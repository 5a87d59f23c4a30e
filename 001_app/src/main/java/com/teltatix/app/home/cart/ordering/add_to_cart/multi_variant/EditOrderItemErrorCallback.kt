/*
 * An error callback that ignores the ApiError's contents and posts true to the view model's
 * editFailed LiveData.
 */
package com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant

import app.callbacks.ApiError

internal class EditOrderItemErrorCallback(
    private val viewModel: ChooseUnitVariantViewModel,
) : (ApiError) -> Unit {

    override fun invoke(it: ApiError) {
        viewModel.apply {
            editFailed.postValue(true)
        }
    }
}
