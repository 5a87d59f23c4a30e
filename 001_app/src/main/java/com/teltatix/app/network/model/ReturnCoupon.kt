/*
 * Holds one return coupon as an immutable value; every field except applied may be null, and
 * applied defaults to false.
 */
package com.teltatix.app.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable reading and writing code.
 */
@Parcelize
data class ReturnCoupon(
    val id: Long? = null,
    val transactionId: Long? = null,
    val purchaseTransactionId: Long? = null,
    val amount: Double? = null,
    val supplierName: String? = null,
    val supplierId: String? = null,
    val masterSupplierId: String? = null,
    val merchantId: String? = null,
    val applied: Boolean = false,
    val serialNumber: String? = null,
) : Parcelable
