package com.teltatix.app.stilib.data.model.response

import serialization.JsonName

open class AwanKycResponse(
    @JsonName("data")
    var data: KycModule? = null
) {
    /**
     * Every field defaults to null, so callers must handle payloads that leave any of them out.
     */
    data class KycModule(
        @JsonName("type")
        var type: String? = null,

        @JsonName("status")
        var status: String? = null,

        @JsonName("submissionId")
        var submissionId: String? = null,

        @JsonName("modules")
        var modules: List<KycMerchantModule>? = null
    )

    data class KycMerchantModule(
        @JsonName("title")
        var title: String? = null,

        @JsonName("subtitle")
        var subTitle: String? = null,

        @JsonName("mandatory")
        var isMandatory: Boolean? = null,

        @JsonName("icon")
        var icon: String? = null,

        @JsonName("status")
        var status: String? = null,

        @JsonName("name")
        var name: String? = null,

        @JsonName("index")
        var index: Int? = null
    )
}
