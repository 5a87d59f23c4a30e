/*
 * Holds device, customer and IP address values, an ackId and three UTM values; every field is a
 * nullable string that defaults to null.
 */
package com.teltatix.app.network.model.response.installreferral

data class ReferralInstallResponse(
    val deviceId: String? = null,
    val customerId: String? = null,
    val ipAddress: String? = null,
    val ackId: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
)
