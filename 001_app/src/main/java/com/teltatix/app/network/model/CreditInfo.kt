/*
 * Gson-mapped credit summary of credit, limit, special limit, member type and next-level text,
 * each nullable with a zero or empty default.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

data class CreditInfo(
        @SerializedName("credit")
        var credit: Double? = 0.0,

        @SerializedName("limit")
        var limit: Double? = 0.0,

        @SerializedName("member")
        var memberType: String? = "",

        @SerializedName("next_level")
        var nextLevelText: String? = "",

        @SerializedName("special_limit")
        var specialLimit: Double? = 0.0
)
