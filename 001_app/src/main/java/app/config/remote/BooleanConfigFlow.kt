/*
 * Converts a flow of Firebase Remote Config values into booleans. collect wraps the downstream
 * collector in BooleanConfigCollector and hands it to the upstream flow, so each value is
 * converted and re-emitted in order.
 */
package app.config.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanConfigFlow(
    private val upstream: Flow<FirebaseRemoteConfigValue>,
    private val owner: RemoteConfigImpl,
    private val defaultValue: Boolean
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanConfigCollector(collector, owner, defaultValue))
    }

    internal class BooleanConfigCollector(
        private val downstream: FlowCollector<Boolean>,
        owner: RemoteConfigImpl,
        private val defaultValue: Boolean
    ) : FlowCollector<FirebaseRemoteConfigValue> {

        override suspend fun emit(value: FirebaseRemoteConfigValue) {
            // asBoolean throws on text it cannot read as a boolean, so runCatching turns that into
            // the default and the stream keeps going.
            val result: Result<Boolean> = runCatching {
                value.asBoolean()
            }
            downstream.emit(result.getOrDefault(defaultValue))
        }
    }
}
