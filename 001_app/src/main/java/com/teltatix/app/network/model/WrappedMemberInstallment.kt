/*
 * Pairs a customer ID and member name with a monthly installment amount.
 */
package com.teltatix.app.network.model

data class WrappedMemberInstallment(
    var customerId: Int? = 0,
    var memberName: String? = "",
    var monthlyInstallment: Double? = 0.0
)
