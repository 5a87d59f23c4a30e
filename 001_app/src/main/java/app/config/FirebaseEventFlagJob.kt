/*
 * Collects the "feature_firebase_event" Boolean flow from the interactor's configStore and
 * forwards each value through FirebaseEventFlagCollector, suspending for as long as the flow runs.
 */
package app.config

internal class FirebaseEventFlagJob(
    private val interactor: FeatureFlagConfigInteractor,
    private val onResult: (Boolean) -> Unit
) {
    suspend fun invokeSuspend() {
        interactor.configStore
            .booleanFlag("feature_firebase_event", true)
            .collect(FirebaseEventFlagCollector(onResult))
    }
}
