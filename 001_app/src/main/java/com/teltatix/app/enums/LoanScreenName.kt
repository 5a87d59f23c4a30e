/*
 * Lists seven screen name cases as bare constants with no values.
 */
package com.teltatix.app.enums

enum class LoanScreenName() {

    SUBMISSION_AT,
    SUBMISSION_LIMIT,
    VERFICATION_PAYMENTDATA,
    TRANSACTION_AT,
    CONFIRM_TRANSACTION_BRIDABEX,
    AVAILABLE_PROMO,
    LOAN_CONFIRMATION_AT

}
