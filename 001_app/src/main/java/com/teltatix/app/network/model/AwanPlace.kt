/*
 * Stores a place's name, address line, coordinates and place id, and converts an Android geocoder
 * Address into that form.
 */
package com.teltatix.app.network.model

import android.location.Address

data class AwanPlace(var name: String,
                    var address: String,
                    var latitude: Double,
                    var longitude: Double,
                    var googlePlaceId : String) {
    companion object {
        /**
         * Takes featureName and the first address line, using empty strings when either is null,
         * copies the coordinates and leaves googlePlaceId empty.
         */
        fun from(address: Address): AwanPlace {
            return AwanPlace(
                address.featureName ?: "",
                address.getAddressLine(0) ?: "",
                address.latitude,
                address.longitude,
                ""
            )
        }
    }
}
