package com.teltatix.app.network.model.response

import pu.b_2

/**
 * Constructed without arguments, data holds an empty VerificationData rather than null, and its
 * status is an empty string.
 */
public data class VerificationStatusResponse(
    @b_2("data")
    var data: VerificationData? = VerificationData()
) : AwanResponse() {
    public data class VerificationData(
        @b_2("verificationStatus")
        var status: String? = ""
    )
}
