/*
 * Hides the list by setting the view model's isListVisible flag to false.
 */
package app.addtocart

internal class ClearLoadingAction(
    private val viewModel: AddToCartViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.isListVisible.value = false
    }
}
