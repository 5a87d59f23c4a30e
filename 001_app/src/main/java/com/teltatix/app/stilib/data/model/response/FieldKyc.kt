package com.teltatix.app.stilib.data.model.response

import pu.b_2

/**
 * answer is keyed "data" under b_2. section, keyValue, both photo flags, the coordinates and
 * address carry no b_2 key.
 */
data class FieldKyc(
    var section: String? = "",
    @b_2("index")
    var index: Int = 0,
    @b_2("name")
    var name: String = "",
    @b_2("title")
    var title: String = "",
    @b_2("properties")
    var properties: Properties?,
    @b_2("data")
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
     * that spelling while its b_2 key reads "minLength".
     */
    data class Properties(
        @b_2("mandatory")
        var mandatory: Boolean = false,

        @b_2("dataType")
        var dataType: String = "",

        @b_2("regex")
        var regex: String,

        @b_2("maxLength")
        var maxLength: Int,

        @b_2("minLength")
        var minLenth: Int,

        @b_2("defaultValue")
        var defaultValue: String,

        @b_2("maxDate")
        var maxDate: String,

        @b_2("minDate")
        var minDate: String,

        @b_2("link")
        var link: String,

        @b_2("parameters")
        var parameters: List<String>?,

        @b_2("entries")
        var entries: Map<String, String>?,

        @b_2("guideLink")
        var guideLink: String?,

        @b_2("enabled")
        var enabled: Boolean? = false,
    )

}
