/*
 * Parses each remote config value from the upstream flow as Gson JSON into a
 * GeoLocationConfigEntry and emits one entry per upstream value. A null parse result also falls
 * back to defaultValue.
 */
package app.config.remote

import com.teltatix.app.geolocation.location.GeoLocationConfigEntry
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class ParsedConfigFlow(
    private val upstream: Flow<FirebaseRemoteConfigValue>,
    private val config: RemoteConfigImpl,
    private val defaultValue: GeoLocationConfigEntry,
) : Flow<GeoLocationConfigEntry> {

    override suspend fun collect(collector: FlowCollector<GeoLocationConfigEntry>) {
        upstream.collect {
            // Falls back to the default entry when the value cannot be read or parsed
            val entry = runCatching {
                val value = it.asString()
                Gson().fromJson(value, GeoLocationConfigEntry::class.java) ?: defaultValue
            }.getOrDefault(defaultValue)
            // Emitting outside runCatching lets exceptions from the downstream collector propagate
            // instead of being swallowed and replaced by the default.
            collector.emit(entry)
        }
    }
}
