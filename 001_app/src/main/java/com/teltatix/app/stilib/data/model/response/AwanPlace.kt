/*
 * Holds a named place with coordinates, built here from an android.location.Address.
 */
package com.teltatix.app.stilib.data.model.response

import android.location.Address

data class AwanPlace(
        var name: String,
        var address: String,
        var latitude: Double,
        var longitude: Double,
        var googlePlaceId: String
) {
    companion object{
        /**
         * A null feature name or first address line becomes an empty string, latitude and
         * longitude are copied directly, and googlePlaceId is always left empty.
         */
        fun from(address: android.location.Address): AwanPlace {
            return AwanPlace(
                    name = address.featureName ?: "",
                    address = address.getAddressLine(0) ?: "",
                    latitude = address.latitude,
                    longitude = address.longitude,
                    googlePlaceId = ""
                    )
        }
    }
}
