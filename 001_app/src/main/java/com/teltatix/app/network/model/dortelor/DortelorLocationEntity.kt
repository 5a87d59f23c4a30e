/*
 * Gson model of a location fix. Every field is nullable, so the JSON may leave any of them out.
 */
package com.teltatix.app.network.model.dortelor

import com.google.gson.annotations.SerializedName

data class DortelorLocationEntity(
    @SerializedName("accuracyInMeters")
    val accuracyInMeters: Double?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?
)
