/*
 * Models the nested payload of an order-entry response, layered on AwanResponse. The outer class
 * holds an optional OrderEntry. That entry pairs a state enum with an optional active order, last
 * successful order and active schedule, each of which may be absent.
 */
package com.teltatix.app.network.model.response.cart

import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.network.model.response.OrderStatus
import java.util.Date

/**
 * data defaults to null, so a response built without a payload carries no OrderEntry.
 */
data class OrderEntryResponse(
    var data: OrderEntry? = null,
) : AwanResponse() {

    /**
     * With all defaults, an entry reports NO_ORDER and has no orders or schedule attached.
     */
    data class OrderEntry(
        var state: OrderEntryState = OrderEntryState.NO_ORDER,
        var activeOrder: ActiveOrderResponse? = null,
        var lastSuccessOrder: OrderResponse? = null,
        var activeSchedule: ActiveSchedule? = null,
    ) {

        enum class OrderEntryState {
            INCOMPLETE_MERCHANT,
            NO_ORDER,
            DRAFT_ORDER,
            ORDER_PROCESSED,
            ORDER_DONE
        }

        /**
         * Every field is nullable and defaults to null; scheduledDate is a String here, not a
         * Date.
         */
        data class OrderResponse(
                var id: Int? = null,
                var status: OrderStatus? = null,
                var statusString: String? = null,
                var supplierId: String? = null,
                var merchantId: String? = null,
                var createdBy: String? = null,
                var supplierName: String? = null,
                var scheduleId: Int? = null,
                var scheduledDate: String? = null,
                var scheduleType: String? = null,
        )

        /**
         * The first seven parameters have no defaults, so every instance must supply them;
         * scheduledDate is typed Date, unlike the sibling classes.
         */
        data class ActiveOrderResponse(
            var id: Int,
            var status: OrderStatus,
            var statusString: String,
            var supplierId: String,
            var merchantId: String,
            var createdBy: String,
            var supplierName: String,
            var scheduleId: Int? = null,
            var scheduledDate: Date? = null,
            var itemsMetadata: ItemsMetadata = ItemsMetadata(),
            var hasImages: Boolean = false
        ) {
            /**
             * Values start at zero yet stay nullable, so readers must handle both zero and null.
             */
            data class ItemsMetadata(
                var totalItems: Int? = 0,
                var totalRequestedQuantity: Double? = 0.0,
                var totalFinalQuantity: Double? = 0.0,
                val requestedQuantityTotalPrice: Double? = 0.0,
                val finalQuantityTotalPrice: Double? = 0.0,
            )
        }

        /**
         * scheduleStatus may be null, which is distinct from the NONE value.
         */
        data class ActiveSchedule(
                var id: Int? = null,
                var orderId: Int? = null,
                var scheduledDate: String? = null,
                var scheduleType: String? = null,
                var scheduleStatus: ScheduleStatus? = null,
        ) {
            enum class ScheduleStatus {
                NONE,
                AHEAD_OF_SCHEDULE,
                ON_SCHEDULE,
                EXPIRED
            }
        }
    }
}
