/*
 * Models the reply to merchant registration as an AwanResponse carrying an optional Data payload
 * with the new member's token and the merchant's profile.
 */
package com.teltatix.app.network.model.response

data class RegisterMerchantResponse(
    var data: Data? = null

) : AwanResponse() {

    data class Data(
        val memberId: String? = null,
        val token: String? = null,
        val merchantName: String? = null,
        val ownerName: String? = null,
        val merchantType: String? = null,
        val merchantId: String? = null,
        val province: String? = null,
        val city: String? = null,
        val address: String? = null,
        val referralCode: String? = null,
        val geoLatLong: GeoLatLong? = null,
    )

    /**
     * Both coordinates are nullable, so a location is usable only when latitude and longitude are
     * both present.
     */
    data class GeoLatLong(
        val latitude: Double? = null,
        val longitude: Double? = null
    )

}
