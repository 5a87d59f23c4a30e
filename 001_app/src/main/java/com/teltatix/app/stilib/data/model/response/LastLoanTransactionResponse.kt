package com.teltatix.app.stilib.data.model.response

import pu.b_2

data class LastLoanTransactionResponse(
    @b_2("data") var data: LastLoanTransaction? = null
) : AwanResponse() {
    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor.
     * loanApplicationNumber alone carries no key annotation and defaults to null.
     */
    data class LastLoanTransaction(
        @b_2("trxNumber") var trxNumber: String? = "",
        @b_2("lastOrderDate") var lastOrderDate: String? = "",
        @b_2("status") var status: String? = "",
        @b_2("transactionScheduleStatus") var transactionScheduleStatus: String? = "",
        @b_2("receiptPhotoVerificationStatus") var receiptPhotoVerificationStatus: Boolean? = false,
        @b_2("otpVerified") var otpVerified: Boolean? = false,
        @b_2("supplierId") var supplierId: String? = "",
        @b_2("supplierName") var supplierName: String? = "",
        @b_2("readAgreement") var readAgreement: Boolean? = false,
        @b_2("transactionRecap") var transactionRecap: TransactionRecap? = null,
        @b_2("orderExpired") var orderExpired: Boolean? = false,
        var loanApplicationNumber: String? = null
    )

    /**
     * The three amounts are non-null and default to 0.0, while cashbackAmount defaults to null, so
     * an unset cashback stays distinct from a zero one.
     */
    data class TransactionRecap(
        @b_2("supplierName") var supplierName: String? = "",
        @b_2("trxDate") var trxDate: String? = null,
        @b_2("dueDate") var dueDate: String? = null,
        @b_2("trxAmount") var trxAmount: Double = 0.0,
        @b_2("adminFee") var adminFee: Double = 0.0,
        @b_2("totalAmount") var totalAmount: Double = 0.0,
        @b_2("loanDocumentUrl") var loanDocumentUrl: String? = "",
        @b_2("cashbackAmount") var cashbackAmount: Double? = null,
        @b_2("bankName") var bankName: String? = null,
        @b_2("accountNumber") var accountNumber: String? = null
    )
}
