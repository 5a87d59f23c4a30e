package com.teltatix.app.network.model.response

import com.teltatix.app.network.model.SendApplication
import pu.b_2

/**
 * Without constructor arguments, data is an empty SendApplication rather than null.
 */
data class SendApplicationResponse(
        @field:b_2("data")
        var data: SendApplication? = SendApplication()
): AwanResponse()
