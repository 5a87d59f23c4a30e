package com.teltatix.app.network.model

import json.JsonField

/**
 * The JSON key "data" fills answer. properties has no default, so every constructor call must pass
 * it, even as null.
 */
data class FieldKyc (
    var section:String? ="",
    @JsonField("index") var index: Int = 0,
    @JsonField("name") var name: String = "",
    @JsonField("title") var title: String = "",
    @JsonField("properties") var properties: Properties?,
    @JsonField("data") var answer:String? = "",
    var keyValue:String? = "",
    var statusFotoKtp:Boolean? = false,
    var statusFotoSelfie:Boolean? = false,
    var latitude :Double? =null,
    var longitude:Double? = null,
    var address:String? = null
) {
    /**
     * regex through link have no defaults and must always be passed. minLenth takes its value from
     * the JSON key "minLength".
     */
    data class Properties(
        @JsonField("mandatory") var mandatory: Boolean = false,
        @JsonField("dataType") var dataType: String = "",
        @JsonField("regex") var regex: String,
        @JsonField("maxLength") var maxLength: Int,
        @JsonField("minLength") var minLenth: Int,
        @JsonField("defaultValue") var defaultValue: String,
        @JsonField("maxDate") var maxDate: String,
        @JsonField("minDate") var minDate: String,
        @JsonField("link") var link:String,
        @JsonField("parameters") var parameters:List<String>?,
        @JsonField("entries") var entries: Map<String,String>?,
        @JsonField("guideLink") var guideLink:String?,
        @JsonField("enabled") var enabled: Boolean? = false
    )
}
