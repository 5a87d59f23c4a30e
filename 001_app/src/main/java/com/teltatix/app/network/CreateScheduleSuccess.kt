package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.SchedulledSubmitResponse

internal class CreateScheduleSuccess(private val callback: ResultCallback<SchedulledSubmitResponse>) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
		// The cast throws unless p1 is a non-null SchedulledSubmitResponse.
		val result = p1 as SchedulledSubmitResponse
		callback.onSuccess(result)
	}
}
