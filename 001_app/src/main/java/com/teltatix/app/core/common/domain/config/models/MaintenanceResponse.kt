/*
 * Gson model of maintenance status. Every field has a default, so keys missing from the JSON keep
 * those defaults.
 */
package com.teltatix.app.core.common.domain.config.models

import com.google.gson.annotations.SerializedName

data class MaintenanceResponse(
    @SerializedName("isActive")
    var isActive:Boolean = false,
    @SerializedName("title")
    var title:String = "",
    @SerializedName("message")
    var message:String = ""
)
