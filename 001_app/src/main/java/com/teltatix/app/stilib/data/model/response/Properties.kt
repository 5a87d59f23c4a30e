/*
 * A mutable set of optional rules for one input field: type, required state, pattern, length and
 * date limits, default value, links and choices.
 */
package com.teltatix.app.stilib.data.model.response

data class Properties(
    var dataType: String? = null,
    var mandatory: Boolean? = false,
    var regex: String? = null,
    var maxLength: Int? = 0,
    var minLength: Int? = 0,
    var defaultValue: String? = null,
    var maxDate: String? = null,
    var minDate: String? = null,
    var link: String? = null,
    var parameters: List<String>? = emptyList(),
    var entries: Map<String, String>? = emptyMap(),
    var guideLink: String? = null,
    var enabled: Boolean? = false
)
