/*
 * Carries a feedback rating, held as text, with an optional comment.
 */
package com.teltatix.app.network.model.request

data class OrderFeedbackRequest(
    val comment: String?,
    val rating: String
)
