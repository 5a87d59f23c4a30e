/*
 * Holds an optional KYC record with type, status and id, plus a list of modules, each carrying
 * display text, a mandatory flag, status, name and index.
 */
package com.teltatix.app.stilib.data.model.response

open class KycModuleResponse(
    var data: KycModule? = null
){
    data class KycModule(
        var type: String? = null,
        var status: String? = null,
        var id: String? = null,
        var modules: List<KycMerchantModule>? = null
    )
    data class KycMerchantModule (
        var title: String? = null,
        var subTitle: String? = null,
        var isMandatory: Boolean? = null,
        var icon: String? = null,
        var status: String? = null,
        var name: String? = null,
        var index: Int? = null
    )
}
