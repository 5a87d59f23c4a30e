/*
 * Calls checkLocationPermission with a ShowDeliveryConfirmDialog, a fresh RequestDeliveryConfirm
 * for the same activity, and false.
 */
package app.orderdetail

import com.teltatix.app.home.order_detail.OrderDetailsActivity

class RequestDeliveryConfirm(val activity: OrderDetailsActivity) : () -> Unit {
    override fun invoke(): Unit {
        activity.checkLocationPermission(ShowDeliveryConfirmDialog(activity), RequestDeliveryConfirm(activity), false)
    }
}
