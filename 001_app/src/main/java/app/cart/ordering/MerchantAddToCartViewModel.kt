package app.cart.ordering

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.lambdas.SearchMode
import app.mapper.TransactionUtils
import com.teltatix.app.network.model.request.TransactionRecordItemRequest
import app.di20.BaseViewModel
import utils.PriceFormatter
import c00.d2_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Both paging streams are rebuilt per emission, and cachedIn(viewModelScope) keeps loaded pages
 * across collector restarts such as configuration changes.
 */
class MerchantAddToCartViewModel(
    private val repository: app.cart.ordering.OrderItemRepository
) : BaseViewModel() {
    var searchJob: d2_2? = null
    val cartItemMapper = app.mapper.SkuItemMapper()
    val priceFormatter = PriceFormatter()
    val quantityFormatter = app.parcel.JsonToBundle()
    val unitQuantityMapper = TransactionUtils()

    private val _cartItemCount = MutableLiveData<Int>()
    val cartItemCount: LiveData<Int> get() = _cartItemCount

    private val _totalItems = MutableLiveData<Pair<Int, Int>>()
    val cartTotalItems: LiveData<Pair<Int, Int>> get() = _totalItems

    private val _isSearchRunning = MutableLiveData<Boolean>()
    val isSearchRunning: LiveData<Boolean> get() = _isSearchRunning

    private val _searchType = MutableLiveData<SearchMode>()
    val searchType: LiveData<SearchMode> get() = _searchType

    /**
     * Unbuffered channel: a send suspends until cartSyncState is being collected, and
     * receiveAsFlow hands each value to one collector only.
     */
    private val syncTriggerChannel: Channel<Boolean> = Channel()
    /**
     * flatMapLatest cancels the previous pager when a new trigger arrives, so only the newest
     * reload emits.
     */
    val cartSyncState = syncTriggerChannel.receiveAsFlow().flatMapLatest {
        RecentOrderItemPagingSourceFactory(repository).let {
            Pager(
                PagingConfig(pageSize = 20)
            ) { it() }.flow.cachedIn(viewModelScope)
        }
    }

    private val searchQueryChannel: Channel<String> = Channel()
    /**
     * A newer query cancels the pager of the older one, so stale results never arrive after fresh
     * ones.
     */
    val searchResults = searchQueryChannel.receiveAsFlow().flatMapLatest { query ->
        AllOrderItemPagingSourceFactory(repository, query).let {
            Pager(
                PagingConfig(pageSize = 20)
            ) { it() }.flow.cachedIn(viewModelScope)
        }
    }

    /**
     * Posts (line count, total base quantity). Null quantity counts 0 and null factor counts 1,
     * e.g. units 2×12 and 3×null give 27.
     */
    fun postCartTotals(transactionList: List<TransactionRecordItemRequest>) {
        var totalQuantity: Int = 0

        transactionList.forEach { item ->
            item.units?.forEach { unit ->
                totalQuantity += (unit.quantity?.toInt() ?: 0) * (unit.conversionFactor?.toInt() ?: 1)
            }
        }

        // postValue lets this be called off the main thread.
        _totalItems.postValue(Pair(transactionList.size, totalQuantity))
    }
}
