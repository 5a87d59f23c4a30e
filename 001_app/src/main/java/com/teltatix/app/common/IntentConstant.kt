/*
 * Request codes for the activity recognition and location settings screens.
 */
package com.teltatix.app.common

enum class IntentConstant(val code: Int) {
    REQUEST_CODE_SETTINGS_FOR_ACT_RECOGNITION(1),
    REQUEST_CODE_SETTINGS_FOR_LOCATION(2)
}
