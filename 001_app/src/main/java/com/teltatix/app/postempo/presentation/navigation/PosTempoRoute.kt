package com.teltatix.app.postempo.presentation.navigation

import com.teltatix.app.core.ui.presentation.navigation.Route

/**
 * The POS-Tempo destinations as Routes, with the same paths and arguments as pos.navigation.LoanRoute.
 */
enum class PosTempoRoute(override val basePath: String, override val argNames: Array<String> = emptyArray()) : Route {
    OTP("pos_tempo_otp", arrayOf("trxNumber", "scheduleDate", "supplierName")),
    TENOR_SELECTION("pos_tempo_tenor_selection"),
    TENOR_CANCELLATION("pos_tempo_tenor_cancellation", arrayOf("handshakeId", "orderId")),
    LOAN_CONFIRMATION("pos_tempo_loan_confirmation");

    override val arguments: Array<Pair<String, Boolean>> = emptyArray()
}
