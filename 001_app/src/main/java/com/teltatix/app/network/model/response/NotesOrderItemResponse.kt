/*
 * Pairs a list of order items with the paging metadata type declared in SkuItemByNameResponse.
 */
package com.teltatix.app.network.model.response

import com.teltatix.app.network.model.OrderItem

data class NotesOrderItemResponse(
    val metadata: SkuItemByNameResponse.Metadata? = null,
    val data: List<OrderItem>? = null

)
