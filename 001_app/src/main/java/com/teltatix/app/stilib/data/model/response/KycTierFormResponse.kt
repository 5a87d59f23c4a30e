/*
 * Models one KYC tier form with its id, version, type and modules.
 */
package com.teltatix.app.stilib.data.model.response

data class KycTierFormResponse(
    var id: String? = "",
    var version: Int? = 0,
    var type: String? = "",
    var modules: ArrayList<Modules> = ArrayList()
)
