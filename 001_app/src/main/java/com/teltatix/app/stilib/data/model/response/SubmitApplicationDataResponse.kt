/*
 * Wraps the loan application number under a data object; both levels are nullable and default to
 * null.
 */
package com.teltatix.app.stilib.data.model.response

data class SubmitApplicationDataResponse(
    val data: Data? = null
) {
    data class Data(
        val loanApplicationNumber: String? = null
    )
}
