/*
 * Device location report with an event name and coordinates; fields default to zero or empty
 * strings rather than null.
 */
package com.teltatix.app.network.model.request

data class DeviceLocationRequestSubmit(
    var customerId: Int? = 0,
    var deviceId: String? = "",
    var event: String? = "",
    var id: String? = "",
    var latitude: Double? = 0.0,
    var longitude: Double? = 0.0,
    var radius: Double? = 0.0
)
