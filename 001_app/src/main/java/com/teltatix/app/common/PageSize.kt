package com.teltatix.app.common

/**
 * Counts differ per list; PAGE_ZERO holds 0.
 */
enum class PageSize(val value: Int) {
    ORDERS(10),
    DRAFT_ORDER(5),
    PAGE_ZERO(0),
    RECENT_ORDERS(10),
    SKU(10),
    SUPPLIER(10)
}
