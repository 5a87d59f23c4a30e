/*
 * Gson models for a KYC reply: the outer object wraps one KycModule, which holds type, status,
 * submission id and the list of KycMerchantModule entries.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

open class AwanKycResponse(
    @field:SerializedName("data")
    var data: KycModule? = null
) {

    /**
     * Every field is nullable, so a key missing from the JSON stays null.
     */
    data class KycModule(
        @field:SerializedName("type")
        var type: String? = null,

        @field:SerializedName("status")
        var status: String? = null,

        @field:SerializedName("submissionId")
        var submissionId: String? = null,

        @field:SerializedName("modules")
        var modules: List<KycMerchantModule>? = null
    )

    /**
     * The JSON key "subtitle" maps to subTitle and "mandatory" maps to isMandatory; callers must
     * handle null index values.
     */
    data class KycMerchantModule(
        @field:SerializedName("title")
        var title: String? = null,

        @field:SerializedName("subtitle")
        var subTitle: String? = null,

        @field:SerializedName("mandatory")
        var isMandatory: Boolean? = null,

        @field:SerializedName("icon")
        var icon: String? = null,

        @field:SerializedName("status")
        var status: String? = null,

        @field:SerializedName("name")
        var name: String? = null,

        @field:SerializedName("index")
        var index: Int? = null
    )
}
