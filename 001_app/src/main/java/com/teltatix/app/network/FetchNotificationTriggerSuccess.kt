/*
 * Casts the success value to NotificationTriggersResponse and hands it to the callback's
 * onSuccess.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.NotificationTriggersResponse

internal class FetchNotificationTriggerSuccess(private val callback: ResultCallback<NotificationTriggersResponse>):
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null or mismatched value throws before onSuccess.
        val result = value as NotificationTriggersResponse
        callback.onSuccess(result)
    }
}
