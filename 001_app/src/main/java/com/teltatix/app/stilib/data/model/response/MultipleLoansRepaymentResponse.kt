/*
 * Models a paged response as a metadata block describing the page plus an optional list of loan
 * records; both default to null.
 */
package com.teltatix.app.stilib.data.model.response

import java.util.Date

data class MultipleLoansRepaymentResponse (
    var metadata: MetaData ?= null,
    var data: List<DataLoans>? = null
) {

    /**
     * Every field is nullable; numeric fields default to zero and the rest to null, so a record
     * built without arguments has zero amounts rather than nulls.
     */
    data class DataLoans (
        var loanId: String? = null,
        var applicationId: String? = null,
        var status: String? = null,
        var facilityType: String? = null,
        var deliveryDate: Date? = null,
        var repaymentDateExpected: Date? = null,
        var amountToFinance: Double? = 0.0,
        var loanAmount: Double? = 0.0,
        var repaymentAmountExpected: Double? = 0.0,
        var interestAmount: Double? = 0.0,
        var interestRate: Double? = 0.0,
        var installmentCount: Int? = 0,
        var discount: Double? = 0.0,
        var tenor: String? = null,
        var lateFee: Double? = 0.0,
        var loanDocUrl: String? = null
    )

    /**
     * first and last have no defaults and must always be supplied; totalAmount is the only
     * mutable, nullable field.
     */
    data class MetaData (
        val first: Boolean,
        val last: Boolean,
        val page: Int = 0,
        val totalPages: Int = 0,
        val totalElements: Int = 0,
        val size: Int = 0,
        var totalAmount: Double? = 0.0
    )
}
