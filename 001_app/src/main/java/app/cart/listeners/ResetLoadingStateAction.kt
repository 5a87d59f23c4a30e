/*
 * Callback that posts false to the view model's stock loading LiveData.
 */
package app.cart.listeners

class ResetLoadingStateAction(private val viewModel: FinalCartViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.stockLoadingLiveData.postValue(false)
    }
}
