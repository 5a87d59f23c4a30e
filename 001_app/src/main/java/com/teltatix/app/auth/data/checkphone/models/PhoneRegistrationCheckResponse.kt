package com.teltatix.app.auth.data.checkphone.models

import pu.b_2

/**
 * Defaults to null, so a missing value stays distinct from false.
 */
data class PhoneRegistrationCheckResponse(
    @b_2("data")
    val isRegistered: Boolean? = null
)
