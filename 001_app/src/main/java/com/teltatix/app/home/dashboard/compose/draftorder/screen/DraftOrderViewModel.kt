package com.teltatix.app.home.dashboard.compose.draftorder.screen

import app.cart.orders.OrderRepository
import app.di20.BaseViewModel
import com.teltatix.app.network.model.request.CancellationReasonRequest
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class DraftOrderViewModel @Inject constructor(
    val repository: OrderRepository?, ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher) {

    /**
     * Starts with an empty OrderDraftResponse instead of null, so collectors always have a
     * non-null value to render.
     */
    val uiState: MutableStateFlow<OrderDraftResponse> = MutableStateFlow(OrderDraftResponse())

    /** Loads the first page (up to 50) of the merchant's draft orders into uiState. */
    fun getDraftOrders() {
        executeRoutine { GetDraftOrdersCoroutine(this, 50, 0, OrderDraftResponse.DraftEnum.DRAFT.name) }
    }

    /** Discards the draft (a null id is sent as 0), then reloads the list. */
    fun deleteDraftOrder(orderId: Int?) {
        val request = CancellationReasonRequest("CANCELLED", CancellationReasonRequest.OrderCancelReason.DISCARDED)
        executeRoutine {
            DeleteDraftOrdersCoroutine(this, orderId ?: 0, request)
            GetDraftOrdersCoroutine(this, 50, 0, OrderDraftResponse.DraftEnum.DRAFT.name)
        }
    }
}
