/*
 * Lists banner kinds; TUTORIAL maps to the string value "tutorial".
 */
package com.teltatix.app.home.dashboard.compose.tutorials

enum class BannerType {
    TUTORIAL;

    val value: String
        get() {
            return when (this) {
                TUTORIAL -> "tutorial"
            }
        }
}
