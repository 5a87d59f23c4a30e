/*
 * Turns three analytics feature flags into callback results. Each method launches a coroutine that
 * collects a Boolean flow from configStore and passes every emitted value to onResult, so the
 * callback can fire more than once. The Firebase and Datadog jobs read configStore back through
 * this instance, which is why it is internal.
 */
package app.config

import featureflag.FeatureFlagConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.geolocation3.GeoLocationRepository

class FeatureFlagConfigInteractor(
    internal val configStore: GeoLocationRepository
) : FeatureFlagConfig {

    override fun mixPanel(scope: CoroutineScope?, onResult: (Boolean) -> Unit) {
        // A null scope gets a new Dispatchers.Default scope made for this one launch, so the
        // collection is tied to no caller's lifecycle.
        val launchScope = scope ?: CoroutineScope(Dispatchers.Default)
        launchScope.launch {
            configStore
                .booleanFlag("feature_mixpanel", true)
                .collect(MixPanelFlagCollector(onResult))
        }
    }

    override fun firebaseEvent(scope: CoroutineScope?, onResult: (Boolean) -> Unit) {
        val launchScope = scope ?: CoroutineScope(Dispatchers.Default)
        launchScope.launch { FirebaseEventFlagJob(this@FeatureFlagConfigInteractor, onResult).invokeSuspend() }
    }

    override fun datadog(scope: CoroutineScope?, onResult: (Boolean) -> Unit) {
        val launchScope = scope ?: CoroutineScope(Dispatchers.Default)
        launchScope.launch { DatadogFlagJob(this@FeatureFlagConfigInteractor, onResult).invokeSuspend() }
    }
}
