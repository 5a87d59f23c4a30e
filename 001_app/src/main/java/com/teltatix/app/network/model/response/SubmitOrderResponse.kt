/*
 * Models a response whose optional data block describes one order's id, status, supplier, merchant
 * and creator details.
 */
package com.teltatix.app.network.model.response

data class SubmitOrderResponse(
    val data: Data? = null
) {
    /**
     * Every field is nullable and defaults to null.
     */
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
