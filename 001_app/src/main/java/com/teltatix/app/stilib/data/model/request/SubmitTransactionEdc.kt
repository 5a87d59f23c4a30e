/*
 * EDC transaction fields that are mutable and default to null, so callers can set them one at a
 * time.
 */
package com.teltatix.app.stilib.data.model.request

data class SubmitTransactionEdc(

	var billingCycleRequested: String? = null,

	var tenorRequested: Int? = null,

	var trxAmount: Double? = null,

	var withSales: Boolean? = null
)
