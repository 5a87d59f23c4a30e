/*
 * Holds one payment channel read from JSON by Gson, with each field matched by its annotated key.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and isActive is carried as an Int rather than a Boolean.
 */
data class ChannelPayment(
        @SerializedName("id")
        var id: Int? = 0,

        @SerializedName("name")
        var name: String? = "",

        @SerializedName("code")
        var code: String? = "",

        @SerializedName("description")
        var description: String? = "",

        @SerializedName("adm_fee")
        var admFee: Double? = 0.0,

        @SerializedName("is_active")
        var isActive: Int? = 0
)
