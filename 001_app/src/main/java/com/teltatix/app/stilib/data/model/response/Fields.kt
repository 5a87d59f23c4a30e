/*
 * Holds one entry's index, name, title, data text and optional properties.
 */
package com.teltatix.app.stilib.data.model.response

data class Fields(
        var index: Int? = 0,
        var name: String? = "",
        var title: String? = "",
        var data: String? = "",
        var properties: Properties? = null
)
