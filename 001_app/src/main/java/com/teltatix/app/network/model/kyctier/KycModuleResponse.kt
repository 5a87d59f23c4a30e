/*
 * Models a KYC module payload: a nullable KycModule with type, status, id and a list of
 * KycMerchantModule entries, each holding display text, a mandatory flag, status, name and index.
 */
package com.teltatix.app.network.model.kyctier

open class KycModuleResponse(
    var data: KycModule? = null
) {
    data class KycModule(
        var type: String? = null,
        var status: String? = null,
        var id: String? = null,
        var modules: List<KycMerchantModule>? = null
    )

    data class KycMerchantModule(
        var title: String? = null,
        var subTitle: String? = null,
        var isMandatory: Boolean? = null,
        var icon: String? = null,
        var status: String? = null,
        var name: String? = null,
        var index: Int? = null
    )
}
