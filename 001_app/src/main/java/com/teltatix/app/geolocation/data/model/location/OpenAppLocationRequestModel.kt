/*
 * Request body pairing a device id with its list of location samples.
 */
package com.teltatix.app.geolocation.data.model.location

data class OpenAppLocationRequestModel(
	val deviceId : String,

	val locations : List<OpenAppLocation>
)
