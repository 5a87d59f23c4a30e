package com.teltatix.app.stilib.data.model.response

import serialization.JsonName

data class KycMerchantDataResponse(
    @JsonName(value = "data")
    var data: KycModuleData?
) {
    /**
     * Keys follow the JSON names; sections can still arrive null despite its empty default.
     */
    data class KycModuleData(
        @JsonName(value = "name")
        var name: String = "",
        @JsonName(value = "title")
        var title: String = "",
        @JsonName(value = "sections")
        var sections: List<SectionKyc>? = emptyList()
    )
}
