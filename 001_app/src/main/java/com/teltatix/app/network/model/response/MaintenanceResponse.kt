/*
 * Gson model for a maintenance notice; absent keys leave it inactive with empty texts.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class MaintenanceResponse(
    @SerializedName("isActive") var isActive: Boolean = false,
    @SerializedName("title") var title: String = "",
    @SerializedName("message") var message: String = "",
)
