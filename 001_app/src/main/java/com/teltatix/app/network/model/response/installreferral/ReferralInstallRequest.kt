/*
 * Carries three optional strings, each null unless set: IP address, referrer and device ID.
 */
package com.teltatix.app.network.model.response.installreferral

data class ReferralInstallRequest(
    val ipAddress: String? = null,
    val referrer: String? = null,
    val deviceId: String? = null
)
