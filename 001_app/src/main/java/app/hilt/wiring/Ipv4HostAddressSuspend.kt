package app.hilt.wiring

import app.referrer.InstallReferrerFetcher
import prefs.AppPreferences

class Ipv4HostAddressSuspend(
    private val presenter: HomePresenter,
    private val preferences: AppPreferences,
    private val referrer: String
) {
    suspend operator fun invoke() {
        val ipAddress = InstallReferrerFetcher().fetch()
        // If fetch returns null, the view receives an empty address.
        presenter.view.sendIpAddress(ipAddress.orEmpty(), preferences, referrer)
    }
}
