/*
 * Converts an optional Location into a DeviceLocation holding only latitude, longitude and
 * accuracy and hands it to the listener; a missing location reaches the listener as null.
 */
package com.teltatix.app.firebase_metrics

import android.location.Location
import com.teltatix.app.firebase_metrics.model.DeviceLocation
import app.hilt.wiring.DeviceLocationCallback

class DeviceLocationResultHandler(private val listener: DeviceLocationCallback) :
    Function1<Location?, Unit> {
    override fun invoke(location: Location?) {
        if (location != null) {
            val deviceLocation =
                DeviceLocation(location.latitude, location.longitude, location.accuracy)
            listener.onDeviceLocationReceived(deviceLocation)
        } else {
            listener.onDeviceLocationReceived(null)
        }
    }
}
