/*
 * Predicate passing priorities at or above LogConfig.MIN_LOG_PRIORITY; ignores the throwable.
 */
package app.datadog2

import config.LogConfig

object LogSampleFilter {
    val FILTER: (Int, Throwable?) -> Boolean = { priority, _ ->
        priority >= LogConfig.MIN_LOG_PRIORITY
    }
}
