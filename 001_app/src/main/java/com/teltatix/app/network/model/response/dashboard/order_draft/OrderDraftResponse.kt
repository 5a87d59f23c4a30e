package com.teltatix.app.network.model.response.dashboard.order_draft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The merchant's orders in one status (drafts are asked for with DraftEnum.DRAFT), one per
 * supplier.
 */
data class OrderDraftResponse(
    val data: MutableList<DataItem>? = null
) {
    enum class DraftEnum { DRAFT }

    @Parcelize
    data class DataItem(
        val id: Int? = null,
        val orderId: Int? = null,
        val supplierId: String? = null,
        val supplierName: String? = null
    ) : Parcelable
}
