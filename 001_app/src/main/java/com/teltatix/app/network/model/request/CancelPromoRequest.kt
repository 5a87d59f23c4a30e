/*
 * Request model carrying one optional transaction number that defaults to null.
 */
package com.teltatix.app.network.model.request

data class CancelPromoRequest(
    val trxNumber: String? = null
)
