/*
 * Finishes PosTempoActivity and hands the order result to the injected PosTempoCallback.
 */
package com.teltatix.app.stilib.presentation.activity.postempo

internal class OpenExternalOrder(
    private val activity: PosTempoActivity,
) : (Boolean, String, String, String) -> Unit {
    override fun invoke(
        isSuccess: Boolean, orderId: String, scheduleDate: String, supplierName: String
    ) {
        with(activity) {
            finish()
            // A non-numeric or out-of-range order id, such as "abc" or "9999999999", is passed as
            // 0.
            externalRoute.openPosTempo(
                orderId = orderId.toIntOrNull() ?: 0,
                activity = this,
                date = scheduleDate,
                supplierName = supplierName,
                isSuccess = isSuccess
            )
        }
    }
}
