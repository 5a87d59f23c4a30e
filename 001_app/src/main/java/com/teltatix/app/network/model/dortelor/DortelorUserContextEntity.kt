/*
 * Holds one member's context as Gson maps it from JSON: home and work venues, last known location,
 * a semantic time label and a list of events.
 */
package com.teltatix.app.network.model.dortelor

import kotlin.random.Random

import com.google.gson.annotations.SerializedName

data class DortelorUserContextEntity(
    val id: Int = Random.nextInt(),
    @SerializedName("memberId")
    val memberId: Int,
    @SerializedName("home")
    val home: DortelorVenueEntity,
    @SerializedName("lastKnownLocation")
    val lastKnownLocation: DortelorLocationEntity,
    @SerializedName("semanticTime")
    val semanticTime: String,
    @SerializedName("work")
    val work: DortelorVenueEntity,
    @SerializedName("events")
    val events: List<DortelorEventEntity>
)
