package app.cart.listeners

import app.callbacks.ApiError

/**
 * Passes every API error to quantityErrorLiveData without filtering.
 */
class CartStatePoster(private val viewModel: FinalCartViewModel) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        viewModel.quantityErrorLiveData.postValue(error)
    }
}
