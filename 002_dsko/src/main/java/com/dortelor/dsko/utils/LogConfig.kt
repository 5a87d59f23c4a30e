/*
 * Holds logging settings, a switch and a level, defaulting to enabled at INFO.
 */
package com.dortelor.dsko.utils

data class LogConfig(
    val isLogEnabled: Boolean = true,
    val logLevel: LogLevel = LogLevel.INFO
)
