/*
 * Casts the failure value to ApiError and reports it through onError of a callback typed for
 * NotificationTriggersResponse.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.NotificationTriggersResponse

internal class FetchNotificationTriggerError(private val callback: ResultCallback<NotificationTriggersResponse>):
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null or non-ApiError value throws here.
        val error = value as ApiError
        callback.onError(error)
    }
}
