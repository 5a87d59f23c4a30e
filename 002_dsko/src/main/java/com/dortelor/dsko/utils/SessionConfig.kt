/*
 * Session settings holding one ActionResultOutputConfig, which is created with no arguments when
 * none is passed.
 */
package com.dortelor.dsko.utils

data class SessionConfig(
    val actionResultOutputConfig: ActionResultOutputConfig = ActionResultOutputConfig()
)
