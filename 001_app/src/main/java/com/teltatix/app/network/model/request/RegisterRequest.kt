/*
 * Carries registration fields; each is nullable and defaults to null, so callers supply only the
 * values they know.
 */
package com.teltatix.app.network.model.request

import com.teltatix.app.network.model.response.RegisterMerchantResponse

/**
 * Only the first four fields are var; the location type is borrowed from the response model.
 */
data class RegisterRequest(
        var password: String? = null,
        var phoneNumber: String? = null,
        var fcmToken: String? = null,
        var gaId: String? = null,
        val province: String? = null,
        val city: String? = null,
        val address: String? = null,
        val name: String? = null,
        val merchantType: String? = null,
        val referredBySupplier: String? = null,
        val referredByMerchant: String? = null,
        val referredByParetoSupplier: String? = null,
        val ownerName: String? = null,
        val geoStoreLocation: RegisterMerchantResponse.GeoLatLong? = null
)
