/*
 * Holds the same agent fields as Agent but maps camelCase JSON keys. It is a plain class, so it
 * has no generated equals, hashCode, toString or copy, and equality is by reference.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

 class AgentV2(
    @SerializedName("agentCode")
    var agentCode: String? = "",

    @SerializedName("partnerAgentId")
    var partnerAgentId: Int? = 0,

    @SerializedName("agentName")
    var agentName: String? = "",

    @SerializedName("partnerName")
    var partnerName: String? = "",

    @SerializedName("partnerId")
    var partnerId: Int? = 0,

    @SerializedName("channelId")
    var channelId: Int? = 0,

    @SerializedName("isGroupAvailable")
    var isGroupAvailable: Boolean? = false
)
