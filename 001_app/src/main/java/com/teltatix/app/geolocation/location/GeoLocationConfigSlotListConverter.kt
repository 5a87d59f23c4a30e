package com.teltatix.app.geolocation.location

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the slot list of a [GeoLocationConfigEntry] as JSON text in tblLocationWorkerConfig.
 */
class GeoLocationConfigSlotListConverter {
    private val gson = Gson()

    fun fromString(value: String?): List<GeoLocationConfigSlotEntry> =
        if (value == null) emptyList()
        else gson.fromJson(value, object : TypeToken<List<GeoLocationConfigSlotEntry>>() {}.type)

    fun toString(slots: List<GeoLocationConfigSlotEntry>?): String? = slots?.let { gson.toJson(it) }
}
