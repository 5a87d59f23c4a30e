/*
 * Display data for an order status: nullable status texts and flag, plus two colors.
 */
package app.orderstatus

import androidx.compose.ui.graphics.Color

data class OrderStatusInfo(
    val orderStatus: String?,
    val orderDescription: String?,
    val orderStatusFlag: Int?,
    val orderStatusBackgroundColor: Color,
    val orderStatusColor: Color
)
