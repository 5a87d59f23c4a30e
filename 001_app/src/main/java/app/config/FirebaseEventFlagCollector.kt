/*
 * Forwards each Boolean from the Firebase event flag flow directly to onResult.
 */
package app.config

import kotlinx.coroutines.flow.FlowCollector

internal class FirebaseEventFlagCollector(
    private val onResult: (Boolean) -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onResult(value)
    }
}
