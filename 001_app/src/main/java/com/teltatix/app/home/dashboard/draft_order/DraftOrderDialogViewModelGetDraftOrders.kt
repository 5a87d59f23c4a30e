/*
 * Requests one page of draft orders for a status, suspends on await, then passes the response to
 * liveData through k.
 */
package com.teltatix.app.home.dashboard.draft_order

import androidx.lifecycle.z_2
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse

internal suspend fun DraftOrderDialogViewModel.getDraftOrders(
    pageSize: Int, page: Int, status: String,
    liveData: z_2<OrderDraftResponse>
) {
    // The API takes status before page, unlike this function's parameters.
    repository.api.getDraftOrderDefered(pageSize, status, page).await().apply {
        liveData.k(this)
    }
}
