/*
 * Mutable, nullable holder for requested amount, tenor and billing cycle.
 */
package com.teltatix.app.network.model.lineofcredit

class LineOfCreditFieldEntity(
        var amountRequested: Double?,
        var tenorRequested: Int?,
        var billingCycleRequested: String?
)
