/*
 * Four log levels; their ordinals follow the declared order, DEBUG lowest.
 */
package com.dortelor.dsko.utils

enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
