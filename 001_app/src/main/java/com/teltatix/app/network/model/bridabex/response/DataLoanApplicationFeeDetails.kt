/*
 * Wraps one nullable fee-details object whose repaymentAmountWithFee and interestRate both default
 * to 0.0 when not passed to the constructor.
 */
package com.teltatix.app.network.model.bridabex.response

data class DataLoanApplicationFeeDetails(
    var data: LoanApplicationFeeDetails? = null
) {
    data class LoanApplicationFeeDetails(
        val repaymentAmountWithFee: Double = 0.0,
        val interestRate: Double = 0.0,
    )
}
