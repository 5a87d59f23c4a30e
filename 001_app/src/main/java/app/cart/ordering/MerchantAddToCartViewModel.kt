/*
 * Pages order items for an add-to-cart screen, either as a recent list or as search results, and
 * publishes cart totals. Each paged stream is driven by a channel: a value sent to
 * syncTriggerChannel or searchQueryChannel starts a new Pager through flatMapLatest, which drops
 * the previous one. The pages are cached in viewModelScope and then collected into
 * RecentOrderItemsFlow or SearchedOrderItemsFlow. The public fetch, search and modify methods only
 * launch their continuation objects in viewModelScope, while postCartTotals does its arithmetic
 * inline.
 */
package app.cart.ordering

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.lambdas.SearchMode
import app.mapper.TransactionUtils
import app.mapper.UnitsItemMapper
import androidx.paging.PagingData
import com.teltatix.app.network.model.OrderItem
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import com.teltatix.app.network.model.request.TransactionRecordItemRequest
import app.di20.BaseViewModel
import utils.PriceFormatter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow

class MerchantAddToCartViewModel(
    private val repository: app.cart.ordering.OrderItemRepository
) : BaseViewModel() {
    /**
     * Keeps the last search launch so the next call can cancel it; null before the first search.
     */
    var searchJob: Job? = null
    val cartItemMapper = app.mapper.SkuItemMapper()
    val priceFormatter = PriceFormatter
    val transactionUnitMapper = UnitsItemMapper()
    /**
     * Refers to the same instance as transactionUnitMapper, not a second mapper.
     */
    val noteUnitMapper = transactionUnitMapper
    val unitQuantityMapper = TransactionUtils

    private val _cartItemCount = MutableLiveData<Int>()
    /**
     * The getter returns the MutableLiveData itself, so outside code can also set or post the
     * count.
     */
    val cartItemCount: MutableLiveData<Int> get() = _cartItemCount

    private val _totalItems = MutableLiveData<Pair<Int, Int>>()
    val cartTotals: LiveData<Pair<Int, Int>> get() = _totalItems

    private val _isSearchRunning = MutableLiveData<Boolean>()
    val searchInProgress: MutableLiveData<Boolean> get() = _isSearchRunning

    private val _searchType = MutableLiveData<SearchMode>()
    val searchType: MutableLiveData<SearchMode> get() = _searchType

    /**
     * Unbuffered channel: a send suspends until recentOrderItems is being collected, and
     * receiveAsFlow hands each value to one collector only.
     */
    internal val syncTriggerChannel: Channel<Boolean> = Channel()
    /**
     * The Boolean from the channel is ignored and only acts as a trigger; a later trigger cancels
     * collection of the earlier Pager's flow, so paging restarts from the first page.
     */
    val recentOrderItems: Flow<PagingData<OrderItem>> = syncTriggerChannel.receiveAsFlow().flatMapLatest {
        RecentOrderItemPagingSourceFactory(repository).let {
            // The lambda calls the factory each time Paging needs a fresh PagingSource, for
            // example after invalidation.
            Pager(
                PagingConfig(pageSize = 20)
            ) { it() }.flow
        }
    }.cachedIn(viewModelScope).let { pages -> flow { pages.collect(RecentOrderItemsFlow(this, this@MerchantAddToCartViewModel)) } }

    internal val searchQueryChannel: Channel<String> = Channel()
    /**
     * Each query received builds a Pager for that query alone, so a new query discards the pages
     * loaded for the old one.
     */
    val searchedOrderItems: Flow<PagingData<OrderItem>> = searchQueryChannel.receiveAsFlow().flatMapLatest { query ->
        AllOrderItemPagingSourceFactory(repository, query).let {
            Pager(
                PagingConfig(pageSize = 20)
            ) { it() }.flow
        }
    }.cachedIn(viewModelScope).let { pages -> flow { pages.collect(SearchedOrderItemsFlow(this, this@MerchantAddToCartViewModel)) } }

    fun fetchRecentOrderItems() {
        viewModelScope.launch { FetchRecentOrderItemsContinuation(this@MerchantAddToCartViewModel)() }
    }

    /** A newer query cancels the pending one. */
    fun searchAllOrderItems(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch { SearchItemsContinuation(query, this@MerchantAddToCartViewModel)() }
    }

    fun modifyAndUpdateTransaction(
        transactionItems: MutableList<TransactionRecordItemRequest>,
        item: SkuItemByNameResponse.DataItem,
        orderItems: List<OrderItem>
    ) {
        viewModelScope.launch {
            ModifyAndUpdateTransactionContinuation(transactionItems, item, this@MerchantAddToCartViewModel, orderItems)()
        }
    }

    /**
     * Example: two requests, the first with units (quantity 2, factor 12) and (quantity 1, no
     * factor), the second with no units, posts Pair(2, 25), because 2*12 + 1*1 = 25.
     */
    fun postCartTotals(transactionList: List<TransactionRecordItemRequest>) {
        var totalQuantity: Int = 0

        transactionList.forEach { item ->
            item.units?.forEach { unit ->
                totalQuantity += (unit.quantity?.toInt() ?: 0) * (unit.conversionFactor?.toInt() ?: 1)
            }
        }

        // postValue can be called from any thread; the first value counts request lines, not
        // units.
        _totalItems.postValue(Pair(transactionList.size, totalQuantity))
    }
}
