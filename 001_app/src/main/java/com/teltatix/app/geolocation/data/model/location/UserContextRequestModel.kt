/*
 * Request body pairing the last known location with an event timestamp string.
 */
package com.teltatix.app.geolocation.data.model.location

data class UserContextRequestModel(
    val lastKnownLocation: LastKnownLocation,
    val eventTimestamp : String
)
