/*
 * Carries an application id, serialized under the snake_case key application_id.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

data class SendApplication(
    @SerializedName("application_id") var applicationId: Int? = 0
)
