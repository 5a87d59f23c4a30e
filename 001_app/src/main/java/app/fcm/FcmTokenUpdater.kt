package app.fcm

import app.callbacks.ErrorCallback
import app.callbacks.NetworkGateway
import app.callbacks.SuccessCallback
import app.ui2.AppUiHelpers
import com.teltatix.app.network.model.request.UpdateFcmRequest
import functional.ApiCallHelper
import prefs.AppPreferences

class FcmTokenUpdater(
    val preferences: AppPreferences,
    val repository: NetworkGateway
) {
    fun updateFcmToken(fcmToken: String) {
        // Logged-out users send nothing, and the token is not kept for later.
        if (!preferences.isLoggedIn()) return
        val request = UpdateFcmRequest(fcmToken)
        // One AppUiHelpers instance is shared by the success and error callbacks.
        val mutableLiveData = AppUiHelpers()

        ApiCallHelper.enqueue(
            ApiCallHelper.wrap(
                repository.service.updateFcmToken(request)
            ),
            SuccessCallback(mutableLiveData),
            ErrorCallback(mutableLiveData)
        )
    }
}
