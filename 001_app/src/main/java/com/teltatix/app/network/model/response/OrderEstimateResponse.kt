/*
 * Models an order estimate as a points value, purchase details and a total estimate, all nested,
 * nullable and null by default.
 */
package com.teltatix.app.network.model.response

data class OrderEstimateResponse(
    val `data`: Data? = null
){

    data class Data(
        val awanpoints: Double? = null,
        val purchaseDetails: PurchaseDetails? = null,
        val totalEstimate: TotalEstimate? = null
    ) {
        data class PurchaseDetails(
            val discountAmount: Double? = null,
            val netAmount: Double? = null,
            val totalCredits: Double? = null
        )

        /**
         * Nothing here checks that the total matches its parts, so each amount may be null
         * independently.
         */
        data class TotalEstimate(
            val bridabexAmount: Double? = null,
            val cashAmount: Double? = null,
            val totalAmount: Double? = null
        )
    }
}
