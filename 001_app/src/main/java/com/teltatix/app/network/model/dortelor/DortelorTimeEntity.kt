/*
 * Gson model of one moment: an epoch time plus the time zone id and its offset in minutes.
 */
package com.teltatix.app.network.model.dortelor

import com.google.gson.annotations.SerializedName

data class DortelorTimeEntity(
    @SerializedName("epochTime")
    val epochTime: Long,
    @SerializedName("timezoneId")
    val timezoneId: String,
    @SerializedName("timezoneOffsetInMinutes")
    val timezoneOffsetInMinutes: Int
)
