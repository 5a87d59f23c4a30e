/*
 * Holds an EDC transaction's amount, requested tenor, billing cycle and sales flag, each nullable.
 */
package com.teltatix.app.network.model.request

data class SubmitTransactionEdc(
        var billingCycleRequested: String? = null,
        var tenorRequested: Int? = null,
        var trxAmount: Double? = null,
        var withSales: Boolean? = null
)
