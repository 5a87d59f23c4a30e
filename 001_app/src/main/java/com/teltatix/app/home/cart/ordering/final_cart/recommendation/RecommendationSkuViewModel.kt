/*
 * Turns supplier and order requests into a paged recommendation stream. Each request is sent into
 * a channel, and the flow switches to a fresh repository pager for each pair it receives.
 */
package com.teltatix.app.home.cart.ordering.final_cart.recommendation

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.teltatix.app.base.BaseViewModel
import app.addtocart.SkuRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RecommendationSkuViewModel(
    private val addToCartRepository: SkuRepository
) : BaseViewModel() {

    /**
     * Rendezvous channel, so a send waits until recommendationFlow is being collected. With
     * receiveAsFlow, each pair goes to only one collector.
     */
    val queryChannel = Channel<Pair<String,Int>>()

    /**
     * flatMapLatest cancels the previous pager when a new pair arrives. The repository call takes
     * orderId before vendorId.
     */
    val recommendationFlow = queryChannel.receiveAsFlow().flatMapLatest { (vendorId, orderId) ->
        addToCartRepository
            .getRecommendationSku(orderId, vendorId)
            .cachedIn(viewModelScope)

    }

    /**
     * The send runs in viewModelScope, so it is cancelled with the view model if nothing ever
     * collects.
     */
    fun fetchRecommendationSku(supplierId: String, orderId: Int) {
        viewModelScope.launch {
            FetchRecommendationSkuAction(this@RecommendationSkuViewModel, supplierId, orderId).run()
        }
    }

}
