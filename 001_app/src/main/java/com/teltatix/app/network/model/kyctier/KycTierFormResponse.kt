/*
 * Describes one form by id, version and type, with its Modules list starting empty.
 */
package com.teltatix.app.network.model.kyctier

data class KycTierFormResponse(
    var id: String? = "",
    var version: Int? = 0,
    var type: String? = "",
    var modules: ArrayList<Modules> = arrayListOf()
)
