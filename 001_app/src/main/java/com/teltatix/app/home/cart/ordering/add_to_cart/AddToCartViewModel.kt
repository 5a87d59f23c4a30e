package com.teltatix.app.home.cart.ordering.add_to_cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.cart.ordering.OrderItemRepository
import category.ApiRepository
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
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.cart.orders.OrderRepository
import result.OrderItemResult

@ExperimentalCoroutinesApi
class AddToCartViewModel(
    private val skuRepository: SkuRepository,
    private val cartRepository: OrderItemRepository,
    private val orderRepository: OrderRepository,
    private val categoryRepository: ApiRepository,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher) {

    private var pendingJob: Job? = null
    val isLoading = MutableLiveData<Boolean>()

    val skuRecommendations = MutableLiveData<ApiError>()
    val topCategories = MutableLiveData<List<SkuCategoriesResponse.DataItem>>()
    val categoryCount = MutableLiveData<Int>()
    val orderItemResult = MutableLiveData<OrderItemResult>()
    val recommendationResponse = MutableLiveData<SkuItemByNameResponse>()
    val isRecommendationLoading = MutableLiveData<Boolean>()

    /**
     * No buffer, so each send waits until skuList's collector takes the request.
     */
    private val skuRequestChannel = Channel<SkuRequest>()

    @ExperimentalCoroutinesApi
    val skuList :Flow<PagingData<SkuItemByNameResponse.DataItem>> = skuRequestChannel.receiveAsFlow().flatMapLatest { skuRequest ->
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
                if (maxDiscountQuantity != null && requestedQuantity != null && requestedQuantity > maxDiscountQuantity && item.skuDiscountId != null) {
                    // Changes the item in place, so anything else holding this item sees the
                    // cleared discount too.
                    item.skuDiscountId=null
                }

                item
            }
        }
    }

    fun refreshSkuRequest() {
        // Blocks the calling thread until skuList's collector takes the request.
        skuRequestChannel.sendBlocking(SkuRequest())
    }

    fun getTopSkuCategories(supplierId: String) {
        launch {
            // Asks for 5 top categories. Null data leaves the previous list unchanged.
            val response = categoryRepository.getTopSkuCategories(supplierId, 5)
            response.data?.let {
                topCategories.postValue(it)
            }
        }
    }

    fun getSkuCategories(supplierId: String) {
        launch {
            val response = categoryRepository.getSkuCategories(supplierId, 500)
            response.data?.let {
                // The count is the size of the list from one request with limit 500.
                categoryCount.postValue(it.size)
            }
        }


    }

    fun fetchSkuList(request: SkuRequest, textChanged: Boolean) {
        // Cancelling the previous job restarts the 1000 ms wait on each keystroke, so only the
        // last input is sent.
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch {
            if (!textChanged) {
                skuRequestChannel.send(request)
            } else {
                // Wait for typing to settle; names shorter than 3 characters search everything
                delay(1000)
                // With a null name after a text change, no request is sent.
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
        launch {
            val response = cartRepository.addOrderItem(request)
            orderItemResult.postValue(
                OrderItemResult(
                    request.skuId == null,
                    response.data,
                    changeIdFromResponse
                )
            )
        }
    }

    fun cancelOrder(orderId: Int, action: String): LiveData<String> {
        // Each call returns a new LiveData, which gets the action only after the cancel call
        // returns.
        val liveData = MutableLiveData<String>()
        launch {
            orderRepository.cancelOrderAsync(orderId)
            liveData.postValue(action)
        }
        return liveData
    }

    fun fetchSkuRecommendationList(orderId: Int?, supplierId: String?) {
        // Set before launching so the loading state shows at once. The second handler clears it.
        isRecommendationLoading.postValue(true)
        launch(
            { skuRecommendations.postValue(it) },
            { isRecommendationLoading.postValue(false) }
        ) {
            val response = skuRepository.getSkuItemByName(orderId, supplierId).await()
            recommendationResponse.postValue(response)
        }
    }

}
