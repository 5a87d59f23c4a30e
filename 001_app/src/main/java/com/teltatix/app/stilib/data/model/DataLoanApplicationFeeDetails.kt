/*
 * Wraps optional loan fee details, the repayment amount with fee and the interest rate, both
 * defaulting to 0.0.
 */
package com.teltatix.app.stilib.data.model

data class DataLoanApplicationFeeDetails(
    var data: LoanApplicationFeeDetails? = null
) {
    data class LoanApplicationFeeDetails(
        val repaymentAmountWithFee: Double = 0.0,
        val interestRate: Double = 0.0
    )
}
