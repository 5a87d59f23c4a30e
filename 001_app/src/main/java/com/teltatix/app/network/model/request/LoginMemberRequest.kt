/*
 * Carries the phone number, password and device identifiers that are sent when logging in.
 */
package com.teltatix.app.network.model.request

data class LoginMemberRequest(
    var password: String? = null,
    var phoneNumber: String? = null,
    var fcmToken: String? = null,
    var gaId: String? = null
)
