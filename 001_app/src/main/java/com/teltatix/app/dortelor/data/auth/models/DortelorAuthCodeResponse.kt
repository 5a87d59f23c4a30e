package com.teltatix.app.dortelor.data.auth.models

import yq.JsonKey

/**
 * Every level is nullable, so callers must handle a missing code.
 */
data class DortelorAuthCodeResponse(
    @JsonKey("data")
    val data: Data? = null
) {
    data class Data(
        @JsonKey("authentication_code")
        val authenticationCode: String? = null
    )
}
