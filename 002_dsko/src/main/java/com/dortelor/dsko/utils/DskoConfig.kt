package com.dortelor.dsko.utils

/**
 * A class for various dsko config parameters
 */
data class DskoConfig(
    val logConfig: LogConfig = LogConfig(),
    val sessionConfig: SessionConfig = SessionConfig()
)
