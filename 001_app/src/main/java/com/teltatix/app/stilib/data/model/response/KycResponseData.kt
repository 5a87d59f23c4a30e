/*
 * Wraps an optional result holding submission and loan application ids plus several status
 * strings; each field defaults to null when absent.
 */
package com.teltatix.app.stilib.data.model.response

open class KycResponseData(
    var data: KycResponse? = null
){
    data class KycResponse(
        val submissionId : String? = null,
        val loanApplicationId : String? = null,
        val kycSubmitStatus: String? = null,
        val loanApplicationStatus: String? = null,
        val privyTriggerStatus: String? = null
    )
}
