package com.teltatix.app.geolocation.location

/**
 * The location worker's settings as remote config "location_config" gives them, kept in the
 * single row of tblLocationWorkerConfig.
 */
data class GeoLocationConfigEntry(
    val slots: List<GeoLocationConfigSlotEntry> = emptyList(),
    val interval: Long = 0,
    val priorityCode: Int = 0
) {
    var id: Long = 0
}
