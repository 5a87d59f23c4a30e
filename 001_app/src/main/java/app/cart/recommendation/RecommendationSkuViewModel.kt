/*
 * Turns each (supplierId, orderId) request sent through requestChannel into a stream of paged
 * recommendations. Callers call fetchRecommendationSku and collect recommendations.
 */
package app.cart.recommendation

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope
import app.addtocart.RecommendationPagingSourceAction
import app.addtocart.SkuRepository
import app.di20.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RecommendationSkuViewModel(
    val repository: SkuRepository
) : BaseViewModel() {
    /**
     * A rendezvous channel, so send suspends until recommendations is collected. receiveAsFlow
     * gives each request to one collector only.
     */
    val requestChannel = Channel<Pair<String,Int>>()

    /**
     * A new (supplierId, orderId) cancels the previous pager through flatMapLatest. cachedIn
     * keeps loaded pages for the life of viewModelScope.
     */
    val recommendations = requestChannel.receiveAsFlow()
        .flatMapLatest { (supplierId, orderId) ->
            Pager(
                config = PagingConfig(pageSize = 20),
                pagingSourceFactory = RecommendationPagingSourceAction(repository, supplierId, orderId)
            ).flow
                .cachedIn(viewModelScope)
        }

    /**
     * Launched in viewModelScope so the caller does not suspend. The send stays pending until
     * something collects recommendations.
     */
    fun fetchRecommendationSku(supplierId: String, orderId: Int) {
        viewModelScope.launch {
            requestChannel.send(Pair(supplierId, orderId))
        }
    }
}
