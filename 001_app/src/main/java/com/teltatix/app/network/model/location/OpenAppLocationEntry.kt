/*
 * Holds an app-open location; coordinates default to 0.0, not null.
 */
package com.teltatix.app.network.model.location

class OpenAppLocationEntry(
        val id: Int = 0,
        val latitude: Double? = 0.0,
        val longitude: Double? = 0.0,
        val timestamp: String? = null
)
