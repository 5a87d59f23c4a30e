package app.loan.navigation

import com.teltatix.app.stilib.presentation.activity.postempo.PosTempoActivity

interface PosTempoCallback {
    /**
     * Both ids are strings here, while TenorCancellationNavigation carries orderId as a Long.
     */
    fun openPosTempo(
        requestCode: Int,
        activity: PosTempoActivity,
        trxHandShakeId: String,
        trxOrderId: String,
        flag: Boolean,
    )
}
