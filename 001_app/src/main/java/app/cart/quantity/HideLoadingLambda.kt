package app.cart.quantity

class HideLoadingLambda(
    private val viewModel: ChooseUnitVariantViewModel
): () -> Unit{

    override fun invoke() {
        // Sets false so an observer of loadingState2 can hide its loading indicator.
        viewModel.loadingState2.postValue(false)
    }
}
