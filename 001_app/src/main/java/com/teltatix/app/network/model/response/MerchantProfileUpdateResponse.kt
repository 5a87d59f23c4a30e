/*
 * Nested data classes model a merchant-profile-update response: one wrapper holds a Data with
 * merchant fields and a list of suppliers, each with a price category and a relationship. Every
 * property is nullable, so callers must handle absent values at every level.
 */
package com.teltatix.app.network.model.response

data class MerchantProfileUpdateResponse(
    val data: Data?
) {
    data class Data(
        val accountInfo: Any?,
        val address: String?,
        val city: String?,
        val id: String?,
        val memberId: Int?,
        val merchantName: String?,
        val merchantType: String?,
        val ownerName: String?,
        val phoneNumber: String?,
        val province: String?,
        val supplierCode: Any?,
        val suppliers: List<Supplier>?
    ) {
        /**
         * accountInfo, supplierCode and relationshipHistory are typed Any?, so readers must check
         * or cast them before use.
         */
        data class Supplier(
            val id: String?,
            val priceCategory: PriceCategory?,
            val relationship: Relationship?,
            val relationshipHistory: Any?
        ) {
            data class PriceCategory(
                val categoryName: String?
            )

            /**
             * timestamp is kept as a plain String, so any date parsing is left to the caller.
             */
            data class Relationship(
                val document: String?,
                val timestamp: String?,
                val type: String?
            )
        }
    }
}
