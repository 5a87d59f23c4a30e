/*
 * Top-level response that wraps the JSON "data" list of user contexts, which may be null.
 */
package com.teltatix.app.network.model.dortelor

import com.google.gson.annotations.SerializedName

data class DortelorUserContextResponse(
    @SerializedName("data")
    val data: List<DortelorUserContextEntity>? = null,
)
