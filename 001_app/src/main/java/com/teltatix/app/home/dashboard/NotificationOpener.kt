/*
 * Starts the notification list activity from the dashboard fragment when invoked.
 */
package com.teltatix.app.home.dashboard

import android.content.Intent
import com.teltatix.app.home.dashboard.notification.NotificationListActivity
import timber.log.Timber

class NotificationOpener(
    private val fragment: DashboardFragment
) : () -> Unit {
    override fun invoke() {
        try {
            fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    NotificationListActivity::class.java
                )
            )
        } catch (e: Exception) {
            // requireContext throws when the fragment is detached; that and any launch failure are
            // only logged at debug level, so the click does nothing.
            Timber.d(e)
        }
    }
}
