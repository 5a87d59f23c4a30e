/*
 * Wraps one non-null eligibility flag that has no default and must be supplied.
 */
package com.teltatix.app.network.model.response.onboard

data class OpenAppEligibilityData(
    val isEligible: Boolean
)
