/*
 * Holds a payment confirmation as an optional record with payer details, expiry time, status and a
 * list of per-installment amounts; every field is nullable and mutable, so callers must handle
 * absent values.
 */
package com.teltatix.app.stilib.data.model.response

import java.util.Date

data class PaymentConfirmationResponse(
	var data: PaymentConfirmation?
) {
	data class PaymentConfirmation(
		var amount: Double?,
		var phoneNumber: String?,
		var customerId: Int?,
		var customerName: String?,
		var channel: String?,
		var expiredAt: Date?,
		var paymentRequestStatus: String?,
		var paymentBreakdown: List<PaymentBreakdown>?
	)

	data class PaymentBreakdown(
		var loanId: String?,
		var repaymentScheduleId: Int?,
		var payAmount: Double?,
		var facilityType: String?,
		var installmentNumber: Int?,
		var lateFee: Double?,
		var amountExpected: Double?
	)
}
