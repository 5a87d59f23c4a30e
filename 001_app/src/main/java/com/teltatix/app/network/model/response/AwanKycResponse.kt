package com.teltatix.app.network.model.response

import pu.b_2

/**
 * Every field defaults to null, so a key absent from the payload stays null instead of getting a
 * placeholder value.
 */
open class AwanKycResponse(
    @field:b_2("data")
    var data: KycModule? = null
) {

    data class KycModule(
        @field:b_2("type")
        var type: String? = null,

        @field:b_2("status")
        var status: String? = null,

        @field:b_2("submissionId")
        var submissionId: String? = null,

        @field:b_2("modules")
        var modules: List<KycMerchantModule>? = null
    )

    /**
     * isMandatory is a nullable Boolean, so null means neither mandatory nor optional, and callers
     * must handle it.
     */
    data class KycMerchantModule(
        @field:b_2("title")
        var title: String? = null,

        @field:b_2("subtitle")
        var subTitle: String? = null,

        @field:b_2("mandatory")
        var isMandatory: Boolean? = null,

        @field:b_2("icon")
        var icon: String? = null,

        @field:b_2("status")
        var status: String? = null,

        @field:b_2("name")
        var name: String? = null,

        @field:b_2("index")
        var index: Int? = null
    )
}
