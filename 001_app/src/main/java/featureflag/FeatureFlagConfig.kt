package featureflag

import kotlinx.coroutines.CoroutineScope

/**
 * The remote switches for the analytics sinks. Each call collects its flag in [scope] (a new
 * background scope when null) and hands every value to onResult.
 */
interface FeatureFlagConfig {
    fun mixPanel(scope: CoroutineScope?, onResult: (Boolean) -> Unit)
    fun firebaseEvent(scope: CoroutineScope?, onResult: (Boolean) -> Unit)
    fun datadog(scope: CoroutineScope?, onResult: (Boolean) -> Unit)
}
