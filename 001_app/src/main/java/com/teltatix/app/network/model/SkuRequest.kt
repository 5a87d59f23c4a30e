/*
 * Five nullable filter values for an SKU request; only name can be reassigned.
 */
package com.teltatix.app.network.model

data class SkuRequest (
    val activeOrderId : Int? ,
    val supplierId : String?,
    var name : String?,
    val fetchDiscounted: Boolean?,
    val skuCategoryIdCombinedText: String?
)
