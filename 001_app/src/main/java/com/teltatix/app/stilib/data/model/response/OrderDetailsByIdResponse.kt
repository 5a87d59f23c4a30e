/*
 * Holds the response for a single order's details as nested data classes. Every property has a
 * default, either null or a default instance, so any of these classes can be built with no
 * arguments. The outer wrapper holds one Data, which groups the order's estimate, info, item
 * lists, payments and status. The only behaviour is isPosTempoOrder, which reads orderInfo and
 * createdBy.
 */
package com.teltatix.app.stilib.data.model.response

import java.util.Date

data class OrderDetailsByIdResponse (
    val data: Data? = null
) {
    /**
     * returnItems and addedReturnItems reuse the same OrderItem shape as orderItem, so the same
     * item fields apply to all three lists.
     */
    data class Data(
        val orderDescription: String? = null,
        val orderEstimate: OrderEstimate? = null,
        val orderId: Int? = null,
        val orderInfo: OrderInfo? = null,
        val orderItem: List<OrderItem>? = null,
        val returnItems: List<OrderItem>? = null,
        val addedReturnItems: List<OrderItem>? = null,
        val invoiceNumber: String? = null,
        val returnNumber: String? = null,
        val returnedAmount: Double? = null,
        val returnOrderId: Int? = null,
        val handshakeId: String? = null,
        val status: String? = null,
        val requestedDeliveryType: String? = null,
        val deliveryType: String? = null,
        val deliveryAddress: String? = null,
        val payments: List<Payment>? = null,
        val scheduleId: Int? = null,
        val createdBy: String? = null,
        val createdAt: String? = null
    ) {
        /**
         * True only when the method type is "BridaBex" and the creator is "SUPPLIER", both
         * compared ignoring case. A null methodType, orderInfo or createdBy gives false, because
         * the null-safe comparison yields null and "== true" rejects it.
         */
        fun isPosTempoOrder(): Boolean {
            return orderInfo?.methodType?.equals("BridaBex", ignoreCase = true) == true &&
                    createdBy?.equals("SUPPLIER", ignoreCase = true) == true
        }
        
        /**
         * Payment ids are Long and amounts are Double, and every field may be null.
         */
        data class Payment(
            val method: String? = null,
            val amount: Double? = null,
            val status: String? = null,
            val id: Long? = null,
            val internalTempoDays: Int? = null
        )

        /**
         * totalCredits is declared both here and inside PurchaseDetails as separate fields, and
         * nothing in this code keeps the two equal.
         */
        data class OrderEstimate(
            val awanpoints: Int? = null,
            val purchaseDetails: PurchaseDetails? = null,
            val totalEstimate: TotalEstimate? = null,
            val totalCredits: Double? = null,
            val discount: Discount? = null
        ) {
            data class PurchaseDetails(
                val discountAmount: Double? = null,
                val netAmount: Double? = null,
                val totalCredits: Double? = null
            )

            data class TotalEstimate(
                val bridabexAmount: Double? = null,
                val cashAmount: Double? = null,
                val totalAmount: Double? = null,
                val taxAmount: Double? = null
            )
            
            /**
             * The three members are non-null and default to a SupplierDiscount with a null amount
             * and FLAT type. Callers can read discountType without a null check, but they must
             * still handle a null discount value.
             */
            data class Discount(
                val invoice: SupplierDiscount = SupplierDiscount(),
                val promotion: SupplierDiscount = SupplierDiscount(),
                val creditDiscount: SupplierDiscount = SupplierDiscount()
            ) {
                data class SupplierDiscount(
                    val discount: Double? = null,
                    val discountType: DiscountType = DiscountType.FLAT
                )

                enum class DiscountType {
                    /**
                     * FLAT is the only constant, so every discountType value is FLAT.
                     */
                    FLAT
                }
            }
        }

        /**
         * orderDate is a java.util.Date, while Data.createdAt is kept as a String.
         */
        data class OrderInfo(
            val methodType: String? = null,
            val orderDate: Date? = null,
            val supplierName: String? = null
        )

        /**
         * isAddedInReturn is the only var here, so an item can be flagged after it is built.
         * Because OrderItem is a data class, changing the flag changes equals and hashCode.
         */
        data class OrderItem(
            val finalQty: Int? = null,
            val id: Int? = null,
            val skuId: Int? = null,
            val name: String? = null,
            val price: Double? = null,
            val requestedQty: Int? = null,
            val requestedPrice: Double? = null,
            val skuDiscountId: String? = null,
            val skuImage: SkuImage? = null,
            val units: List<Units>? = null,
            var isAddedInReturn: Boolean? = null
        ) {
            /**
             * unit, quantity and requestedQuantity are vars that take part in equals and hashCode.
             * Mutating them while an instance is held in a hash-based set or map breaks lookups.
             * Note that quantity is a Double while requestedQuantity is an Int.
             */
            data class Units(
                val id: Long? = null,
                var unit: String? = null,
                var quantity: Double? = null,
                val price: Double? = null,
                val conversionFactor: Int? = null,
                var requestedQuantity: Int? = null,
                val requestedPrice: Double? = null,
                val unitId: Long? = null,
            )
        }
    }
}
