/*
 * Wraps a required, non-null eligibility data object under the field data.
 */
package com.teltatix.app.network.model.response.onboard

data class OpenAppEligibilityResponse(
    val data: OpenAppEligibilityData
)
