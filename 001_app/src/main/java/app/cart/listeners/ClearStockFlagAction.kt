/*
 * Callable action that resets the view model's stock-eligible flag to false.
 */
package app.cart.listeners

class ClearStockFlagAction(
    private val viewModel : FinalCartViewModel
) : Function0<Unit>{
    override fun invoke() {
        viewModel.stockEligibleLiveData.postValue(false)
    }
}
