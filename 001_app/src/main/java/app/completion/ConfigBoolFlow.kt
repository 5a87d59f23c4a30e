/*
 * Maps each remote config value from the upstream flow to a Boolean, in order, and emits it
 * downstream.
 */
package app.completion

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

internal class ConfigBoolFlow(
    private val upstream: Flow<FirebaseRemoteConfigValue>,
    private val impl: RemoteConfigImpl,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A value whose asBoolean throws becomes false instead of ending the collection.
        upstream.collect { raw ->
            val result = runCatching { raw.asBoolean() }
                .getOrElse { defaultValue }

            collector.emit(result)
        }
    }

    private val defaultValue: Boolean = false

}
