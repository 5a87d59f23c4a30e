/*
 * Turns each Location it receives into an OpenAppLocationEntry and stores it through the service's
 * DAO. The save runs in a coroutine launched in the service's scope.
 */
package app.geolocation.sync

import android.location.Location
import com.teltatix.app.enums.AwanDateFormat
import com.teltatix.app.geolocation.service.OpenAppLocationService
import com.teltatix.app.network.model.location.OpenAppLocationEntry
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class OpenAppLocationCollector(private val service: OpenAppLocationService) {

    suspend operator fun invoke(
        value: Location
    ) {
        // invoke returns as soon as the coroutine is launched, so the caller does not wait for the
        // save.
        service.serviceScope.launch {
                // The timestamp is the device clock time when the coroutine runs, in the server
                // date pattern, not the Location's own fix time.
                val dateFormat: String = SimpleDateFormat(AwanDateFormat.SERVER_DATE_FORMAT.value, Locale.getDefault()).format(System.currentTimeMillis())

                val entry = OpenAppLocationEntry(
                    latitude = value.latitude,
                    longitude = value.longitude,
                    timestamp = dateFormat
                )
                service.openAppLocationDao.saveOpenAppLocation(entry)
        }
    }
}
