/*
 * Holds one unit option's price tiers and conversion factor, plus a mutable entered quantity and
 * enabled flag, and can be passed in an Android Parcel.
 */
package com.teltatix.app.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnitsItem(
    val priceTiers: List<PriceTier>? = null,
    val conversionFactor: Int? = null,
    val sortOrder: Int? = null,
    val id: Int? = null,
    val unitOfQuantity: UnitOfQuantity? = null,
    var qtyEntered: Int? = null,
    var isEnabled: Boolean = true
) : Parcelable
