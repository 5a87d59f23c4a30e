/*
 * Holds a verification result; unannotated properties read JSON keys matching their names, so
 * renaming one changes parsing.
 */
package com.teltatix.app.network.model.response

data class PrivyVerificationResponse(
    val data: Data? = null
) {
    data class Data(
        val code: String? = null,
        val message: String? = null,
        val status: String? = null,
        val validated: Boolean? = false
    )
}
