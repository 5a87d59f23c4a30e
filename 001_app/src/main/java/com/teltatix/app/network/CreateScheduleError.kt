package com.teltatix.app.network

import cf.ApiError
import cf.ResponseCallback
import com.teltatix.app.network.model.response.SchedulledSubmitResponse

internal class CreateScheduleError(private val callback: ResponseCallback<SchedulledSubmitResponse>) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
		// Null or non-ApiError values throw rather than reaching onError.
		val error = p1 as ApiError
		callback.onError(error)
	}
}
