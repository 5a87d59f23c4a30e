/*
 * Carries a requested and a final product quantity; either may stay null.
 */
package com.teltatix.app.network.model.request

data class ProductQtyRequest(
    val requestedQty: Int? = null,
    val finalQty: Int? = null
)
