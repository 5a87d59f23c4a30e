/*
 * Holds a price tier and its category as a Parcelable value, with every field nullable and
 * defaulting to null.
 */
package com.teltatix.app.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceTier(
    val validSellPrice: Boolean? = null,
    val sortOrder: Int? = null,
    val priceCategory: PriceCategory? = null,
    val sellPrice: Double? = null,
    val id: Int? = null
) : Parcelable {
    @Parcelize
    data class PriceCategory(
        val tier: String? = null,
        val id: Int? = null
    ) : Parcelable
}
