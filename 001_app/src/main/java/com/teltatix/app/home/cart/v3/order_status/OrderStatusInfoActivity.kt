package com.teltatix.app.home.cart.v3.order_status

import android.os.Bundle
import androidx.activity.compose.setContent
import app.orderstatus.OrderStatusInfoBaseActivity
import app.orderstatus.dialogContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Explains each order status (opened from the cart tab's order list); back closes it.
 */
@AndroidEntryPoint
class OrderStatusInfoActivity : OrderStatusInfoBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = dialogContent)
    }
}
