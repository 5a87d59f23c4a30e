/*
 * Holds one return order as a mutable data class. Every property has a default, so it can be built
 * with no arguments, and equals, hashCode and copy cover all properties.
 */
package com.teltatix.app.network.model.response

data class ReturnOrderData(
    var id : Int? = null,
    var createdBy   : String?   = null,
    var supplierId  : String?   = null,
    var merchantId  : String?   = null,
    var employeeCode  : String?   = null,
    var status  : String?   = null,
    var orderImages  : ArrayList<String> = arrayListOf(),
    var cancelReason  : String?   = null,
    var posId  : String?   = null,
    var deliveryType  : String?   = null,
    var posOrderId  : String?   = null,
    var employeeId  : String?   = null,
    var promoDiscounts  : ArrayList<String> = arrayListOf(),
    var requestedDeliveryType  : String?   = null,
    var supplierRelationshipType  : String?   = null,
    var deliveryAddress  : String?   = null,
    var createdAt  : String?   = null,
    var returnOrderId  : String?   = null,
    var orderItems  : ArrayList<ReturnOrderItem> = arrayListOf(),
    var returnItems  : ArrayList<ReturnOrderItem> = arrayListOf(),
    var purchaseReturnItems  : String?   = null,
    var masterSupplierId  : String?   = null
)
