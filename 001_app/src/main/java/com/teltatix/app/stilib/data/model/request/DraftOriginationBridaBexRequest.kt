package com.teltatix.app.stilib.data.model.request

/**
 * fields, relationship and currentStatus have no defaults, so every caller must pass them, even if
 * only as null. The other properties fall back to empty strings, false or zero.
 */
data class DraftOriginationBridaBexRequest(

    // Application Type
    var applicationType: String? = "",
    // Facility Type
    var facilityType: String? = "",
    // Internal Id
    var internalId: String? = "",
    // Kyc Submission Id
    var kycSubmissionId: String? = "",
    // Sales Code
    var salesCode: String? = "",
    // Fields
    var fields: Field?,
    // Relationship
    var relationship: Relationship?,
    // Current Status
    var currentStatus: CurrentStatus?,
    // Kyc Tier Enable
    var kycTierEnable: Boolean? = false

) {

    data class Field(
        // Amount Requested
        var amountRequested: Double? = 0.0,
        // Tenor Requested
        var tenorRequested: Int? = 0,
        // Billing Cycle Requested
        var billingCycleRequested: String? = ""
    )

    data class Relationship(
        // Document
        var document: String? = "",

        // Type
        var type: String? = ""
    )

    data class CurrentStatus(
        // Status
        var status: String? = ""
    )
}
