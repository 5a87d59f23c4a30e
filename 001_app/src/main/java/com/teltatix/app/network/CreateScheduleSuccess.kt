package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.SchedulledSubmitResponse

internal class CreateScheduleSuccess(private val callback: ResultCallback<SchedulledSubmitResponse>) : (Any?) -> Unit {
	override fun invoke(value: Any?) {
		// The cast throws unless value is a non-null SchedulledSubmitResponse.
		val result = value as SchedulledSubmitResponse
		callback.onSuccess(result)
	}
}
