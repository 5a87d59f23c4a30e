/*
 * Mutable form-field record: it holds the index, name, title, data and properties also found in
 * Fields, plus image URL, selected value, validation, coordinates, visibility and enabled flags.
 */
package com.teltatix.app.network.model.kyctier

data class KycFormResult (
    var index: Int? = 0,
    var name: String? = null,
    var title: String? = null,
    var data: String? = null,
    var properties: Properties? = null,
    var imageUrl: String? = null,
    var selectedValue: String? = null,
    var isValidated: Boolean? = false,
    var moduleName: String? = null,
    var lat: Double? = 0.0,
    var long: Double? = 0.0,
    var isVisible: Boolean? = false,
    var isEnable: Boolean? = true
)
