/*
 * Models the last-loan details response as nested Kotlin data classes, with
 * LastLoanDetailsResponse holding an optional LastLoanDetailsData payload on top of what it
 * inherits from AwanResponse. The payload splits credit-line application, line of credit,
 * scheduling, transaction, supplier and order state into separate nested classes. Every property
 * is a nullable var, and all but LineOfCredit.renewal have defaults, so callers must null-check
 * each level before reading.
 */
package com.teltatix.app.stilib.data.model.response

import java.util.Date

/**
 * data defaults to null, so a response built without a payload leaves it null rather than holding
 * an empty LastLoanDetailsData.
 */
data class LastLoanDetailsResponse(
    var data: LastLoanDetailsData? = null
) : AwanResponse() {
    /**
     * Boolean flags default to false and pointWalletBalance to 0.0, so an unset flag reads as
     * false rather than null, while strings, counts and nested objects default to null. order and
     * recentOrder share the Order type, but lastOrder uses LastOrder, which has the same fields
     * except the image list.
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
        var eligibleTieringKyc: Boolean? = false,
        var openApps: Boolean? = false
    ) {

        data class LineOfCreditApplication(
            var status: String? = null,
            var id: String? = null,
            var fields: LineOfCreditApplicationFields? = null,
            var facilityType: String? = null,
            var applicationType: String? = null,
            var kycSubmissionId: String? = null
        ) {

            /**
             * All three requested values stay null until set, so a zero amount and an absent
             * amount are distinguishable.
             */
            data class LineOfCreditApplicationFields(
                var amountRequested: Double? = null,
                var tenorRequested: Int? = null,
                var billingCycleRequested: String? = null
            )
        }

        /**
         * renewal is the only property in the file without a default, so every constructor call
         * must pass it explicitly, even as null.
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

            /**
             * remainingDays defaults to null while the flags default to false, so an unset day
             * count is not read as zero.
             */
            data class Renewal(
                var eligible: Boolean? = false,
                var reason: String? = null,
                var early: Boolean? = false,
                var remainingDays: Int? = null
            )
        }

        /**
         * maximumScheduleDate is kept as a String, so any date comparison has to parse it outside
         * this class.
         */
        data class Scheduling(
            var active: Boolean? = false,
            var ableToSchedule: Boolean? = false,
            var early: Boolean? = false,
            var expired: Boolean? = false,
            var maximumScheduleDate: String? = null,
            var id: Int? = null
        )

        /**
         * scheduleDate is a mutable java.util.Date, unlike the String dates elsewhere here, and
         * data-class copy() is shallow, so a copied Transaction shares the same Date object.
         */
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
            var showOnlineOrderMandatory: Boolean? = false
        )

        data class Supplier(
            var supplierId: String? = null,
            var supplierName: String? = null,
            var supplierAddress: String? = null,
            var relatedToSupplier: Boolean? = false,
            var status: String? = null,
            var active: Boolean? = false,
            var relationshipType: String? = null
        )

        /**
         * orderImages defaults to null, which is distinct from an empty list of images.
         */
        data class Order(
            var id: Int? = null,
            var createdBy: String? = null,
            var supplierId: String? = null,
            var merchantId: String? = null,
            var employeeCode: String? = null,
            var status: String? = null,
            var orderImages: List<OrderImages>? = null
        ) {

            // orderId is a separate field; nothing in this class ties it to the enclosing Order's
            // id.
            data class OrderImages(
                var id: Int? = null,
                var orderId: Int? = null,
                var path: String? = null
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

        /**
         * Unlike the other flags in this file, these default to null, so an unset value differs
         * from false.
         */
        data class Ordering(
            var withImage: Boolean? = null,
            var inInternalProcess: Boolean? = null
        )

        /**
         * All three amounts default to null; no relation between them is enforced by this class.
         */
        data class LineOfCreditWithTrxAmount(
            var maxLoanLimit: Double? = null,
            var maxLoanTrxAmount: Double? = null,
            var currentTrxAmount: Double? = null
        )
    }
}
