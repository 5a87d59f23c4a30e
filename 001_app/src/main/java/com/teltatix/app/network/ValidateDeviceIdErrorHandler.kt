package com.teltatix.app.network

import callbacks.ApiError
import device.DeviceValidationCallback

/**
 * Function-type adapter that passes each ApiError unchanged to the callback's onError.
 */
internal class ValidateDeviceIdErrorHandler(
    private val callback: DeviceValidationCallback
) : (ApiError) -> Unit {
    override fun invoke(p1: ApiError) {
        callback.onError(p1)
    }
}
