/*
 * Holds one module entry: position, labels, optional icon, a mandatory flag and its mutable list
 * of Sections.
 */
package com.teltatix.app.stilib.data.model.response

data class Modules(
    var index: Int = 0,
    var name: String = "",
    var title: String = "",
    var subTitle:String? = "",
    var icon:String? = "",
    var mandatory:Boolean = false,
    var sections:ArrayList<Sections> = arrayListOf()
)
