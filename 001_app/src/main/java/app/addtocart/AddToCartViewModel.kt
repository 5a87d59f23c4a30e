/*
 * Drives the add-to-cart screen: each search request sent into a channel becomes a fresh paged SKU
 * query, and the other calls run network requests through executeRoutine and post their results to
 * LiveData fields. fetchSkuList debounces typing by cancelling the previous pending job before
 * sending. Searches only flow once skuPagingData is being collected. draftOrderItems exposes the
 * repository's metadata LiveData, which fetchDraftOrder writes back into.
 */
package app.addtocart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.cart.ordering.OrderItemRepository
import mc.SkuCategoriesRepository
import com.teltatix.app.base.BaseViewModel
import com.teltatix.app.common.PageSize
import com.teltatix.app.network.model.SkuRequest
import com.teltatix.app.network.model.request.AddItemRequest
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import com.teltatix.app.network.model.response.cart.categories.SkuCategoriesResponse
import app.callbacks.ApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.cart.orders.OrderRepository
import app.lambdas.AddItemSuccessDto
import com.teltatix.app.network.model.request.CancellationReasonRequest
import com.teltatix.app.network.model.response.SkuItemByNameResponse.Metadata

@ExperimentalCoroutinesApi
class AddToCartViewModel(
    private val skuRepository: SkuRepository,
    private val cartRepository: OrderItemRepository,
    internal val orderRepository: OrderRepository,
    private val categoryRepository: SkuCategoriesRepository,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher) {

    /**
     * Holds the latest fetchSkuList launch, so a newer call cancels a search still waiting in its
     * delay or suspended on send.
     */
    private var pendingJob: Job? = null
    val isLoading = MutableLiveData<Boolean>()

    val skuRecommendations = MutableLiveData<ApiError>()
    val skuCategories = MutableLiveData<List<SkuCategoriesResponse.DataItem>>()
    val categoryCount = MutableLiveData<Int>()
    val orderItemResult = MutableLiveData<AddItemSuccessDto>()

    /**
     * The cart summary (item count, quantity, estimated total) of the open order, as the first
     * SKU page reports it.
     */
    val draftOrderItems: LiveData<Metadata> = skuRepository.metadata

    /**
     * True once an added item is stored, so the screen reloads the list with the new quantities.
     */
    val cartLoading = MutableLiveData<Boolean>()
    val skuSearchResult = MutableLiveData<SkuItemByNameResponse>()
    val skuLoading = MutableLiveData<Boolean>()

    /**
     * Created with default capacity, so this is a rendezvous channel: a send waits until the
     * skuPagingData collector takes the request.
     */
    private val skuRequestChannel = Channel<SkuRequest>()

    @ExperimentalCoroutinesApi
    val skuPagingData :Flow<PagingData<SkuItemByNameResponse.DataItem>> = skuRequestChannel.receiveAsFlow().flatMapLatest { skuRequest ->
        skuRepository.fetchSku(
            orderId = skuRequest.activeOrderId,
            supplierId = skuRequest.supplierId,
            skuName = skuRequest.name,
            canDiscounted = skuRequest.fetchDiscounted,
            pageSize = PageSize.SKU.value,
            skuCategoryIds = skuRequest.skuCategoryIdCombinedText
        ).cachedIn(viewModelScope).map { pagingData ->
            pagingData.map { item ->
                // The discount no longer applies once the requested quantity exceeds its limit
                val maxDiscountQuantity = item.discountConfig?.maxDiscountedQty
                val requestedQuantity = item.requestedQty
                // Example: maxDiscountedQty 5, requestedQty 6 and a discount id present clears the
                // id on the item itself; requestedQty 5 keeps it.
                if (maxDiscountQuantity != null && requestedQuantity != null && requestedQuantity > maxDiscountQuantity && item.skuDiscountId != null) {
                    item.skuDiscountId=null
                }

                item
            }
        }
    }

    fun refreshSkuRequest() {
        // Sends a request with all five constructor arguments null, which restarts the paged
        // query.
        skuRequestChannel.trySendBlocking(SkuRequest(null, null, null, null, null))
    }

    fun fetchTopSkuCategories(supplierId: String?) {
        executeRoutine {
            // Asks for at most 5 top categories, with a null supplier sent as an empty string;
            // null entries are dropped, and nothing is posted when data is null.
            val response = categoryRepository.networkService.getTopSkuCategories(supplierId.orEmpty(), 5).await()
            response.data?.filterNotNull()?.let {
                skuCategories.postValue(it)
            }
        }
    }

    fun fetchSkuCategoriesByOrderId(supplierId: String?) {
        executeRoutine {
            // Fetches up to 500 categories but posts only how many came back.
            val response = categoryRepository.networkService.getSkuCategories(supplierId.orEmpty(), 500).await()
            response.data?.let {
                categoryCount.postValue(it.size)
            }
        }


    }

    fun fetchSkuList(textChanged: Boolean, request: SkuRequest) {
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch {
            // Non-typing changes go out at once, without the debounce delay.
            if (!textChanged) {
                skuRequestChannel.send(request)
            } else {
                // Wait for typing to settle; names shorter than 3 characters search everything
                delay(1000)
                // A null name sends nothing. Example: "ab " trims to 2 characters, so the name
                // becomes "" on the caller's request object before it is sent.
                request.name?.let {
                    if (it.trim().length < 3) {
                        request.name = ""
                    }
                    skuRequestChannel.send(request)
                }
            }
        }
    }

    fun addOrderItem(request: AddItemRequest, changeIdFromResponse: Boolean) {
        executeRoutine {
            // cartLoading and the result are posted only after the add call returns; the first
            // AddItemSuccessDto flag is true when the request has no skuId.
            val response = cartRepository.addOrderItem(request).await()
            cartLoading.postValue(true)
            orderItemResult.postValue(
                AddItemSuccessDto(
                    request.skuId == null,
                    response.data,
                    changeIdFromResponse
                )
            )
        }
    }

    /**
     * Each call returns its own LiveData, which receives the given action only after the cancel
     * call returns.
     */
    fun cancelOrder(orderId: Int, action: String): LiveData<String> {
        val liveData = MutableLiveData<String>()
        executeRoutine {
            orderRepository.networkService.cancelOrderAsync(orderId).await()
            liveData.postValue(action)
        }
        return liveData
    }

    fun fetchSkuRecommendationList(orderId: Int?, supplierId: String?) {
        // Set before the routine starts; the error lambda passes the ApiError into
        // skuRecommendations, and the last lambda resets skuLoading to false.
        skuLoading.postValue(true)
        executeRoutine(
            false,
            { skuRecommendations.postValue(it) },
            { skuLoading.postValue(false) }
        ) {
            val response = skuRepository.fetchSkuRecommendations(orderId, supplierId).await()
            // Recommendation results go to skuSearchResult, not to skuRecommendations.
            skuSearchResult.postValue(response)
        }
    }

    /**
     * Deletes the draft with the given reason; nothing is posted to observers.
     */
    fun cancelOrder(orderId: Int, request: CancellationReasonRequest) {
        executeRoutine {
            DeleteDraftOrdersCoroutine(this, orderId, request).invoke()
        }
    }

    /**
     * Reloads the cart summary of the order from the first SKU page.
     */
    fun fetchDraftOrder(orderId: Int?, supplierId: String?) {
        executeRoutine {
            val response = skuRepository.networkService
                .getSkus(orderId, supplierId.orEmpty(), "", null, PageSize.SKU.value, PageSize.PAGE_ZERO.value).await()
            response.metadata?.let { skuRepository.metadata.postValue(it) }
        }
    }
}
