/*
 * Serializable address that reads the JSON keys city, city_type and country_code; absent keys fall
 * back to null or UNKNOWN.
 */
package com.dortelor.koretimeline

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Address(
    @SerialName("city")
    val localCityName: String? = null,
    @SerialName("city_type")
    val cityType: CityType = CityType.UNKNOWN,
    @SerialName("country_code")
    val countryCode: String? = null,
)
