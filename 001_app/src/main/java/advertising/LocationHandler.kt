package advertising

import android.location.Location
import app.location.DeviceLocation
import com.google.android.gms.tasks.OnSuccessListener

/** Hands the last known location on as a DeviceLocation; no location gives null. */
class LocationHandler(private val listener: AdIdProvider.LocationCallback) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        listener.onLocation(location?.let { DeviceLocation(it.latitude, it.longitude, it.accuracy) })
    }
}
