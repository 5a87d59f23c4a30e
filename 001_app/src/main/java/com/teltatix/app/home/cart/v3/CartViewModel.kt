/*
 * Supplies the order-status filters that CartFragment turns into tab pages, one string per tab in
 * tab order. The first tab covers every listed status except CANCELLED, and the third groups the
 * three statuses before processing. Each of the other tabs holds a single status.
 */
package com.teltatix.app.home.cart.v3

import androidx.lifecycle.ViewModel
import com.teltatix.app.network.model.response.OrderStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.RootDetector
import javax.inject.Inject

/**
 * The list is rebuilt on every call and always has seven entries. CartFragment indexes its tab
 * titles and badge counts by the same positions, so adding or reordering a status means changing
 * all three lists together.
 */
@HiltViewModel
class CartViewModel @Inject constructor(
    val rootDetector: RootDetector
) : ViewModel() {

    // One comma-separated status filter per order tab
    fun getOrderStatuses(): List<String> = listOf(
        OrderStatus.PLACED.name
                + "," +
                OrderStatus.CONFIRMATION_PENDING.name
                + "," +
                OrderStatus.CONFIRMED.name
                + "," +
                OrderStatus.LOAN_TRX_APPROVAL_PENDING.name
                + "," +
                OrderStatus.PROCESSED.name
                + "," +
                OrderStatus.IN_DELIVERY.name
                + "," +
                OrderStatus.SUCCESS.name,
        OrderStatus.PLACED.name,
        OrderStatus.CONFIRMATION_PENDING.name
                + "," +
                OrderStatus.CONFIRMED.name
                + "," +
                OrderStatus.LOAN_TRX_APPROVAL_PENDING.name,
        OrderStatus.PROCESSED.name,
        OrderStatus.IN_DELIVERY.name,
        OrderStatus.SUCCESS.name,
        OrderStatus.CANCELLED.name
    )
}
