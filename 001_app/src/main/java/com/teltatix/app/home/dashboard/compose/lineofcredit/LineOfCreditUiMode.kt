/*
 * Gives each line-of-credit display mode a string resource id. IN_PROCESS and APPLY share the same
 * text.
 */
package com.teltatix.app.home.dashboard.compose.lineofcredit

import com.teltatix.app.R

enum class LineOfCreditUiMode constructor(private val resourceId: Int) {
    IN_PROCESS(R.string.stock_a_lot_awan_cash_can_invest_up_to),
    APPLY(R.string.stock_a_lot_awan_cash_can_invest_up_to),
    APPROVED(R.string.your_loan_limit_is);

    fun getResourceId() = resourceId
}
