/*
 * Mutable holder for one module: ordering index, display texts, a mandatory flag and its list of
 * Sections.
 */
package com.teltatix.app.network.model.kyctier

data class Modules(
    var index: Int = 0, var name: String = "", var title: String = "",
    var subTitle: String? = "", var icon: String? = "", var mandatory: Boolean = false,
    var sections: ArrayList<Sections> = arrayListOf()
)
