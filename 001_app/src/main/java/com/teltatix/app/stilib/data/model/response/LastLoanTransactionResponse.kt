/*
 * Gson models for the last-loan-transaction response: an optional LastLoanTransaction under
 * "data", which carries status and verification flags plus an optional TransactionRecap with
 * amounts, dates and bank details. Extends AwanResponse.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Data stays null when the payload has no "data" object, so callers must null-check before reading
 * the transaction.
 */
data class LastLoanTransactionResponse(
    @SerializedName("data") var data: LastLoanTransaction? = null
) : AwanResponse() {
    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor, and keys missing from
     * the JSON keep these defaults. An explicit JSON null still overwrites them, which is why the
     * types are nullable.
     */
    data class LastLoanTransaction(
        @SerializedName("trxNumber") var trxNumber: String? = "",
        @SerializedName("lastOrderDate") var lastOrderDate: String? = "",
        @SerializedName("status") var status: String? = "",
        @SerializedName("transactionScheduleStatus") var transactionScheduleStatus: String? = "",
        @SerializedName("receiptPhotoVerificationStatus") var receiptPhotoVerificationStatus: Boolean? = false,
        @SerializedName("otpVerified") var otpVerified: Boolean? = false,
        @SerializedName("supplierId") var supplierId: String? = "",
        @SerializedName("supplierName") var supplierName: String? = "",
        @SerializedName("readAgreement") var readAgreement: Boolean? = false,
        @SerializedName("transactionRecap") var transactionRecap: TransactionRecap? = null,
        @SerializedName("orderExpired") var orderExpired: Boolean? = false,
        var loanApplicationNumber: String? = null
    )

    /**
     * The three amounts default to 0.0 when their keys are absent. The cashback amount stays null
     * in that case, so an absent cashback can be told apart from a zero one.
     */
    data class TransactionRecap(
        @SerializedName("supplierName") var supplierName: String? = "",
        @SerializedName("trxDate") var trxDate: String? = null,
        @SerializedName("dueDate") var dueDate: String? = null,
        @SerializedName("trxAmount") var trxAmount: Double = 0.0,
        @SerializedName("adminFee") var adminFee: Double = 0.0,
        @SerializedName("totalAmount") var totalAmount: Double = 0.0,
        @SerializedName("loanDocumentUrl") var loanDocumentUrl: String? = "",
        @SerializedName("cashbackAmount") var cashbackAmount: Double? = null,
        @SerializedName("bankName") var bankName: String? = null,
        @SerializedName("accountNumber") var accountNumber: String? = null
    )
}
