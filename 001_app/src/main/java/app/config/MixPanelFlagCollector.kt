/*
 * Forwards each Boolean from the Mixpanel flag flow directly to onResult.
 */
package app.config

import kotlinx.coroutines.flow.FlowCollector

internal class MixPanelFlagCollector(
    private val onResult: (Boolean) -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onResult(value)
    }
}
