/*
 * Holds one promo's details as plain data, with a wrapper whose data field carries the promo and
 * its nested call-to-action and properties.
 */
package com.teltatix.app.stilib.data.model.response

import java.util.Date

/**
 * A model class for promo object
 */
class PromoDetailResponse(
    val data: PromoDetail
) {
    /**
     * Every field is nullable and defaults to null, so it can be built from any subset of
     * arguments, and each value must be null-checked.
     */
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

        data class CallToAction(
            val show: Boolean? = null,
            val title: String? = null,
            val url: String? = null
        )

        /**
         * minTrxAmount and backgroundColor also appear on PromoDetail, where the amount is a
         * Double rather than an Int.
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
