package app.loan.navigation

import com.teltatix.app.stilib.presentation.activity.postempo.PosTempoActivity

interface PosTempoCallback {
    /**
     * Opens the result of a POS-Tempo order: its id, schedule date and supplier, and whether it
     * succeeded.
     */
    fun openPosTempo(
        orderId: Int,
        activity: PosTempoActivity,
        date: String?,
        supplierName: String?,
        isSuccess: Boolean,
    )
}
