/*
 * Sends analytics for steps of an online order: each call first dispatches the action under the
 * journey name, then dispatches it again with a JSON payload built from the current userId and
 * whichever ids are non-empty.
 */
package app.orders

import org.json.JSONObject
import webbridge.ScriptMessageHandler
import prefs.AppPreferences

class OnlineOrderTracker(
    private val analytics: ScriptMessageHandler,
    override var preferences: AppPreferences
): OnlineOrderAnalytics {
    /**
     * Sent unchanged in every payload, including while it is still empty, so set it before
     * tracking.
     */
    var userId: String = ""
    override fun trackOnlineOrder(
        action: String,
        supplierId: String,
        orderId: String,
        checkoutId: String,
    ) {
        // Goes out before the JSON event, so handlers receive the plain journey event first for
        // each action.
        analytics.dispatch(action, "online_order_journey")

        analytics.dispatchJson(action, JSONObject().apply {
            put("user_id", userId)

            // Empty ids are omitted from the payload instead of being sent as blank values.
            if (supplierId.isNotEmpty()) {
                put("supplier_id", supplierId)
            }

            if (orderId.isNotEmpty()) {
                put("order_id", orderId)
            }

            if (checkoutId.isNotEmpty()) {
                put("order_id", checkoutId)
            }
        })
    }

}
