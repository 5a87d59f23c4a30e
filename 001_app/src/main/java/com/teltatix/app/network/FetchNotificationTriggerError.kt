package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.NotificationTriggersResponse

internal class FetchNotificationTriggerError(private val callback: ResultCallback<NotificationTriggersResponse>):
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws on null or non-ApiError values, so onError is skipped.
        val error = p1 as ApiError
        callback.onError(error)
    }
}
