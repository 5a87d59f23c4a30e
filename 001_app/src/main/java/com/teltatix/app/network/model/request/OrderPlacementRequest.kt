/*
 * Collects what placing an order sends: the supplier, images, schedule, delivery type and address,
 * a sales code and an optional promo discount.
 */
package com.teltatix.app.network.model.request

data class OrderPlacementRequest (
    val promoDiscount: OrderPlacementRequest.PromoDiscount? = null,
    val salesCode: String? = null,
    val scheduleRequest: ScheduleRequest? = null,
    var orderImages: List<String>? = null,
    var supplierId: String? = null,
    var scheduleId: Int? = null,
    val requestedDeliveryType: String? = null,
    val deliveryAddress: String? = null
) {
    /**
     * Pairs a promotion id with a discount id, and either may be null.
     */
    data class PromoDiscount (
        val promoId: String? = null,
        val discountId: String? = null
    )

}
