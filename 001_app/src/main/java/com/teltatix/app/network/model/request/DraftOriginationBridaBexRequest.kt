/*
 * Holds a draft origination request, nesting the requested amount, tenor and billing cycle, a
 * related document and a status.
 */
package com.teltatix.app.network.model.request

data class DraftOriginationBridaBexRequest (
    var applicationType: String? = "",
    var facilityType: String? = "",

    var internalId: String? = "",
    var kycSubmissionId: String? = "",
    var salesCode: String? = "",

    var fields: Field?,
    var relationship: Relationship?,
    var currentStatus: CurrentStatus?,
    var kycTierEnable: Boolean? = false
) {

    data class Field (
        var amountRequested: Double? = 0.0,
        var tenorRequested: Int? = 0,
        var billingCycleRequested: String? = ""
    )

    data class Relationship (
        var document: String? = "",
        var type: String? = ""
    )

    data class CurrentStatus (
        var status: String? = "",
    )
}
