/*
 * Request body holding only an optional transaction number, null by default.
 */
package com.teltatix.app.stilib.data.model.request

data class CancelPromoRequest(
    val trxNumber: String? = null
)
