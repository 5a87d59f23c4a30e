/*
 * Receives geolocation config entries from a flow and applies each one to the view model's
 * geoLocation. When addLocationConfig returns false or throws, the failure message is logged
 * through ErrorReporter and nothing is scheduled. On success, it enqueues an hourly LocationWorker
 * that needs a network connection, under one unique work name.
 */
package app.di.modules2

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.teltatix.app.geolocation.location.GeoLocationConfigEntry
import com.teltatix.app.geolocation.worker.LocationWorker
import com.teltatix.app.geolocation.presentation.viewmodel.GeoLocationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import reporting.ErrorReporter
import java.util.concurrent.TimeUnit

class LocationConfigCollector(
    private val scope: CoroutineScope,
    private val viewModel: GeoLocationViewModel,
    private val context: Context
) : FlowCollector<GeoLocationConfigEntry> {
    override suspend fun emit(value: GeoLocationConfigEntry) {
        val result = runCatching {
            if (!viewModel.geoLocation.addLocationConfig(value)) {
                throw Exception("Location configuration failed")
            }
        }

        result.onFailure { failure ->
            ErrorReporter.instance().log("Something went wrong: ${failure.message}")
        }

        result.onSuccess {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest = PeriodicWorkRequestBuilder<LocationWorker>(1L, TimeUnit.HOURS)
                .setConstraints(constraints)
                .build()

            // KEEP leaves an already enqueued LocationWorker in place, so later successful entries
            // do not restart its hourly schedule.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("LocationWorker", ExistingPeriodicWorkPolicy.KEEP, workRequest)
        }
    }
}
