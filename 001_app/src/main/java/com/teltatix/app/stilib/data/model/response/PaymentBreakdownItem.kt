package com.teltatix.app.stilib.data.model.response

import pu.b_2

/**
 * payAmount and amountExpected are Int while lateFee is Double, so totals mixing them need
 * conversion.
 */
data class PaymentBreakdownItem(
    @b_2("installmentNumber")
    val installmentNumber: Int? = null,
    @b_2("payAmount")
    val payAmount: Int? = null,
    @b_2("facilityType")
    val facilityType: String? = null,
    @b_2("repaymentScheduleId")
    val repaymentScheduleId: Int? = null,
    @b_2("lateFee")
    val lateFee: Double? = null,
    @b_2("amountExpected")
    val amountExpected: Int? = null,
    @b_2("loanId")
    val loanId: String? = null
)
