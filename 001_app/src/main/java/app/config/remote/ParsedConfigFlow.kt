package app.config.remote

import com.teltatix.app.geolocation.location.GeoLocationConfigEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lu.i_2

/**
 * Maps each upstream value to a GeoLocationConfigEntry; read or parse failures never reach the
 * collector.
 */
class ParsedConfigFlow(
    private val upstream: Flow<i_2>,
    private val config: RemoteConfig,
    private val defaultValue: GeoLocationConfigEntry,
) : Flow<GeoLocationConfigEntry> {

    override suspend fun collect(collector: FlowCollector<GeoLocationConfigEntry>) {
        upstream.collect {
            // Falls back to the default entry when the value cannot be read or parsed
            val c = runCatching {
                val value = it.c()
                ou.i_2().b(GeoLocationConfigEntry::class.java, value)
            }.getOrDefault(defaultValue)
            // Each upstream value emits exactly one entry, so a bad value does not end the flow.
            collector.emit(c)
        }
    }
}
