/*
 * Models the nested payload of a last-loan-details response as mutable Kotlin data classes.
 * LastLoanDetailsResponse extends AwanResponse and holds one optional LastLoanDetailsData. That
 * object groups the credit application, credit line, scheduling, transaction, supplier, order and
 * ordering sections as nested types. Nearly every property is nullable, so readers must null-check
 * each level before use. The classes hold no logic beyond the equals, hashCode, copy and toString
 * that data classes generate.
 */
package com.teltatix.app.network.model.response

import java.util.Date

/**
 * data defaults to null, so an instance built with no arguments carries no details at all.
 */
data class LastLoanDetailsResponse(
    var data: LastLoanDetailsData? = null
) : AwanResponse() {

    /**
     * Booleans here default to false but stay nullable, so a null still differs from false, and
     * code reading them has to decide how to treat null.
     */
    data class LastLoanDetailsData(
        var newUser: Boolean? = false,
        var memberStatus: String? = null,
        var privyStatus: String? = null,
        var lineOfCreditApplication: LineOfCreditApplication? = null,
        var lineOfCredit: LineOfCredit? = null,
        var scheduling: Scheduling? = null,
        var transaction: Transaction? = null,
        var supplier: Supplier? = null,
        var canChangeLimit: Boolean? = false,
        var order: Order? = null,
        var recentOrder: Order? = null,
        var bridaBexUser: Boolean? = false,
        var lastOrder: LastOrder? = null,
        var merchantRegistered: Boolean? = false,
        var onboardingStatus: String? = null,
        var ordering: Ordering? = null,
        var pointWalletBalance: Double? = 0.0,
        var lineOfCreditWithTrxAmount: LineOfCreditWithTrxAmount? = null,
        var activeBridaBexOrders: Int? = null,
        var referredBySupplierId: String? = null,
        var lastAppWithMinKyc: Boolean? = false,
        var eligibleTieringKyc:  Boolean? = false,
        var draftOrderCount: Int = 0
    ) {

        data class LineOfCreditApplication(
            var status: String? = null,
            var id: String? = null,
            var fields: LineOfCreditApplicationFields? = null,
            var facilityType: String? = null,
            var applicationType: String? = null,
            var kycSubmissionId: String? = null,
        ) {

            data class LineOfCreditApplicationFields(
                var amountRequested: Double? = null,
                var tenorRequested: Int? = null,
                var billingCycleRequested: String? = null,
            )
        }

        /**
         * Every property but renewal has a default, so constructing a LineOfCredit always needs an
         * explicit renewal argument, even if it is null.
         */
        data class LineOfCredit(
            var limit: Double? = null,
            var projectedUsed: Double? = null,
            var actualUsed: Double? = null,
            var expiryDate: String? = null,
            var approvedTenor: String? = null,
            var active: Boolean? = false,
            var expired: Boolean? = false,
            var hasActiveLoans: Boolean? = false,
            var renewal: Renewal?
        ) {

            data class Renewal(
                var eligible: Boolean? = false,
                var reason: String? = null,
                var early: Boolean? = false,
                var remainingDays: Int? = null
            )
        }

        data class Scheduling(
            var active: Boolean? = false,
            var ableToSchedule: Boolean? = false,
            var early: Boolean? = false,
            var expired: Boolean? = false,
            var maximumScheduleDate: String? = null,
            var id: Int? = null
        )

        data class Transaction(
            var active: Boolean? = false,
            var ableToTransact: Boolean? = false,
            var remainingDays: Int? = null,
            var trxNumber: String? = null,
            var trxScheduleStatus: String? = null,
            var transactionStatus: String? = null,
            var handshakeId: String? = null,
            var handshakeInitiated: Boolean? = false,
            var showEdcMandatory: Boolean? = false,
            var scheduleDate: Date? = null,
            var showOnlineOrderMandatory: Boolean? = false,
        )

        data class Supplier(
            var supplierId: String? = null,
            var supplierName: String? = null,
            var supplierAddress: String? = null,
            var relatedToSupplier: Boolean? = false,
            var status: String? = null,
            var active: Boolean? = false,
            var relationshipType: String? = null,
        )

        data class Order(
            var id: Int? = null,
            var createdBy: String? = null,
            var supplierId: String? = null,
            var merchantId: String? = null,
            var employeeCode: String? = null,
            var status: String? = null,
            var orderImages: List<OrderImages>? = null
        ) {

            // orderId repeats the link to an order, but nothing in these classes checks that it
            // matches the id of the enclosing Order.
            data class OrderImages(
                var id: Int? = null,
                var orderId: Int? = null,
                var path: String? = null,
            )
        }

        data class LastOrder(
            var id: Int? = null,
            var createdBy: String? = null,
            var supplierId: String? = null,
            var merchantId: String? = null,
            var employeeCode: String? = null,
            var status: String? = null
        )

        data class Ordering(
            var withImage: Boolean? = null,
            var inInternalProcess: Boolean? = null,
        )

        /**
         * The three amounts are independent nullable Doubles, and no relation between them, such
         * as one being below another, is enforced here.
         */
        data class LineOfCreditWithTrxAmount (
            var maxLoanLimit: Double? = null,
            var maxLoanTrxAmount: Double? = null,
            var currentTrxAmount: Double? = null,
        )
    }
}
