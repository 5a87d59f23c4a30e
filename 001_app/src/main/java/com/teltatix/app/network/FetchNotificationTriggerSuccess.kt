package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.NotificationTriggersResponse

internal class FetchNotificationTriggerSuccess(private val callback: ResultCallback<NotificationTriggersResponse>):
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The callback's type argument is not checked at runtime; this cast is.
        val result = p1 as NotificationTriggersResponse
        callback.onSuccess(result)
    }
}
