/*
 * Carries the same id as SendApplication, but serialized under the camelCase key applicationId.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

data class SendApplicationV2(
    @SerializedName("applicationId") var applicationId: Int? = 0
)
