/*
 * Models the JSON body of a repayment detail inquiry for Gson, with the loan summary under a
 * top-level data key and one installment's repayment figures nested under repaymentInquiry. Every
 * property is nullable and mutable, so callers must null-check each value they read from a parsed
 * response.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Wrapper holding only the data object; data may be null, so readers must check it before reaching
 * any loan field.
 */
data class RepaymentDetailInquiryResponse (
    @SerializedName("data")
    var data: RepaymentDetailInquiry?
) {
    /**
     * Loan-level view. Amounts are Doubles, the two dates are java.util.Date, and status, tenor,
     * loanDocUrl and paymentStatus are plain strings. discount shares its JSON name with the
     * nested installment's field, but each is read from its own object.
     */
    data class RepaymentDetailInquiry(
        @SerializedName("loanId")
        var loanId: String? = "",

        @SerializedName("status")
        var status: String? = "",

        @SerializedName("facilityType")
        var facilityType: String? = "",

        @SerializedName("deliveryDate")
        var deliveryDate: Date?,

        @SerializedName("repaymentDateExpected")
        var repaymentDateExpected: Date?,

        @SerializedName("amountToFinance")
        var amountToFinance: Double? = 0.0,

        @SerializedName("loanAmount")
        var loanAmount: Double? = 0.0,

        @SerializedName("installmentCount")
        var installmentCount: Int? = 0,

        @SerializedName("interestAmount")
        var interestAmount: Double? = 0.0,

        @SerializedName("interestRate")
        var interestRate: Double? = 0.0,

        @SerializedName("roundingAmount")
        var roundingAmount: Double? = 0.0,

        @SerializedName("discount")
        var discount: Double? = null,

        @SerializedName("tenor")
        var tenor: String? = null,

        @SerializedName("loanDocUrl")
        var loanDocUrl: String? = null,

        @SerializedName("paymentStatus")
        var paymentStatus: String? = null,

        @SerializedName("repaymentInquiry")
        var repaymentInquiry: RepaymentInquiry?,
    ) {
        /**
         * Figures for one installment, tied to the loan by loanId; repaymentDateExpected and
         * facilityType repeat names used at loan level but come from this nested object, so their
         * values can differ.
         */
        data class RepaymentInquiry(
            @SerializedName("id")
            var id: Int? = 0,

            @SerializedName("loanId")
            var loanId: String? = "",

            @SerializedName("lateFee")
            var lateFee: Double? = 0.0,

            @SerializedName("discount")
            var discount: Double? = null,

            @SerializedName("repaymentAmountExpected")
            var repaymentAmountExpected: Double? = 0.0,

            @SerializedName("remainingOriginalAmountExpected")
            var remainingOriginalAmountExpected: Double? = 0.0,

            @SerializedName("repaymentDateExpected")
            var repaymentDateExpected: Date?,

            @SerializedName("installmentNumber")
            var installmentNumber: Int? = 0,

            @SerializedName("facilityType")
            var facilityType: String? = "",

            @SerializedName("status")
            var status: String? = "",

            @SerializedName("dpd")
            var dpd: Int? = 0,
        )
    }
}
