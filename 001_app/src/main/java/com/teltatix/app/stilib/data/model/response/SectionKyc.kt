/*
 * Holds one KYC form section parsed from JSON by Gson, with each property bound to the key named
 * in its annotation.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

data class SectionKyc(
    @SerializedName("index")
    var index: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("subtitle")
    var subtitle: String = "",
    @SerializedName("fields")
    var fields: List<FieldKyc>? = listOf(),
)
