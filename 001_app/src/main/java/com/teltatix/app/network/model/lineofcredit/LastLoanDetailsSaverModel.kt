/*
 * Holds loan, schedule, supplier, online-order and KYC state for a line of credit in one mutable
 * record whose properties all have default values.
 */
package com.teltatix.app.network.model.lineofcredit

/**
 * Every parameter has a default, so the record can be created with no arguments and filled in
 * later through its var properties. The data class generates equals, hashCode and copy over all of
 * them. Several flags, such as showEdcMandatoryTemp and eligibleForImmediateDisbursedResult, are
 * Boolean? defaulting to false, so readers must still handle null.
 */
data class LastLoanDetailsSaverModel(
    var maximumScheduleDate: String= "",
    var scheduleId:Int?=null,
    var isBridaBexUser: Boolean= false,
    var scheduleDate:String="",
    var expiredSchedule:Boolean= false,
    var handshakeEdcTransactionStatus :Boolean= false,
    var handshakeEdcTransactionId :String= "",
    var supplierIsActive:String= "",
    var showEdcMandatoryTemp:Boolean?= false,
    var hasOnlineOrder:Boolean= false,
    var supplierName:String= "",
    var showOnlineOrderMandatory:Boolean= false,
    var paymentMethodOnlineOrder:String?=null,
    var onBoardingStatus:String?=null,
    var orderId:Int?=null,
    var supplierId:String?=null,
    var orderStatus:String?=null,
    var hasActiveLoans: Boolean = false,
    var locStatus:String?=null,
    var hasUserAppliedForTwoStepKyc: Boolean? = false,
    var isEligibleForKycTier: Boolean? = false,
    var requestedAmount: String = "",
    var lineOfCreditApplicationId : String = "",
    var kycSubmissionId: String = "",
    var isCsBottomSheetShown: Boolean = false,
    var canReapply: Boolean = false,
    var newUser: Boolean = false,
    var eligibleForImmediateDisbursedResult: Boolean? = false
)
