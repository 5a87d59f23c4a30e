/*
 * Collects the view model's location worker config into a LocationConfigCollector, suspending for
 * as long as observeConfig keeps emitting.
 */
package app.di.modules2

import android.content.Context
import com.teltatix.app.geolocation.presentation.viewmodel.GeoLocationViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.RemoteLocationConfigCoroutine(
    viewModel: GeoLocationViewModel,
    context: Context
) {
    val collector = LocationConfigCollector(this, viewModel, context)
    val config = viewModel.locationWorkerConfig
    config.observeConfig().collect(collector)
}
