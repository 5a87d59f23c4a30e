/*
 * Gson model whose "data" object carries the show_approved and show_pending_admin_fee flags, which
 * default to false when the keys are absent.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class DigitalSignatureResponse(
    @SerializedName("data")
    var data: DigitalSignatureData? = DigitalSignatureData()
) : AwanResponse() {
    data class DigitalSignatureData(
        @SerializedName("show_approved")
        var showApproved: Boolean? = false,
        @SerializedName("show_pending_admin_fee")
        var showPendingAdminFee: Boolean? = false
    )
}
