/*
 * Holds the inclusive lower and upper loan amount bounds as Double values.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.twoStep

enum class KycEnum(val value : Double) {

    MINIMUM_LOAN_AMOUNT(1000000.00),
    MAXIMUM_LOAN_AMOUNT(20000000.00),
}
