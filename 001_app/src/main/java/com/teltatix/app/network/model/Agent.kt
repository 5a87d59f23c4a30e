/*
 * Gson model of an agent keyed by snake_case JSON names. Since every constructor parameter has a
 * default, Kotlin emits a no-arg constructor, so absent keys keep these defaults while explicit
 * JSON nulls become null.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

 data class Agent (
    @SerializedName("agent_code")
    var agentCode: String? = "",

    @SerializedName("partner_agent_id")
    var partnerAgentId: Int? = 0,

    @SerializedName("agent_name")
    var agentName: String? = "",

    @SerializedName("partner_name")
    var partnerName: String? = "",

    @SerializedName("partner_id")
    var partnerId: Int? = 0,

    @SerializedName("channel_id")
    var channelId: Int? = 0,

    @SerializedName("is_group_available")
    var isGroupAvailable: Boolean? = false
)
