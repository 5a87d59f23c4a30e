package com.teltatix.app.home.dashboard.compose.draftorder.screen

import com.teltatix.app.network.model.request.CancellationReasonRequest

/** Fetches a page of orders in [status] and publishes it as the screen's state. */
suspend fun GetDraftOrdersCoroutine(viewModel: DraftOrderViewModel, size: Int, page: Int, status: String) {
    val response = viewModel.repository?.networkService?.getDraftOrderDefered(size, status, page)?.await()
    if (response != null) viewModel.uiState.value = response
}

/** Cancels the draft order [orderId] with [request] as its reason. */
suspend fun DeleteDraftOrdersCoroutine(viewModel: DraftOrderViewModel, orderId: Int, request: CancellationReasonRequest) {
    viewModel.repository?.networkService?.deleteDraftOrder(orderId, request)?.await()
}
