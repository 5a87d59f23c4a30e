/*
 * Loads the top SKU categories for an order, passing 5, and replaces categories unless the
 * response data is null.
 */
package app.addtocart

@Suppress("unused")
private suspend fun fetchTopSkuCategoriesCoroutine(
    vm: AddToCartViewModel,
    orderId: String
) {

    val response =
        vm.analyticsTracker.networkService.getTopSkuCategories(orderId, 5).await()
    response.data?.let {
        vm.categories.value = it
    }

}
