/*
 * Mutable holder for one section: ordering index, optional texts, a data string and its list of
 * Fields.
 */
package com.teltatix.app.network.model.kyctier

data class Sections(
    var index: Int = 0,
    var name: String? = "",
    var title: String? = "",
    var subTitle: String? = "",
    var data: String? = "",
    var fields: ArrayList<Fields> = arrayListOf()
)
