/*
 * Gson model of one timed event, holding its type, duration, start and end times, and whether it
 * has ended.
 */
package com.teltatix.app.network.model.dortelor

import java.util.UUID
import com.google.gson.annotations.SerializedName

data class DortelorEventEntity(
    @SerializedName("id")
    val id: String = UUID.randomUUID().toString(),
    @SerializedName("durationInSeconds")
    val durationInSeconds: Long,
    @SerializedName("endTime")
    val endTime: DortelorTimeEntity,
    @SerializedName("eventType")
    val eventType: String,
    @SerializedName("hasEnded")
    val hasEnded: Boolean,
    @SerializedName("startTime")
    val startTime: DortelorTimeEntity,
)
