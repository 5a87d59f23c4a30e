package com.teltatix.app.stilib.data.model.request

/**
 * A no-argument instance carries zero coordinates and radius rather than nulls, unless null is set
 * explicitly.
 */
data class DeviceLocationRequestSubmit(

    // Customer Id
    var customerId: Int? = 0,
    // Device Id
    var deviceId: String? = "",
    // Event
    var event: String? = "",
    // Id
    var id: String? = "",
    // Latitude
    var latitude: Double? = 0.0,
    // Longitude
    var longitude: Double? = 0.0,
    // Radius
    var radius: Double? = 0.0
)
