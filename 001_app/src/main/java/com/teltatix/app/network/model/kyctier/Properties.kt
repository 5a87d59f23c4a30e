/*
 * Mutable holder for input settings such as data type, regex, length and date limits, and option
 * entries.
 */
package com.teltatix.app.network.model.kyctier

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
    var parameters: List<String>? = listOf(),
    var entries: Map<String, String>? = mapOf(),
    var guideLink: String? = null,
    var enabled: Boolean? = false,
)
