/*
 * Nullable location record with coordinates, radius, timestamp and event.
 */
package com.teltatix.app.network.model.location

/**
 * Only primaryKey is mutable, and it defaults to 0.
 */
class LocationEntry(
        var primaryKey: Int = 0,
        val id: String? = null,
        val deviceId: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val radius: Double? = null,
        val timestamp: String? = null,
        val event: String? = null
)
