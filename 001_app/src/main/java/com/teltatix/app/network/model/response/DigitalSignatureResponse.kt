package com.teltatix.app.network.model.response

import pu.b_2

data class DigitalSignatureResponse(
    @b_2("data")
    var data: DigitalSignatureData? = DigitalSignatureData()
) : AwanResponse() {
    /**
     * Both flags default to false, so an unset instance shows neither state.
     */
    data class DigitalSignatureData(
        @b_2("show_approved")
        var showApproved: Boolean? = false,
        @b_2("show_pending_admin_fee")
        var showPendingAdminFee: Boolean? = false
    )
}
