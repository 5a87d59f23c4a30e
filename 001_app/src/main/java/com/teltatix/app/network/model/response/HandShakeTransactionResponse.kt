/*
 * Wraps one handshake transaction in a nullable data field, and every property has a default, so
 * an instance can be built with no arguments.
 */
package com.teltatix.app.network.model.response

data class HandShakeTransactionResponse (
    var data: HandShakeTransaction? = null
){
    /**
     * limit and trxAmount default to 0.0 where the other fields default to null.
     */
    data class HandShakeTransaction (
        var supplierName: String? = null,
        var limit: Double? = 0.0,
        var trxAmount: Double? = 0.0,
        var approvedTenor: String? = null,
        var facilityType: String? = null,
        var valid: Boolean? = null
    )
}
