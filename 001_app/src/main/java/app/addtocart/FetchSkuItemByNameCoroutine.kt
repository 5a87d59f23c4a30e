/*
 * Suspends until the name lookup for the given order finishes, then publishes the result as
 * skuSearchResult.
 */
package app.addtocart

@Suppress("unused")
private suspend fun fetchSkuItemByNameCoroutine(
    vm: AddToCartViewModel,
    orderIdParam: Int?,
    skuNameParam: String
) {
    vm.skuSearchResult.value =
        vm.repository.fetchSkuItemByName(
            orderIdParam,
            skuNameParam
        ).await()
}
