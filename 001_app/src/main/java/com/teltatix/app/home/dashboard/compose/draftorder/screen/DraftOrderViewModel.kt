package com.teltatix.app.home.dashboard.compose.draftorder.screen

import app.cart.orders.OrderRepository
import app.di20.BaseViewModel
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class DraftOrderViewModel @Inject constructor(
    private val repository: OrderRepository?, ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher) {

    /**
     * Starts with an empty OrderDraftResponse instead of null, so collectors always have a
     * non-null value to render.
     */
    val uiState: MutableStateFlow<OrderDraftResponse> = MutableStateFlow(OrderDraftResponse())
}
