/*
 * Install-referrer listener that hands the received referrer, which may be null, and the
 * preferences to the view's saveIpAddress.
 */
package app.hilt.wiring

import app.referrer.InstallReferrerTracker
import prefs.AppPreferences

class PresenterStringCallback(
    private val presenter: HomePresenter,
    private val preferences: AppPreferences
) : InstallReferrerTracker.ReferrerListener {
    override fun onReferrerReceived(referrerUrl: String?) {
        presenter.view.saveIpAddress(referrerUrl, preferences)
    }
}
