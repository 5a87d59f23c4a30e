/*
 * Wraps a list of promotion entries in which the list, each entry and every field may be null.
 */
package com.teltatix.app.network.model.response

data class EligiblePromoResponse(
    val data: List<DataItem?>? = null
) {
    data class DataItem(
        val promoName: String? = null,
        val promoTitle: String? = null,
        val promoEndDate: String? = null,
        val promoCode: String? = null,
        val id: String? = null,
        val promoId: String? = null
    )
}
