/*
 * Fetches the SKU categories for an order, passing 500 to the service, and stores only how many
 * there are.
 */
package app.addtocart

@Suppress("unused")
private suspend fun fetchSkuCategoriesCoroutine(
    vm: AddToCartViewModel,
    orderId: String
) {

    val response =
        vm.analyticsTracker.networkService.getSkuCategories(
            orderId,
            500
        ).await()
    // When data is null, categoryCount keeps its previous value.
    response.data?.let {
        vm.categoryCount.value = it.size
    }
}
