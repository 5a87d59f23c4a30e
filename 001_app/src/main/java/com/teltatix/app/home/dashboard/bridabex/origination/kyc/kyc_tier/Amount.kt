/*
 * Loan amount bounds as doubles, from 0.0 up to 500000000.0.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

enum class Amount(val value: Double) {
    MINIMUM_LOAN_AMOUNT(0.0),
    MAXIMUM_LOAN_AMOUNT(500000000.0)
}
