/*
 * Score and comment tied to a transaction id and type, all nullable.
 */
package com.teltatix.app.stilib.data.model.request

data class NpsScoreRequest(
    var transactionId: String? = null,

    var npsScore: Int? = null,

    var comment: String? = null,

    var transactionType: String? = null
)
