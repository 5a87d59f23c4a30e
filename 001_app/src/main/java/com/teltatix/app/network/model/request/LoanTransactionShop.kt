/*
 * Transaction request body with no SerializedName annotations, so Gson keys each value by its
 * property name and, by default, omits the null ones.
 */
package com.teltatix.app.network.model.request

data class LoanTransactionShop(
        var photos: Array<String>? = arrayOf(),
        var trxAmount: Double? = null,
        var requestedBillingCycle: String ? = null,
        var requestedInstallmentCount: Int? = null,
        var trxNumber: String ?= null,
        var withSales: Boolean ?= null
)
