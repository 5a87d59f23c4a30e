package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * answer is keyed "data" under @SerializedName. section, keyValue, both photo flags, the
 * coordinates and address carry no @SerializedName key.
 */
data class FieldKyc(
    var section: String? = "",
    @SerializedName("index")
    var index: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("properties")
    var properties: Properties?,
    @SerializedName("data")
    var answer: String? = "",
    var keyValue: String? = "",
    var statusFotoKtp: Boolean? = false,
    var statusFotoSelfie: Boolean? = false,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var address: String? = null,
) {
    /**
     * regex through link have no defaults, so every construction must supply them. minLenth keeps
     * that spelling while its @SerializedName key reads "minLength".
     */
    data class Properties(
        @SerializedName("mandatory")
        var mandatory: Boolean = false,

        @SerializedName("dataType")
        var dataType: String = "",

        @SerializedName("regex")
        var regex: String,

        @SerializedName("maxLength")
        var maxLength: Int,

        @SerializedName("minLength")
        var minLenth: Int,

        @SerializedName("defaultValue")
        var defaultValue: String,

        @SerializedName("maxDate")
        var maxDate: String,

        @SerializedName("minDate")
        var minDate: String,

        @SerializedName("link")
        var link: String,

        @SerializedName("parameters")
        var parameters: List<String>?,

        @SerializedName("entries")
        var entries: Map<String, String>?,

        @SerializedName("guideLink")
        var guideLink: String?,

        @SerializedName("enabled")
        var enabled: Boolean? = false,
    )

}
