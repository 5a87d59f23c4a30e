/*
 * Calls the API to delete the draft order with the given cancellation reason, suspends on await,
 * then passes the response to liveData through k.
 */
package com.teltatix.app.home.dashboard.draft_order

import androidx.lifecycle.z_2
import com.teltatix.app.network.model.request.CancellationReasonRequest
import com.teltatix.app.network.model.response.AwanResponse

internal suspend fun DraftOrderDialogViewModel.deleteDraftOrders(orderId: Int, cancellationReasonRequest: CancellationReasonRequest, liveData: z_2<AwanResponse>) {
    repository.api.deleteDraftOrder(orderId, cancellationReasonRequest).await().apply {
        liveData.k(this)
    }
}
