/*
 * Sends one supplier id and order id pair into the view model's query channel. The send suspends
 * until the recommendation flow receives the pair.
 */
package com.teltatix.app.home.cart.ordering.final_cart.recommendation

internal class FetchRecommendationSkuAction(
    private val viewModel: RecommendationSkuViewModel,
    private val supplierId: String,
    private val orderId: Int
) {
    suspend fun run() {

        viewModel.queryChannel.send(Pair(supplierId, orderId))
    }
}
