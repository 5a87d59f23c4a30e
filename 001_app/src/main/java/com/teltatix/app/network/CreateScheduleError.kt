/*
 * Casts the failure value to ApiError and reports it through onError of a callback typed for
 * SchedulledSubmitResponse.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.SchedulledSubmitResponse

internal class CreateScheduleError(private val callback: ResultCallback<SchedulledSubmitResponse>) : (Any?) -> Unit {
	override fun invoke(value: Any?) {
		val error = value as ApiError
		callback.onError(error)
	}
}
