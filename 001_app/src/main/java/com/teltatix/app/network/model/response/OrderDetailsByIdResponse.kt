/*
 * Models an order-details response as nested data classes whose fields are nullable or defaulted,
 * so a field missing from the source stays null or takes its default value. Data holds the order's
 * items, return items, payments, estimates and order info. Its one derived property combines
 * orderInfo.methodType with createdBy. Some item and unit fields are var, so callers can change
 * parsed instances in place.
 */
package com.teltatix.app.network.model.response

import java.util.Date

/**
 * data is itself nullable, so a response with no payload still builds, and callers must null-check
 * before reading anything.
 */
data class OrderDetailsByIdResponse(
		val data: Data? = null,
) {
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
			val createdAt: String? = null,
	) {
		/**
		 * True only when methodType is "BridaBex" and createdBy is "SUPPLIER", both compared
		 * ignoring case; a null on either side gives false instead of throwing.
		 */
		val isPosTempoOrder : Boolean get() {
			return orderInfo?.methodType?.equals("BridaBex", true) == true &&
					createdBy?.equals("SUPPLIER", true) == true
		}

		/**
		 * id here is a Long, while the orderId and scheduleId fields on Data are Int.
		 */
		data class Payment(
				val method: String? = null,
				val amount: Double? = null,
				val status: String? = null,
				val id: Long? = null,
				val internalTempoDays: Int? = null,
		)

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
			 * Each of the three fields defaults to a fresh SupplierDiscount with a null discount
			 * and type FLAT, so they are never null even when absent.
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

				/**
				 * FLAT is the only constant, so every SupplierDiscount carries FLAT.
				 */
				enum class DiscountType {
					FLAT
				}
			}
		}

		/**
		 * orderDate is a java.util.Date, whereas createdAt on Data stays a String.
		 */
		data class OrderInfo(
				val methodType: String? = null,
				val orderDate: Date? = null,
				val supplierName: String? = null
		)

		/**
		 * isAddedInReturn is a nullable var, so null is a third state distinct from true and
		 * false.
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
			 * quantity is a Double while requestedQuantity is an Int, so comparing them needs a
			 * conversion.
			 */
			data class Units(
					val id: Long? = null,
					var unit: String? = null,
					var quantity: Double? = null,
					val price: Double? = null,
					val conversionFactor: Int? = null,
					var requestedQuantity: Int? = null,
					val requestedPrice: Double? = null,
					val unitId: Long? = null
			)
		}
	}
}
