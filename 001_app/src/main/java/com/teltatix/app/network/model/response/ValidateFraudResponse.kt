/*
 * Holds a validation flag and a phone-number hint, both null by default.
 */
package com.teltatix.app.network.model.response

class ValidateFraudResponse(
        val isValidated: Boolean? = null,
        val hintPhoneNumber: String? = null
)
