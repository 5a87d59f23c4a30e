/*
 * Names the states an order can take, from draft and pending stages through delivery to final
 * outcomes.
 */
package com.teltatix.app.network.model.response

enum class OrderStatus {
    DRAFT,
    IMAGE_DRAFT,
    PLACED,
    CONFIRMATION_PENDING,
    CONFIRMED,
    LOAN_TRX_APPROVAL_PENDING,
    PROCESSED,
    IN_DELIVERY,
    SUCCESS,
    FAILED,
    CANCELLED
}
