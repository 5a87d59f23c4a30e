/*
 * Holds the member details a login returns, nested under data next to whatever AwanResponse
 * contributes, with every property defaulting to null.
 */
package com.teltatix.app.network.model.response

data class LoginMemberResponse(
    var data: LoginMember? = null
) : AwanResponse() {
    data class LoginMember(
        val memberId: String? = null,
        val token: String? = null,
        val merchantName: String? = null,
        val ownerName: String? = null,
        val merchantType: String? = null,
        val merchantId: String? = null,
        val deliveryAddress: String? = null,
        val referralCode: String? = null
    )
}
