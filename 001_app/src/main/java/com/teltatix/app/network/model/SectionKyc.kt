/*
 * Describes a titled section holding a list of FieldKyc entries; that list may be null despite its
 * empty default.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

data class SectionKyc(
    @SerializedName("index") var index: Int = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("subtitle") var subtitle: String = "",
    @SerializedName("fields") var fields: List<FieldKyc>? = emptyList()
)
