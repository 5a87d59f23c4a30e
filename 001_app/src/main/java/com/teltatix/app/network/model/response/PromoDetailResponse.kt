/*
 * Models a promo detail response whose single data field holds one PromoDetail; every nested field
 * is nullable and defaults to null, so any subset of values can be supplied.
 */
package com.teltatix.app.network.model.response

import java.util.Date

/**
 * The data field is non-null, unlike every field inside PromoDetail.
 */
class PromoDetailResponse(val data: PromoDetail) {

    data class PromoDetail(
        val id: String? = null,
        val name: String? = null,
        val startDate: Date? = null,
        val endDate: Date? = null,
        val active: Boolean? = null,
        val title: String? = null,
        val description: String? = null,
        val tnc: String? = null,
        val image: String? = null,
        val callToAction: CallToAction? = null,
        val minTrxAmount: Double? = null,
        val backgroundColor: String? = null,
        val properties: Properties? = null
    ) {
        /**
         * The call-to-action's show flag, title and url are all optional.
         */
        data class CallToAction(
            val show: Boolean? = null,
            val title: String? = null,
            val url: String? = null
        )

        /**
         * Properties has its own backgroundColor and minTrxAmount, separate from PromoDetail's
         * fields of the same names; its minTrxAmount is Int while PromoDetail's is Double.
         */
        data class Properties(
            val promoType: String? = null,
            val backgroundColor: String? = null,
            val discountType: String? = null,
            val maxDiscountAmount: Int? = null,
            val discountValue: Int? = null,
            val minTrxAmount: Int? = null,
            val validity: Int? = null
        )
    }
}
