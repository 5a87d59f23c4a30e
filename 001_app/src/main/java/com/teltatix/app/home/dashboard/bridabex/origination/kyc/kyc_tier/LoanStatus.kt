/*
 * Names two loan statuses, DRAFT and NEW, in that order.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

enum class LoanStatus {
    DRAFT,
    NEW
}
