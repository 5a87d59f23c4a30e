/*
 * A venue such as home or work: its geographic location, plus its significance and type kept as
 * raw strings from JSON.
 */
package com.teltatix.app.network.model.dortelor

import com.google.gson.annotations.SerializedName

data class DortelorVenueEntity(
    @SerializedName("geoLocation")
    val geoLocation: DortelorLocationEntity,
    @SerializedName("venueSignificance")
    val venueSignificance: String,
    @SerializedName("venueType")
    val venueType: String
)
