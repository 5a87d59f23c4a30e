/*
 * Wraps an optional KYC submission result whose ids and status strings are all nullable; data
 * stays null until assigned.
 */
package com.teltatix.app.network.model

open class KycResponseData(
    var data: KycResponse? = null
) {
    data class KycResponse(
        val submissionId: String? = null,
        val loanApplicationId: String? = null,
        val kycSubmitStatus: String? = null,
        val loanApplicationStatus: String? = null,
        val privyTriggerStatus: String? = null
    )
}
