/*
 * Holds one line-of-credit record built from parts of the last-loan-details response, reusing its
 * nested application fields, transaction-amount and renewal types.
 */
package com.teltatix.app.network.model.lineofcredit

import com.teltatix.app.network.model.response.LastLoanDetailsResponse

/**
 * Every property is read-only except canChangeLimit, which can be reassigned later; all properties
 * but id accept null.
 */
class LineOfCreditEntity(
        val id: String,
        val status: String?,
        val fields: LastLoanDetailsResponse.LastLoanDetailsData.LineOfCreditApplication.LineOfCreditApplicationFields?,
        val lineOfCreditWithTrxAmount: LastLoanDetailsResponse.LastLoanDetailsData.LineOfCreditWithTrxAmount?,
        val facilityType: String?,
        val applicationType: String?,
        val kycSubmissionId: String?,
        val lastAppWithMinKyc: Boolean?,
        val eligibleTieringKyc: Boolean?,
        val approvedTenor: String?,
        val expiryDate: String?,
        val onboardingStatus: String?,
        val renewal: LastLoanDetailsResponse.LastLoanDetailsData.LineOfCredit.Renewal?,
        var canChangeLimit: Boolean?
)
