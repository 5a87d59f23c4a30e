/*
 * Nests the returned-order entries and their metadata under a nullable wrapper, and the entries
 * default to an empty list.
 */
package com.teltatix.app.network.model.response

data class ReturnOrderResponse(
    val data: Data? = null
) {
    data class Data(
        val data: List<ReturnOrderData> = emptyList(),
        val metaData: ReturnOrderMetaData? = null
    )
}
