/*
 * Sends a new FCM token to the backend, for logged-in users only. The call runs on the default
 * schedulers, and its result goes to AppUiHelpers.
 */
package app.fcm

import app.callbacks.NetworkGateway
import app.ui2.AppUiHelpers
import com.teltatix.app.network.model.request.UpdateFcmRequest
import functional.applyDefaultSchedulers
import functional.subscribeWithCallbacks
import prefs.AppPreferences

class FcmTokenUpdater(
    val preferences: AppPreferences,
    val repository: NetworkGateway
) {
    fun updateFcmToken(fcmToken: String) {
        // A logged-out user triggers no request at all, so the token is not stored or retried
        // here.
        if (!preferences.isLoggedIn()) return
        val request = UpdateFcmRequest(fcmToken)
        // The AppUiHelpers callbacks serve both the success and the error path.
        val callbacks = AppUiHelpers

        repository.service.updateFcmToken(request).applyDefaultSchedulers().subscribeWithCallbacks(
            callbacks::onSuccess,
            callbacks::onError
        )
    }
}
