/*
 * Models a Gson-parsed response whose "data" object holds a module name, a title and its sections.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

data class KycMerchantDataResponse(
    @SerializedName(value = "data")
    var data: KycModuleData?
) {
    /**
     * Every field has a default, so Kotlin emits a no-argument constructor and keys missing from
     * the JSON keep these defaults.
     */
    data class KycModuleData(
        @SerializedName(value = "name")
        var name: String = "",
        @SerializedName(value = "title")
        var title: String = "",
        @SerializedName(value = "sections")
        var sections: List<SectionKyc>? = emptyList()
    )
}
