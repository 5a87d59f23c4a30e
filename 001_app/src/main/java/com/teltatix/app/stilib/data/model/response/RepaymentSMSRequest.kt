/*
 * Holds applicant name, outstanding total and phone number; class is open.
 */
package com.teltatix.app.stilib.data.model.response

open class RepaymentSMSRequest (
        var applicantName: String,
        var totalOutstanding: Double,
        var phoneNumber: String
)
