/*
 * Holds a numeric score and an optional comment for one transaction.
 */
package com.teltatix.app.network.model.request

data class NpsScoreRequest(
    var transactionId: String? = null,
    var npsScore: Int? = null,
    var comment: String? = null,
    var transactionType: String? = null
)
