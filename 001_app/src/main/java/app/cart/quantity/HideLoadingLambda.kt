package app.cart.quantity

class HideLoadingLambda(
    private val viewModel: ChooseUnitVariantViewModel
): () -> Unit{

    override fun invoke() {
        // Sets false so an observer of loadingLiveData can hide its loading indicator.
        viewModel.loadingLiveData.postValue(false)
    }
}
