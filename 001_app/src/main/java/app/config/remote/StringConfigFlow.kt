/*
 * Emits each upstream remote config value as a string, one per upstream value. An exception from
 * asString yields defaultValue instead of ending the flow.
 */
package app.config.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class StringConfigFlow(
    private val upstream: Flow<FirebaseRemoteConfigValue>,
    private val config: RemoteConfigImpl,
) : Flow<String> {

    private val defaultValue = ""

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            collector.emit(
                runCatching {
                    it.asString()
                }.getOrDefault(defaultValue)
            )
        }
    }
}
