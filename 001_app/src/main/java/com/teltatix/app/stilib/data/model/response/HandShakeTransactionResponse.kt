/*
 * Holds one handshake transaction's supplier name, limit, amount, tenor, facility type and
 * validity flag, each nullable with a default value.
 */
package com.teltatix.app.stilib.data.model.response

data class HandShakeTransactionResponse(
        var data: HandShakeTransaction? = null
) {
    data class HandShakeTransaction(
            var supplierName: String? = null,
            var limit: Double? = 0.0,
            var trxAmount: Double? = 0.0,
            var approvedTenor: String? = null,
            var facilityType: String? = null,
            var valid: Boolean? = null
    )
}
