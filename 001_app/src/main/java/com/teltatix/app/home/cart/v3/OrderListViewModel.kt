/*
 * Holds the order filter as a status string plus an optional active flag, and turns every new
 * filter value into a fresh paged stream of orders built from the repository's network service and
 * metadata.
 */
package com.teltatix.app.home.cart.v3

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.teltatix.app.common.PageSize
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import app.cart.orders.OrderRepository

class OrderListViewModel(val repository: OrderRepository) : ViewModel() {

    /**
     * Starts with an empty status and a null active flag, so the first pages are requested with
     * these values.
     */
    val filterState: MutableStateFlow<Pair<String, Boolean?>> =
        MutableStateFlow(Pair("", null))

    // Each new filter replaces the pager with one for the chosen status and active flag.
    @OptIn(ExperimentalCoroutinesApi::class)
    val orders: Flow<PagingData<Any>> =
        filterState.flatMapLatest { pair ->
            val pageSize = PageSize.ORDERS.value
            Pager(PagingConfig(pageSize)) {
                OrderPagingSource(repository.networkService, pageSize, pair.first, pair.second, repository.metadata)
            }.flow
        }

    fun updateFilter(active: Boolean?, status: String) {
        // Active comes first as an argument but is stored second in the pair, which is the slot
        // the orders flow reads it from.
        filterState.value = Pair(status, active)
    }
}
