package com.teltatix.app.network.model.dortelor

import yq.b_2

/**
 * All fields are non-nullable; venueSignificance and venueType stay raw strings.
 */
data class DortelorVenueEntity(
    @b_2("geoLocation")
    val geoLocation: DortelorLocationEntity,
    @b_2("venueSignificance")
    val venueSignificance: String,
    @b_2("venueType")
    val venueType: String
)
