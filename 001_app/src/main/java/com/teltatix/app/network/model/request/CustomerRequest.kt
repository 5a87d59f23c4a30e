/*
 * Customer request body; all eight fields are non-null with no defaults, so each must be supplied.
 */
package com.teltatix.app.network.model.request

data class CustomerRequest(
    val active: Boolean,
    val name: String,
    val phoneNumber: String,
    val referrerId: String,
    val referrerType: String,
    val storeAddress: String,
    val storeName: String,
    val customerType: String
)
