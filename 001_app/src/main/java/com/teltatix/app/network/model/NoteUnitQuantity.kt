/*
 * Parcelable unit-and-price entry with optional price tiers and conversion factor; quantity,
 * qtyEntered and isEnabled stay mutable.
 */
package com.teltatix.app.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NoteUnitQuantity(
        val id: Int? = null,
        val unit: String?,
        val unitId: Int?,
        var quantity: Int,
        val price: Double?,
        val priceTiers: List<PriceTier>? = null,
        val conversionFactor: Int?,
        val unitOfQuantity: UnitOfQuantity? = null,
        var qtyEntered: Int? = null,
        var isEnabled: Boolean = true
) : Parcelable
