/*
 * Carries four display flags and an application id from JSON; several Kotlin names differ from
 * their serialized keys, so the annotations decide the mapping.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

/**
 * Each flag defaults to false and the id to empty text.
 */
data class Disburse(
        @SerializedName("showDisbursed")
        var showDisburse: Boolean? = false,

        @SerializedName("showRejected")
        var showRejected: Boolean? = false,

        @SerializedName("showApprovedFinal")
        var showApprovedFinal: Boolean? = false,

        @SerializedName("showApprovedPulsa")
        var showPulsaApprove: Boolean? = false,

        @SerializedName("applicationId")
        var applicationId: String? = ""
)
