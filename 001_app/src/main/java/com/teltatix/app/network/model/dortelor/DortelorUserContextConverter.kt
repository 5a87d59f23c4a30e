/*
 * Converts the event list, location and time entities to and from JSON. Each method makes a new
 * Gson, so calls share no state and may run in any order.
 */
package com.teltatix.app.network.model.dortelor

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DortelorUserContextConverter {

    fun jsonToEvents(json: String): List<DortelorEventEntity> {
        val gson = Gson()
        // The TypeToken keeps the List element type at runtime, so Gson knows to build
        // DortelorEventEntity items.
        val listType = object : TypeToken<List<DortelorEventEntity>>() {}.type
        return gson.fromJson<List<DortelorEventEntity>>(json, listType)
    }

    fun eventsToJson(events: List<DortelorEventEntity>): String {
        return Gson().toJson(events)
    }

    fun jsonToLocation(json: String): DortelorLocationEntity {
        return Gson().fromJson<DortelorLocationEntity>(json, DortelorLocationEntity::class.java)
    }

    fun getLocationToJson(location: DortelorLocationEntity): String {
        return Gson().toJson(location)
    }

    fun jsonToTime(json: String): DortelorTimeEntity {
        return Gson().fromJson<DortelorTimeEntity>(json, DortelorTimeEntity::class.java)
    }

    fun timeToJson(time: DortelorTimeEntity): String {
        return Gson().toJson(time)
    }

}
