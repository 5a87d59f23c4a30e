/*
 * Forwards each Boolean that a flag flow emits straight to the Datadog callback.
 */
package app.config

import kotlinx.coroutines.flow.FlowCollector

internal class DatadogFlagCollector(
    private val onResult: (Boolean) -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onResult(value)
    }
}
