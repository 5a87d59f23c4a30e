/*
 * Converts a flow of Firebase Remote Config values into longs. collect wraps the downstream
 * collector in LongConfigCollector, and each upstream value is parsed and emitted in arrival
 * order.
 */
package app.config.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongConfigFlow(
    private val upstream: Flow<FirebaseRemoteConfigValue>,
    private val owner: RemoteConfigImpl,
    private val defaultValue: Long
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(LongConfigCollector(collector, owner, defaultValue))
    }

    internal class LongConfigCollector(
        private val downstream: FlowCollector<Long>,
        owner: RemoteConfigImpl,
        private val defaultValue: Long
    ) : FlowCollector<FirebaseRemoteConfigValue> {

        override suspend fun emit(value: FirebaseRemoteConfigValue) {
            // asLong throws on non-numeric text, so with a default of 0 a value of "abc" emits 0
            // instead of ending the flow.
            val result: Result<Long> = runCatching {
                value.asLong()
            }
            downstream.emit(result.getOrDefault(defaultValue))
        }
    }
}
