package com.teltatix.app.network.model.response

import pu.JsonField
import java.util.Date

/**
 * All properties are var and feed the generated equals and hashCode, so mutating one changes
 * equality and hash.
 */
data class RepaymentDetailInquiryResponse(
        @field:JsonField("data")
        var data: RepaymentDetailInquiry?
) {
    /**
     * Text and number fields default to "" or 0, but discount, tenor, loanDocUrl and paymentStatus
     * default to null, so an absence check must handle both. deliveryDate, repaymentDateExpected
     * and repaymentInquiry have no default, so Kotlin generates no no-arg constructor.
     */
    data class RepaymentDetailInquiry(
            @field:JsonField("loanId")
            var loanId: String? = "",
            @field:JsonField("status")
            var status: String? = "",
            @field:JsonField("facilityType")
            var facilityType: String? = "",
            @field:JsonField("deliveryDate")
            var deliveryDate: Date?,
            @field:JsonField("repaymentDateExpected")
            var repaymentDateExpected: Date?,
            @field:JsonField("amountToFinance")
            var amountToFinance: Double? = 0.0,
            @field:JsonField("loanAmount")
            var loanAmount: Double? = 0.0,
            @field:JsonField("installmentCount")
            var installmentCount: Int? = 0,
            @field:JsonField("interestAmount")
            var interestAmount: Double? = 0.0,
            @field:JsonField("interestRate")
            var interestRate: Double? = 0.0,
            @field:JsonField("roundingAmount")
            var roundingAmount: Double? = 0.0,
            @field:JsonField("discount")
            var discount: Double? = null,
            @field:JsonField("tenor")
            var tenor: String? = null,
            @field:JsonField("loanDocUrl")
            var loanDocUrl: String? = null,
            @field:JsonField("paymentStatus")
            var paymentStatus: String? = null,
            @field:JsonField("repaymentInquiry")
            var repaymentInquiry: RepaymentInquiry?
    ) {
        /**
         * loanId, facilityType, status, discount and repaymentDateExpected repeat names from the
         * enclosing class, and nothing here keeps the two copies equal.
         */
        data class RepaymentInquiry(
                @field:JsonField("id")
                var id: Int? = 0,
                @field:JsonField("loanId")
                var loanId: String? = "",
                @field:JsonField("lateFee")
                var lateFee: Double? = 0.0,
                @field:JsonField("discount")
                var discount: Double? = null,
                @field:JsonField("repaymentAmountExpected")
                var repaymentAmountExpected: Double? = 0.0,
                @field:JsonField("remainingOriginalAmountExpected")
                var remainingOriginalAmountExpected: Double? = 0.0,
                @field:JsonField("repaymentDateExpected")
                var repaymentDateExpected: Date?,
                @field:JsonField("installmentNumber")
                var installmentNumber: Int? = 0,
                @field:JsonField("facilityType")
                var facilityType: String? = "",
                @field:JsonField("status")
                var status: String? = "",
                @field:JsonField("dpd")
                var dpd: Int? = 0
        )
    }
}
