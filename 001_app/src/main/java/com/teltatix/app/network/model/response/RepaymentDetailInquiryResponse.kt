/*
 * Holds the parsed body of a repayment detail lookup, with Gson filling each property from the
 * JSON key named in its SerializedName annotation. The outer wrapper holds one loan summary under
 * "data", and that summary nests one installment-level record under "repaymentInquiry". Reaching
 * installment fields therefore takes two null-safe steps, for example
 * response.data?.repaymentInquiry?.lateFee.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The single property is nullable, so a body with no "data" key can still be represented, with
 * data left null.
 */
data class RepaymentDetailInquiryResponse(
        @field:SerializedName("data")
        var data: RepaymentDetailInquiry?
) {
    /**
     * Loan-level figures. The loanId, status, facilityType, discount and repaymentDateExpected
     * keys also appear inside RepaymentInquiry, so each level keeps its own copy of those values
     * as sent.
     */
    data class RepaymentDetailInquiry(
            @field:SerializedName("loanId")
            var loanId: String? = "",
            @field:SerializedName("status")
            var status: String? = "",
            @field:SerializedName("facilityType")
            var facilityType: String? = "",
            @field:SerializedName("deliveryDate")
            var deliveryDate: Date?,
            @field:SerializedName("repaymentDateExpected")
            var repaymentDateExpected: Date?,
            @field:SerializedName("amountToFinance")
            var amountToFinance: Double? = 0.0,
            @field:SerializedName("loanAmount")
            var loanAmount: Double? = 0.0,
            @field:SerializedName("installmentCount")
            var installmentCount: Int? = 0,
            @field:SerializedName("interestAmount")
            var interestAmount: Double? = 0.0,
            @field:SerializedName("interestRate")
            var interestRate: Double? = 0.0,
            @field:SerializedName("roundingAmount")
            var roundingAmount: Double? = 0.0,
            @field:SerializedName("discount")
            var discount: Double? = null,
            @field:SerializedName("tenor")
            var tenor: String? = null,
            @field:SerializedName("loanDocUrl")
            var loanDocUrl: String? = null,
            @field:SerializedName("paymentStatus")
            var paymentStatus: String? = null,
            @field:SerializedName("repaymentInquiry")
            var repaymentInquiry: RepaymentInquiry?
    ) {
        // One installment record carrying its installmentNumber, with dates held as
        // java.util.Date, amounts as Double and counts such as dpd as Int, each nullable.
        data class RepaymentInquiry(
                @field:SerializedName("id")
                var id: Int? = 0,
                @field:SerializedName("loanId")
                var loanId: String? = "",
                @field:SerializedName("lateFee")
                var lateFee: Double? = 0.0,
                @field:SerializedName("discount")
                var discount: Double? = null,
                @field:SerializedName("repaymentAmountExpected")
                var repaymentAmountExpected: Double? = 0.0,
                @field:SerializedName("remainingOriginalAmountExpected")
                var remainingOriginalAmountExpected: Double? = 0.0,
                @field:SerializedName("repaymentDateExpected")
                var repaymentDateExpected: Date?,
                @field:SerializedName("installmentNumber")
                var installmentNumber: Int? = 0,
                @field:SerializedName("facilityType")
                var facilityType: String? = "",
                @field:SerializedName("status")
                var status: String? = "",
                @field:SerializedName("dpd")
                var dpd: Int? = 0
        )
    }
}
