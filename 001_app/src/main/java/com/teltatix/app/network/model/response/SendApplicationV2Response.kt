package com.teltatix.app.network.model.response

import com.teltatix.app.network.model.SendApplicationV2
import pu.b_2

/**
 * Unlike SendApplicationResponse, this does not extend AwanResponse; data defaults to an empty
 * SendApplicationV2.
 */
data class SendApplicationV2Response(
        @field:b_2("data")
        var data: SendApplicationV2? = SendApplicationV2()
)
