/*
 * Mutable holder for one form field's position, name, title, data and properties.
 */
package com.teltatix.app.network.model.kyctier

data class Fields (
    var index: Int? = 0,
    var name: String? = "",
    var title: String? = "",
    var data: String? = "",
    var properties: Properties? = null
)
