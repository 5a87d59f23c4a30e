package com.teltatix.app.stilib.data.model.response

import json.JsonName
import java.util.Date

/**
 * Every field is a nullable var, so a default does not guarantee a non-null value. data has no
 * default and must be passed, even as null.
 */
data class RepaymentDetailInquiryResponse (
    @JsonName("data")
    var data: RepaymentDetailInquiry?
) {
    /**
     * Most fields default to an empty string or zero, but discount, tenor, loanDocUrl and
     * paymentStatus default to null. deliveryDate, repaymentDateExpected and repaymentInquiry have
     * no default and must be passed.
     */
    data class RepaymentDetailInquiry(
        @JsonName("loanId")
        var loanId: String? = "",

        @JsonName("status")
        var status: String? = "",

        @JsonName("facilityType")
        var facilityType: String? = "",

        @JsonName("deliveryDate")
        var deliveryDate: Date?,

        @JsonName("repaymentDateExpected")
        var repaymentDateExpected: Date?,

        @JsonName("amountToFinance")
        var amountToFinance: Double? = 0.0,

        @JsonName("loanAmount")
        var loanAmount: Double? = 0.0,

        @JsonName("installmentCount")
        var installmentCount: Int? = 0,

        @JsonName("interestAmount")
        var interestAmount: Double? = 0.0,

        @JsonName("interestRate")
        var interestRate: Double? = 0.0,

        @JsonName("roundingAmount")
        var roundingAmount: Double? = 0.0,

        @JsonName("discount")
        var discount: Double? = null,

        @JsonName("tenor")
        var tenor: String? = null,

        @JsonName("loanDocUrl")
        var loanDocUrl: String? = null,

        @JsonName("paymentStatus")
        var paymentStatus: String? = null,

        @JsonName("repaymentInquiry")
        var repaymentInquiry: RepaymentInquiry?,
    ) {
        /**
         * loanId, status, facilityType, discount and repaymentDateExpected repeat the enclosing
         * class's fields as separate copies. Nothing here keeps the two copies equal.
         */
        data class RepaymentInquiry(
            @JsonName("id")
            var id: Int? = 0,

            @JsonName("loanId")
            var loanId: String? = "",

            @JsonName("lateFee")
            var lateFee: Double? = 0.0,

            @JsonName("discount")
            var discount: Double? = null,

            @JsonName("repaymentAmountExpected")
            var repaymentAmountExpected: Double? = 0.0,

            @JsonName("remainingOriginalAmountExpected")
            var remainingOriginalAmountExpected: Double? = 0.0,

            @JsonName("repaymentDateExpected")
            var repaymentDateExpected: Date?,

            @JsonName("installmentNumber")
            var installmentNumber: Int? = 0,

            @JsonName("facilityType")
            var facilityType: String? = "",

            @JsonName("status")
            var status: String? = "",

            @JsonName("dpd")
            var dpd: Int? = 0,
        )
    }
}
