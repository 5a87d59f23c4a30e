package app.devicelocation

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.AwanResponse
import logging.AppLog

/**
 * The device location is sent in the background: the outcome is only logged, the screen is not
 * told.
 */
class DeviceLocationSubmitCallback : ResponseCallback<AwanResponse> {
    override fun onSuccess(response: AwanResponse) {
        AppLog.d("Device location submitted")
    }

    override fun onError(error: NetworkError) {
        AppLog.error("Device location not submitted: ${error.errorMessage()}")
    }
}
