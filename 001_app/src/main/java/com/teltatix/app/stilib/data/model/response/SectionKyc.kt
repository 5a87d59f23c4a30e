package com.teltatix.app.stilib.data.model.response

import json.JsonKey

/**
 * Every property has a default; fields may still be null despite its empty-list default.
 */
data class SectionKyc(
    @JsonKey("index")
    var index: Int = 0,
    @JsonKey("name")
    var name: String = "",
    @JsonKey("title")
    var title: String = "",
    @JsonKey("subtitle")
    var subtitle: String = "",
    @JsonKey("fields")
    var fields: List<FieldKyc>? = listOf(),
)
