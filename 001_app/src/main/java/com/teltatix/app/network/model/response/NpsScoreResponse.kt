/*
 * Wraps a single score record with its transaction reference and comment; every property is
 * nullable and defaults to null.
 */
package com.teltatix.app.network.model.response

data class NpsScoreResponse(
    val `data`: DataField? = null
){

    data class DataField(
        val id: Int? = null,
        val npsScore: Int? = null,
        val transactionType: String? = null,
        val transactionId: String? = null,
        val comment: String? = null
    )
}
