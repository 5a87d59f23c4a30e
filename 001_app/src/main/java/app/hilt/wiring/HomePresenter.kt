package app.hilt.wiring

import app.callbacks.NetworkGateway
import app.di20.BasePresenter
import prefs.AppPreferences

/**
 * Callbacks in this package reach the screen through its view property.
 */
class HomePresenter(
    val repository: NetworkGateway,
    view: HomeView
) : BasePresenter<HomeView>(view) {

    /** Asks for the exact-alarm permission that loan reminders need. */
    suspend fun requestAlarmPermission() = AskAlarmPermissionSuspend(this)()

    /** Sends the install referrer with this device's IPv4 address. */
    suspend fun sendInstallReferrer(preferences: AppPreferences, referrer: String?) =
        Ipv4HostAddressSuspend(this, preferences, referrer.orEmpty())()
}
