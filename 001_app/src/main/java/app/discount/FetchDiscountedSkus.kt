/*
 * Chooses one of two SKU endpoints based on the active order id, waits for the response, and
 * writes the filtered list into the view model's uiState.
 */
package app.discount

import com.teltatix.app.home.dashboard.compose.discounts.SkuDiscountViewModel

/**
 * Loads up to five of the supplierId's SKUs and publishes only those that carry a discount
 * quantity.
 */
class FetchDiscountedSkus(
    private val viewModel: SkuDiscountViewModel,
    private val activeOrderId: Int?,
    private val supplierId: String
) {
    /**
     * Suspends on await, so it must run in a coroutine; uiState changes only after the response
     * arrives.
     */
    suspend fun fetch() {
        val rs =
            when (activeOrderId) {
                // Both no-order cases call the endpoint without an order id; only a real id
                // reaches getSkus.
                null ->
                    viewModel.repository.networkService.getSkusWithoutActiveOrderId(
                        supplierId,
                        "",
                        false,
                        5,
                        null
                    )
                        .await()
                // -1 is treated the same as having no active order
                -1 ->
                    viewModel.repository.networkService.getSkusWithoutActiveOrderId(
                        supplierId,
                        "",
                        false,
                        5,
                        null
                    )
                        .await()
                else ->
                    viewModel.repository.networkService.getSkus(
                        activeOrderId,
                        supplierId,
                        "",
                        false,
                        5,
                        null
                    ).await()
            }
        // A SKU survives only if its discountConfig and maxDiscountedQty are both present and the
        // quantity is not zero. For quantities 3, null and 0, only the first SKU is kept. A null
        // data field publishes an empty list.
        viewModel.uiState.value = rs.data?.filter { it.discountConfig?.maxDiscountedQty ?: 0 != 0 } ?: emptyList()
    }
}
