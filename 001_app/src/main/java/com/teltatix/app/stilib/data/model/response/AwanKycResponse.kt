/*
 * Gson maps a response whose "data" key holds one KYC submission: its type, status, submission id
 * and a list of per-module entries. Every field is nullable and defaults to null, so keys missing
 * from the JSON stay null.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

open class AwanKycResponse(
    @SerializedName("data")
    var data: KycModule? = null
) {
    data class KycModule(
        @SerializedName("type")
        var type: String? = null,

        @SerializedName("status")
        var status: String? = null,

        @SerializedName("submissionId")
        var submissionId: String? = null,

        @SerializedName("modules")
        var modules: List<KycMerchantModule>? = null
    )

    /**
     * The JSON keys subtitle and mandatory map to subTitle and isMandatory, and index is a
     * nullable Int.
     */
    data class KycMerchantModule(
        @SerializedName("title")
        var title: String? = null,

        @SerializedName("subtitle")
        var subTitle: String? = null,

        @SerializedName("mandatory")
        var isMandatory: Boolean? = null,

        @SerializedName("icon")
        var icon: String? = null,

        @SerializedName("status")
        var status: String? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("index")
        var index: Int? = null
    )
}
