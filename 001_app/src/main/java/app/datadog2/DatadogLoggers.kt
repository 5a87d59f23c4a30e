/*
 * Holds two TelemetryLogger instances. ddLogger is reassignable and sends each entry both to a
 * forwarding handler backed by a LogMonitor and to logcat or a no-op handler, chosen by
 * BuildConfig.LOGCAT_ENABLED. The private logger writes to logcat only for entries that pass
 * LogSampleFilter.FILTER.
 */
package app.datadog2

import app.logging.CombinedLogHandler
import app.logging.ConditionalLogHandler
import app.logging.ForwardingLogHandler
import app.logging.LogcatLogHandler
import app.monitoring.LogMonitor
import app.noop.NoOpLogHandler
import app.telemetry2.TelemetryLogger
import com.teltatix.app.BuildConfig

object DatadogLoggers {
    var ddLogger: TelemetryLogger = TelemetryLogger(
        CombinedLogHandler(
            if (BuildConfig.LOGCAT_ENABLED) {
                LogcatLogHandler("DD_LOG", true)
            } else {
                NoOpLogHandler()
            },
            ForwardingLogHandler(LogMonitor())
        )
    )
    private val datadogLogger = TelemetryLogger(
        ConditionalLogHandler(
            LogcatLogHandler("Datadog", false),
            LogSampleFilter.FILTER
        )
    )

    fun getDatadogLogger(): TelemetryLogger {
        return datadogLogger
    }
}
