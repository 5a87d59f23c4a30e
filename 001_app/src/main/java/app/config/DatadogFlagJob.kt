/*
 * Collects the "feature_datadog" Boolean flow from the interactor's configStore and hands each
 * value to onResult through DatadogFlagCollector.
 */
package app.config

internal class DatadogFlagJob(
    private val interactor: FeatureFlagConfigInteractor,
    private val onResult: (Boolean) -> Unit
) {
    suspend fun invokeSuspend() {
        interactor.configStore
            .booleanFlag("feature_datadog", false)
            .collect(DatadogFlagCollector(onResult))
    }
}
