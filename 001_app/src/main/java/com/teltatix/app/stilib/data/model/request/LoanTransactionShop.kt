/*
 * Mutable shop loan transaction request where photos default to an empty array and every other
 * field defaults to null.
 */
package com.teltatix.app.stilib.data.model.request

data class LoanTransactionShop(

    var photos: Array<String>? = arrayOf(),

    var trxAmount: Double? = null,

    var requestedBillingCycle: String? = null,

    var requestedInstallmentCount: Int? = null,

    var trxNumber: String? = null,

    var withSales: Boolean? = null
)
