package app.orders

import prefs.AppPreferences

/**
 * The online-order journey events that screens send; OnlineOrderTracker is the implementation.
 */
interface OnlineOrderAnalytics {
    var preferences: AppPreferences

    fun trackOnlineOrder(
        action: String,
        supplierId: String = "",
        orderId: String = "",
        checkoutId: String = "",
    )
}
