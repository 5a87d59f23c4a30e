/*
 * Models a response holding a nullable list of promo entries, where each entry and each of its
 * text fields may be null and defaults to null.
 */
package com.teltatix.app.stilib.data.model.response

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
