/*
 * Holds a payment confirmation payload as a wrapper around one nullable confirmation record, which
 * in turn carries a nullable list of per-installment breakdown entries. Every field is a nullable
 * var, so any value may be absent or reassigned after construction.
 */
package com.teltatix.app.network.model.response

import java.util.Date

data class PaymentConfirmationResponse(
    var data: PaymentConfirmation?
) {
    /**
     * The string template calls PaymentConfirmation.toString, so printing the wrapper prints the
     * whole tree, including phone number and customer name.
     */
    override fun toString(): String {
        return "PaymentConfirmationResponse(data=$data)"
    }


    data class PaymentConfirmation(
        var amount: Double?,
        var phoneNumber: String?,
        var customerId: Int?,
        var customerName: String?,
        var channel: String?,
        var expiredAt: Date?,
        var paymentRequestStatus: String?,
        var paymentBreakdown: List<PaymentBreakdown>?
    ) {
        override fun toString(): String {
            return "PaymentConfirmation(amount=$amount, phoneNumber=$phoneNumber, customerId=$customerId, customerName=$customerName, channel=$channel, expiredAt=$expiredAt, paymentRequestStatus=$paymentRequestStatus, paymentBreakdown=$paymentBreakdown)"
        }
    }

    /**
     * Each entry ties a payAmount to one loan installment, alongside its lateFee and
     * amountExpected; nothing here checks that the entries sum to the confirmation's amount.
     */
    data class PaymentBreakdown(
        var loanId: String?,
        var repaymentScheduleId: Int?,
        var payAmount: Double?,
        var facilityType: String?,
        var installmentNumber: Int?,
        var lateFee: Double?,
        var amountExpected: Double?
    ) {
        override fun toString(): String {
            return "PaymentBreakdown(loanId=$loanId, repaymentScheduleId=$repaymentScheduleId, payAmount=$payAmount, facilityType=$facilityType, installmentNumber=$installmentNumber, lateFee=$lateFee, amountExpected=$amountExpected)"
        }
    }
}
