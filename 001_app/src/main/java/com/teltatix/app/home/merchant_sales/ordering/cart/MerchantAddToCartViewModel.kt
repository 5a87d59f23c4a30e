/*
 * Holds the add-to-cart screen state: two paged item lists, one fed by a refresh trigger and one
 * by search queries, plus LiveData for cart totals, search mode and the edited row. Each paged
 * list passes through a collector that overlays the stored cart transactions on its items and
 * republishes the totals. Extension functions in this package drive it through the internal
 * channels, pending job and mappers.
 */
package com.teltatix.app.home.merchant_sales.ordering.cart

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope
import com.teltatix.app.base.BaseViewModel
import com.teltatix.app.common.NotesAdapterType
import com.teltatix.app.network.model.OrderItem
import com.teltatix.app.network.model.request.TransactionRecordItemRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.cart.ordering.OrderItemRepository
import androidx.compose.ui.platform.h0_2
import transactionunit.TransactionUnitMapper
import unitquantity.UnitQuantityMapper
import transactionrecord.TransactionRecordMapper

class MerchantAddToCartViewModel(private val orderItemRepository: OrderItemRepository) : BaseViewModel() {

    private val recentOrderItemsTrigger = Channel<Boolean>() // Acts as a trigger to recent order items
    internal val searchQueryChannel = Channel<String>()

    /**
     * Holds the delayed search launched by searchItems so that the next call can cancel it.
     */
    internal var pendingJob: Job? = null

    internal val transactionRecordMapper = TransactionRecordMapper()
    internal val noteUnitMapper = h0_2()
    internal val transactionUnitMapper = TransactionUnitMapper()
    internal val unitQuantityMapper = UnitQuantityMapper()

    /**
     * flatMapLatest restarts the repository fetch on every trigger and drops the previous fetch.
     * cachedIn comes before the collector, so the overlay is applied again each time the cached
     * pages are collected.
     */
    val recentOrderItems = recentOrderItemsTrigger.receiveAsFlow().flatMapLatest {
        orderItemRepository.fetchRecentOrderItems()
    }.cachedIn(viewModelScope).collectForRecent()

    val searchedOrderItems = searchQueryChannel.receiveAsFlow().flatMapLatest { query ->
        orderItemRepository.fetchSearchedOrderItems(query)
    }.cachedIn(viewModelScope).collectForSearch()

    val transactionSummary = MutableLiveData<Pair<Int, Int>>()
    val isSearching = MutableLiveData<Boolean>()
    val notesAdapterType = MutableLiveData<NotesAdapterType>()
    val updatedItemPosition = MutableLiveData<Int>()

    // Each page is passed through a collector that applies the stored transactions before emitting it
    private fun Flow<PagingData<OrderItem>>.collectForSearch(): Flow<PagingData<OrderItem>> = flow {
        collect(SearchedOrderItemsCollector(this, this@MerchantAddToCartViewModel))
    }

    private fun Flow<PagingData<OrderItem>>.collectForRecent(): Flow<PagingData<OrderItem>> = flow {
        collect(RecentOrderItemsCollector(this, this@MerchantAddToCartViewModel))
    }

    /**
     * Counts records and the sum of quantity times conversion factor, with a null quantity taken
     * as 0 and a null factor as 1. For example, one record with units (2, 12) and (3, null) plus
     * one record with null units posts (2, 27).
     */
    fun publishTransactionSummary(transactionList: List<TransactionRecordItemRequest>) {
        var totalItems = 0

        transactionList.forEach { transactionItem ->
            transactionItem.units?.forEach { unit ->
                totalItems += (unit.quantity ?: 0) * (unit.conversionFactor ?: 1)
            }
        }
        // postValue is used because this also runs from Dispatchers.Default through the modify
        // path.
        transactionSummary.postValue(Pair(transactionList.size, totalItems))
    }

    fun fetchRecentOrderItems() {
        // The channel has no buffer, so send suspends until recentOrderItems is being collected.
        // Launching it keeps the caller from waiting.
        viewModelScope.launch {
            recentOrderItemsTrigger.send(true) // Sending a trigger to start the Flow
        }
    }
}
