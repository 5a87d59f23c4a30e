package monitoring

import android.content.Context
import logging.AppLog
import tracing.TracingConfig

/**
 * Starts crash, log and trace monitoring when the "feature_datadog" flag is on. The shipped build
 * handed this to a monitoring service that this project can't reach, so starting it here only
 * records the start in the app's log.
 */
class MonitoringInitializer(private val context: Context) {
    fun initialize(config: TracingConfig) {
        AppLog.info("Monitoring started for ${context.packageName} with $config")
    }
}
