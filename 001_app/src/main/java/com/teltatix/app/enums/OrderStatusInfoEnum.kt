/*
 * Enumerates five order status cases, from waiting for confirmation to finished.
 */
package com.teltatix.app.enums

enum class OrderStatusInfoEnum {
    WAITING_FOR_CONFIRMATION, NEED_YOU_TO_CONFIRM, BEING_PROCESSED, READY_ORDER, FINISHED
}
