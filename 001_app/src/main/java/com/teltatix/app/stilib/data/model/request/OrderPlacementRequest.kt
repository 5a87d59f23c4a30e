/*
 * Order placement request in which every field defaults to null, and only images, supplier id and
 * schedule id can be reassigned after construction.
 */
package com.teltatix.app.stilib.data.model.request

data class OrderPlacementRequest(
    val promoDiscount: PromoDiscount? = null,
    val salesCode: String? = null,
    val scheduleRequest: ScheduleRequest? = null,
    var orderImages: List<String>? = null,
    var supplierId: String? = null,
    var scheduleId: Int? = null,
    val requestedDeliveryType: String? = null,
    val deliveryAddress: String? = null
) {
    /**
     * Optional promo id paired with an optional discount id.
     */
    data class PromoDiscount(
        val promoId: String? = null,
        val discountId: String? = null
    )
}
