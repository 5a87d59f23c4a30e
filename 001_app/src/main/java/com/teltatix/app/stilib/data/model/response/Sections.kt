/*
 * Holds one form section and its fields; the text properties are nullable yet default to empty.
 */
package com.teltatix.app.stilib.data.model.response

data class Sections(
    var index: Int = 0,
    var name: String? = "",
    var title: String? = "",
    var subTitle: String? = "",
    var data: String? = "",
    var fields: ArrayList<Fields> = arrayListOf(),
)
