package app.cart.listeners

import app.callbacks.ApiError

/**
 * Passes every API error to errorLiveData2 without filtering.
 */
class CartStatePoster(private val viewModel: FinalCartViewModel) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        viewModel.errorLiveData2.postValue(error)
    }
}
