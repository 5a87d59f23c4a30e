/*
 * Sends the install referrer to the backend along with an IP address and the current device id.
 * When the response carries data, it sets the referral flag in preferences. Any exception is
 * reported and logged rather than rethrown.
 */
package app.onboard.screen

import reporting.ErrorReporter
import app.referrer.InstallReferrerFetcher
import logging.AppLog
import com.teltatix.app.network.model.response.installreferral.ReferralInstallRequest
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel

internal suspend fun OnboardViewModel.updateInstallSource(installReferrer: String?) {
    try {
        val ipAddress = InstallReferrerFetcher().fetch()
        // This is read at call time, so the value depends on whether fetchDeviceId has already
        // stored one.
        val deviceID = deviceId.value
        val request = ReferralInstallRequest(
            ipAddress = ipAddress.toString(),
            referrer = installReferrer,
            deviceId = deviceID
        )
        val response = repository.networkService.updateReferralInstall(request).await()
        if (response.data != null) {
            preferences.setReferralApi(true)
        }
    } catch (e: Exception) {
        ErrorReporter.instance().report(e)
        AppLog.tag(OnboardViewModel::class.simpleName.toString())
        AppLog.debug("updateAppInstallSource: $e")
    }
}
