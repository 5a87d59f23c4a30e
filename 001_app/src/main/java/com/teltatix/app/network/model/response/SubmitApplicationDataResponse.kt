/*
 * Reads only loanApplicationNumber from the "data" object, and both levels are null when absent.
 */
package com.teltatix.app.network.model.response

data class SubmitApplicationDataResponse(
    val data: Data? = null
) {
    data class Data(
        val loanApplicationNumber: String? = null
    )
}
