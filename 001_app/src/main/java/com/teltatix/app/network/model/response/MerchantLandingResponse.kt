/*
 * Gson model adding three verification and submission status strings under "data" to AwanResponse.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class MerchantLandingResponse(
    @SerializedName("data") var data: MerchantLanding? = MerchantLanding()
) : AwanResponse() {
    /**
     * Statuses stay raw strings with no checking here; an absent key leaves an empty string.
     */
    data class MerchantLanding(
        @SerializedName("memberVerificationStatus") var memberVerificationStatus: String? = "",
        @SerializedName("privyVerificationStatus") var privyVerificationStatus: String? = "",
        @SerializedName("kycSubmissionStatus") var kycSubmissionStatus: String? = ""
    )
}
