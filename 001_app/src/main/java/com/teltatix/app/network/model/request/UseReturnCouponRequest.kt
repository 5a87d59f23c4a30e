/*
 * Request body listing credit history ids, which defaults to an empty list.
 */
package com.teltatix.app.network.model.request

data class UseReturnCouponRequest(val creditHistoryIds: List<Long> = emptyList())
