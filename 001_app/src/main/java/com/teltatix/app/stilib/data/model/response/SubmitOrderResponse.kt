/*
 * Holds the result of submitting an order: an optional Data payload whose fields all default to
 * null when absent.
 */
package com.teltatix.app.stilib.data.model.response

data class SubmitOrderResponse(
    val data: Data? = null
) {
    data class Data(
        val supplierId: String? = null,
        val createdBy: String? = null,
        val merchantId: String? = null,
        val id: Int? = null,
        val employeeCode: String? = null,
        val status: String? = null,
        val supplierName: String? = null
    )
}
